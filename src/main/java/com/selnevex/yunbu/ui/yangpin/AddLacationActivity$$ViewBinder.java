/*
 * Binds AddLacationActivity's three views. bind looks up each required view by resource ID in
 * source and casts it into the matching target field. unbind clears those same fields so the
 * activity no longer holds the views.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class AddLacationActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.AddLacationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.edit_location, "field 'edit_location'");
    target.edit_location = finder.castView(view, R.id.edit_location, "field 'edit_location'");
    view = finder.findRequiredView(source, R.id.edit_arear, "field 'edit_arear'");
    target.edit_arear = finder.castView(view, R.id.edit_arear, "field 'edit_arear'");
  }

  @Override
  public void unbind(T target) {
    target.topbar = null;
    target.edit_location = null;
    target.edit_arear = null;
  }
}
