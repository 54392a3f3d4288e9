/*
 * Fills a BusinessPagerAdapter.ViewHolder from a row view. bind resolves each of the nine ids in
 * source, casts the found view to the type of its field and assigns it, and unbind sets the same
 * nine fields back to null. findRequiredView fails with the quoted field description when a row
 * lacks an id, so item_qg_sale_sy must hold all nine views for binding to succeed.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class BusinessPagerAdapter$ViewHolder$$ViewBinder<T extends BusinessPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by its cast, so a view whose type differs from its field's type fails
   * at that field, with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_inventory, "field 'll_inventory'");
    target.ll_inventory = finder.castView(view, R.id.ll_inventory, "field 'll_inventory'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'");
    target.tv_sc = finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tv_dz'");
    target.tv_dz = finder.castView(view, R.id.tv_dz, "field 'tv_dz'");
  }

  @Override public void unbind(T target) {
    target.ll_inventory = null;
    target.iv = null;
    target.tv_sale = null;
    target.tv_product_name = null;
    target.tv_jg = null;
    target.tv_sc = null;
    target.tv_company = null;
    target.tv_time = null;
    target.tv_dz = null;
  }
}
