/*
 * Looks up seven views by resource id in an inventory-status row and stores them in the matching
 * fields of an InventStatusAdapter.ViewHolder, then clears those fields on unbind. bind has to run
 * before any holder field is read. The holder's constructor triggers it through ButterKnife.bind.
 * unbind drops every reference so the holder no longer keeps the row's views.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class InventStatusAdapter$ViewHolder$$ViewBinder<T extends InventStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails with the quoted field description if the
   * layout lacks that id. castView then casts the view to the field's declared type, so a layout
   * that drops or retypes one of these views fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product, "field 'productTv'");
    target.productTv = finder.castView(view, R.id.tv_product, "field 'productTv'");
    view = finder.findRequiredView(source, R.id.tv_countAndnum, "field 'countAndnumTV'");
    target.countAndnumTV = finder.castView(view, R.id.tv_countAndnum, "field 'countAndnumTV'");
    view = finder.findRequiredView(source, R.id.tv_PositionsAndPartition, "field 'PositionsAndPartitionTV'");
    target.PositionsAndPartitionTV = finder.castView(view, R.id.tv_PositionsAndPartition, "field 'PositionsAndPartitionTV'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.tv_time, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.tv_name, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.ll_inventory, "field 'll_inventory'");
    target.ll_inventory = finder.castView(view, R.id.ll_inventory, "field 'll_inventory'");
  }

  /**
   * Nulls each field that bind assigned, so the holder's fields stay unusable until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.productTv = null;
    target.countAndnumTV = null;
    target.PositionsAndPartitionTV = null;
    target.timeTV = null;
    target.nameTV = null;
    target.ll_detail = null;
    target.ll_inventory = null;
  }
}
