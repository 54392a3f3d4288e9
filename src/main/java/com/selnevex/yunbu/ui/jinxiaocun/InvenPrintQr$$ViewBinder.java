/*
 * Attaches InvenPrintQr's view fields and click handlers to the views of a source, looked up
 * through a ButterKnife Finder. bind finds each required view by id, casts it to the field's type
 * and stores it on the target. It then sets debouncing click listeners that forward to the
 * target's minus, add and OnClick methods, and unbind later nulls the same nine fields.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class InvenPrintQr$$ViewBinder<T extends InvenPrintQr> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the member that needs this id, and the Finder reports it when no view
    // with that id is found, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    // The cast type comes from the declared type of the field being assigned, so a view of the
    // wrong class fails here.
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.num, "field 'totalnum'");
    target.totalnum = finder.castView(view, R.id.num, "field 'totalnum'");
    view = finder.findRequiredView(source, R.id.lin_model_item, "field 'lin_model_item'");
    target.lin_model_item = finder.castView(view, R.id.lin_model_item, "field 'lin_model_item'");
    view = finder.findRequiredView(source, R.id.txt_printer, "field 'txt_printer'");
    target.txt_printer = finder.castView(view, R.id.txt_printer, "field 'txt_printer'");
    view = finder.findRequiredView(source, R.id.txt_model, "field 'txt_model'");
    target.txt_model = finder.castView(view, R.id.txt_model, "field 'txt_model'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tv_color'");
    target.tv_color = finder.castView(view, R.id.tv_color, "field 'tv_color'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
    view = finder.findRequiredView(source, R.id.tv_selsample, "field 'tv_selsample'");
    target.tv_selsample = finder.castView(view, R.id.tv_selsample, "field 'tv_selsample'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    view = finder.findRequiredView(source, R.id.minus, "method 'minus'");
    // DebouncingOnClickListener drops clicks that arrive before its reset runs on the next frame,
    // so a fast double tap changes the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add(p0);
      }
    });
    // The sample, template and printer rows all forward to the same OnClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.lin_sample, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_model, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_printer, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still reach the target.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.totalnum = null;
    target.lin_model_item = null;
    target.txt_printer = null;
    target.txt_model = null;
    target.tv_color = null;
    target.tv_companyName = null;
    target.tv_selsample = null;
    target.img_code = null;
  }
}
