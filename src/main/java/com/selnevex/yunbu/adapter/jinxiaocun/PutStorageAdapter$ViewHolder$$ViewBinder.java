/*
 * Binds nine views of an outbound-record row to a PutStorageAdapter.ViewHolder. One is the nested
 * CustomListView that shows a record's products, seven are text views and one is a clickable
 * layout. ButterKnife.bind in the holder's constructor leads here, so the fields are set before
 * getView uses them. unbind nulls them again.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;

public class PutStorageAdapter$ViewHolder$$ViewBinder<T extends PutStorageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The nested list is looked up under lv_inv and cast to CustomListView. Each findRequiredView
   * and castView pair fails with the quoted field description if an id is missing from
   * item_inv_record or has another view type.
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
   * Clears all nine references, including the nested list, so the holder no longer keeps the row's
   * views.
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
