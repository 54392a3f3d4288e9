/*
 * Routes clicks on four layout views of OutBoundActivity to its handlers: ll_cx to cxClick, ll_xz
 * to xzClick, ll_sm to smClick and iv_go to goBack. Each view must exist in the layout, and each
 * listener ignores repeated taps within one frame.
 */
package com.selnevex.yunbu.ui.erweima;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class OutBoundActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.erweima.OutBoundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cx, "method 'cxClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xz, "method 'xzClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sm, "method 'smClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.smClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Left empty because bind stores no view in a field, so there is nothing to release; the
   * listeners remain on the views.
   */
  @Override public void unbind(T target) {
  }
}
