/*
 * Connects a PutStroagePrintQr screen to its views. bind finds each id in the source, which must
 * already hold the inflated layout, and stores three of the views in the target's fields. It gives
 * five other views debounced click listeners that call the target's minus, add and OnClick. unbind
 * clears only the three fields; the listeners stay attached to their views.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class PutStroagePrintQr$$ViewBinder<T extends PutStroagePrintQr> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.num, "field 'totalnum'");
    target.totalnum = finder.castView(view, R.id.num, "field 'totalnum'");
    view = finder.findRequiredView(source, R.id.lin_model_item, "field 'lin_model_item'");
    target.lin_model_item = finder.castView(view, R.id.lin_model_item, "field 'lin_model_item'");
    view = finder.findRequiredView(source, R.id.minus, "method 'minus'");
    // DebouncingOnClickListener drops taps that come too quickly after the previous one.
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
    // Three ids share one listener method, so OnClick must tell them apart by the id of the view
    // it receives.
    view = finder.findRequiredView(source, R.id.lin_sample, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_model, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_printer, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.totalnum = null;
    target.lin_model_item = null;
  }
}
