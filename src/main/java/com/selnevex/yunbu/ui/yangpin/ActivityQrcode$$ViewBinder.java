/*
 * Connects ActivityQrcode to its layout: bind resolves six views into the target's fields and
 * attaches click listeners that call minus(), add() and, for three container views, the shared
 * OnClick(View). unbind nulls the six fields but leaves the listeners on the views. Every lookup
 * is required, so the layout must contain each id.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class ActivityQrcode$$ViewBinder<T extends ActivityQrcode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id is num while the field is totalnum; the description names the field so a
    // lookup error points at it.
    view = finder.findRequiredView(source, R.id.num, "field 'totalnum'");
    target.totalnum = finder.castView(view, R.id.num, "field 'totalnum'");
    view = finder.findRequiredView(source, R.id.txt_model, "field 'txt_model'");
    target.txt_model = finder.castView(view, R.id.txt_model, "field 'txt_model'");
    view = finder.findRequiredView(source, R.id.txt_printer, "field 'txt_printer'");
    target.txt_printer = finder.castView(view, R.id.txt_printer, "field 'txt_printer'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    view = finder.findRequiredView(source, R.id.lin_model_item, "field 'lin_model_item'");
    target.lin_model_item = finder.castView(view, R.id.lin_model_item, "field 'lin_model_item'");
    view = finder.findRequiredView(source, R.id.minus, "method 'minus'");
    // DebouncingOnClickListener ignores clicks on any such bound view until the main thread runs
    // its posted re-enable, so a rapid double tap on minus runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.add_num, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
    // The three containers share one handler and pass the clicked view, so OnClick tells them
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

  @Override public void unbind(T target) {
    target.totalnum = null;
    target.txt_model = null;
    target.txt_printer = null;
    target.companyName = null;
    target.img_code = null;
    target.lin_model_item = null;
  }
}
