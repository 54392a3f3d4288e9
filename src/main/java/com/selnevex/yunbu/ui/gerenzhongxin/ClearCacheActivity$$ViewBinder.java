/*
 * Binds the top bar and the ring image to the target activity, and gives the image a click
 * listener that calls the target's ivCircle method; unbind nulls both fields.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class ClearCacheActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.ClearCacheActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    // This single lookup supplies both the ivCircle field and the view that gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps run ivCircle once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivCircle();
        }
      });
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.ivCircle = null;
  }
}
