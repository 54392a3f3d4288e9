/*
 * Binds SexSelectActivity's top bar and the two check icons to their layout views. It sends clicks
 * on the male and female rows to linMale and linFemale. unbind clears the stored icon and top-bar
 * fields. Each lookup is required, so a missing id fails at bind time.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class SexSelectActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.SexSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.iv_male, "field 'ivMale'");
    target.ivMale = (ImageView) finder.castView(view, R.id.iv_male, "field 'ivMale'");
    view = finder.findRequiredView(source, R.id.iv_female, "field 'ivFemale'");
    target.ivFemale = (ImageView) finder.castView(view, R.id.iv_female, "field 'ivFemale'");
    // The row containers are looked up only to attach click listeners. They are never stored in
    // fields, which is why unbind has nothing to null for them.
    view = finder.findRequiredView(source, R.id.lin_male, "method 'linMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.linMale();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_female, "method 'linFemale'");
    // As for the male row, the debouncing listener ignores a click that comes while an earlier one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.linFemale();
      }
    });
  }

  /**
   * The row listeners stay on their views; only the fields become null.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.ivMale = null;
    target.ivFemale = null;
  }
}
