/*
 * Fills the activity's topBar field from the view with id topbar, and clears it again on unbind.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class RegisterBaseActivity$$ViewBinder<T extends RegisterBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when no view with this id is found.
    view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
  }
}
