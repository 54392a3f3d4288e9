/*
 * Binds each view that SelectStorageAdapter's row holder needs from an inflated row. bind finds
 * each view by id in the source and casts it to its field's type. unbind sets all nine fields back
 * to null. SelectStorageAdapter.ViewHolder reaches this class through ButterKnife.bind in its
 * constructor.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;

public class SelectStorageAdapter$ViewHolder$$ViewBinder<T extends SelectStorageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id fails binding with an error naming the field in quotes.
   * castView then casts the view to the field's type, so a mismatched view class also fails here
   * instead of at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
   * Nulls every field that bind assigned, in the same set of nine, so the holder releases the
   * row's views.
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
