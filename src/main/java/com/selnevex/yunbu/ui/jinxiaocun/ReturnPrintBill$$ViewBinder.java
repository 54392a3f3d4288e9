/*
 * Connects a ReturnPrintBill screen to its views. bind finds every id in the source, which must
 * already hold the inflated layout, and casts eleven of the views into the target's fields. It
 * then sets debounced listeners that forward taps on the minus and add views to the target's
 * methods. unbind nulls the same eleven fields and leaves the listeners on the views. Each cast
 * uses the field's declared type, so a layout whose view at an id has another type fails during
 * bind.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class ReturnPrintBill$$ViewBinder<T extends ReturnPrintBill> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.num, "field 'totalnum'");
    target.totalnum = finder.castView(view, R.id.num, "field 'totalnum'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
    view = finder.findRequiredView(source, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    target.tv_merchandiser = finder.castView(view, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    view = finder.findRequiredView(source, R.id.tv_create_person, "field 'tv_create_person'");
    target.tv_create_person = finder.castView(view, R.id.tv_create_person, "field 'tv_create_person'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.txt_printer, "field 'txt_printer'");
    target.txt_printer = finder.castView(view, R.id.txt_printer, "field 'txt_printer'");
    view = finder.findRequiredView(source, R.id.lin_model_item, "field 'lin_model_item'");
    target.lin_model_item = finder.castView(view, R.id.lin_model_item, "field 'lin_model_item'");
    view = finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'");
    target.lv_table = finder.castView(view, R.id.lv_table, "field 'lv_table'");
    // lin_printer is bound only as a field; its click listener is set by the activity's initEvent,
    // not here.
    view = finder.findRequiredView(source, R.id.lin_printer, "field 'lin_printer'");
    target.lin_printer = finder.castView(view, R.id.lin_printer, "field 'lin_printer'");
    // Only minus and add get listeners from the binder; the debounce drops taps that arrive too
    // quickly after the previous one.
    view = finder.findRequiredView(source, R.id.minus, "method 'minus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.minus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.add(p0);
      }
    });
  }

  /**
   * Clears every view reference that bind stored, so the target no longer holds the view tree.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.totalnum = null;
    target.imgCode = null;
    target.tv_companyName = null;
    target.tv_merchandiser = null;
    target.tv_create_person = null;
    target.tv_date = null;
    target.txt_printer = null;
    target.lin_model_item = null;
    target.lv_table = null;
    target.lin_printer = null;
  }
}
