/*
 * Connects ReturnStorageDetailActivity's view fields to the views in its layout and wires one
 * click handler. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. It also gives the ll_record row a listener that calls
 * onClickArow. unbind drops the ten view references again.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Generic over T so the same binder can fill the fields of any subclass of the activity.
 */
public class ReturnStorageDetailActivity$$ViewBinder<T extends ReturnStorageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is missing from
    // the layout, so every view here must exist; castView reports a type mismatch with the same
    // text.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_detail, "field 'detaliLv'");
    target.detaliLv = finder.castView(view, R.id.lv_detail, "field 'detaliLv'");
    view = finder.findRequiredView(source, R.id.lv_record, "field 'recordLv'");
    target.recordLv = finder.castView(view, R.id.lv_record, "field 'recordLv'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    target.tv_merchandiser = finder.castView(view, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    // ll_record has no field, only a listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_record, "method 'onClickArow'");
    // The debouncing listener drops further taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap flips the record list once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickArow();
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listener set on ll_record stays on that view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.detaliLv = null;
    target.recordLv = null;
    target.iv_arrow = null;
    target.tv_num = null;
    target.tv_date = null;
    target.tv_name = null;
    target.tv_merchandiser = null;
    target.tv_location = null;
    target.tv_note = null;
  }
}
