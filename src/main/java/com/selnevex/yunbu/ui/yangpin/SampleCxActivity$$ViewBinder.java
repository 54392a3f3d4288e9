/*
 * Binds the required topbar view from the activity's layout into its topBar field, and clears that
 * field again on unbind.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SampleCxActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.SampleCxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    // Only the field reference is dropped; the view itself is not changed.
    target.topBar = null;
  }
}
