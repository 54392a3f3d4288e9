/*
 * ButterKnife binder for LeadeActivity. It looks up the required viewpager, indicator and iv views
 * and casts them into the activity's fields. It wires iv's click to go(), and unbind clears the
 * three fields.
 */
package com.selnevex.yunbu.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class LeadeActivity$$ViewBinder<T extends LeadeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'go'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    // The debouncing listener drops rapid repeat taps, so go() does not start the login screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go();
      }
    });
  }

  /**
   * Clears the references so that the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.indicator = null;
    target.iv = null;
  }
}
