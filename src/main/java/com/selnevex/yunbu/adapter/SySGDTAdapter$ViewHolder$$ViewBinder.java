/*
 * Connects the six view fields of SySGDTAdapter.ViewHolder to a row layout for ButterKnife. bind
 * looks up each id in the source view and casts it into the field of the same name. unbind sets
 * all six fields back to null. Binding runs when ViewHolder's constructor calls ButterKnife.bind.
 */
package com.selnevex.yunbu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SySGDTAdapter$ViewHolder$$ViewBinder<T extends SySGDTAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field in the error ButterKnife reports when a required view
   * is missing or has the wrong type.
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
    view = finder.findRequiredView(source, R.id.tv_xj_or_bj, "field 'tv_xj_or_bj'");
    target.tv_xj_or_bj = finder.castView(view, R.id.tv_xj_or_bj, "field 'tv_xj_or_bj'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.ll_inventory = null;
    target.iv = null;
    target.tv_sale = null;
    target.tv_product_name = null;
    target.tv_xj_or_bj = null;
    target.tv_count = null;
  }
}
