/*
 * Binds the PutStorageDetailActivity layout to that activity's fields and its record-header click
 * handler. bind looks up nine required views by id in source, casts each to its field's type and
 * stores it on the target, then attaches a debounced click listener to ll_record. unbind nulls the
 * same nine fields.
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

public class PutStorageDetailActivity$$ViewBinder<T extends PutStorageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails when the view has a different type, so a layout change surfaces during bind
    // and not later.
    view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    view = (View) finder.findRequiredView(source, R.id.lv_detail, "field 'detaliLv'");
    target.detaliLv = (CustomListView) finder.castView(view, R.id.lv_detail, "field 'detaliLv'");
    view = (View) finder.findRequiredView(source, R.id.lv_record, "field 'recordLv'");
    target.recordLv = (CustomListView) finder.castView(view, R.id.lv_record, "field 'recordLv'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_PutOutType, "field 'tv_PutOutType'");
    target.tv_PutOutType = (TextView) finder.castView(view, R.id.tv_PutOutType, "field 'tv_PutOutType'");
    view = (View) finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = (TextView) finder.castView(view, R.id.tv_note, "field 'tv_note'");
    // ll_record is not stored on the target; it is looked up only to receive the click listener,
    // and the string names the method in any missing-view error.
    view = (View) finder.findRequiredView(source, R.id.ll_record, "method 'onClickArow'");
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // being handled, so a double tap toggles the record list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickArow();
      }
    });
  }

  /**
   * Only the nine bound fields are cleared; the listener stays attached to the ll_record view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.detaliLv = null;
    target.recordLv = null;
    target.iv_arrow = null;
    target.tv_num = null;
    target.tv_date = null;
    target.tv_name = null;
    target.tv_PutOutType = null;
    target.tv_note = null;
  }
}
