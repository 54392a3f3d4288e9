/*
 * Binds the nine views of a record row to their holder fields and nulls them on unbind. Several
 * field names differ from their ids, such as lv from lv_inv and companyTv from tv_company. The
 * quoted text names the field, so errors point at the holder rather than the layout.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class InvRecordAdapter$ViewHolder$$ViewBinder<T extends InvRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source lacks an id, and castView fails when the view is not the
   * field's type. A layout change therefore breaks binding at the first mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_inv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_inv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'companyTv'");
    target.companyTv = finder.castView(view, R.id.tv_company, "field 'companyTv'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'noteTv'");
    target.noteTv = finder.castView(view, R.id.tv_note, "field 'noteTv'");
    view = finder.findRequiredView(source, R.id.tv_ss, "field 'ssTv'");
    target.ssTv = finder.castView(view, R.id.tv_ss, "field 'ssTv'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'styleTv'");
    target.styleTv = finder.castView(view, R.id.tv_style, "field 'styleTv'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'allNumTv'");
    target.allNumTv = finder.castView(view, R.id.tv_all_num, "field 'allNumTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.ll_inventory, "field 'll_inventory'");
    target.ll_inventory = finder.castView(view, R.id.ll_inventory, "field 'll_inventory'");
  }

  /**
   * Releases each view reference that bind assigned.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.companyTv = null;
    target.noteTv = null;
    target.ssTv = null;
    target.styleTv = null;
    target.allNumTv = null;
    target.timeTv = null;
    target.nameTv = null;
    target.ll_inventory = null;
  }
}
