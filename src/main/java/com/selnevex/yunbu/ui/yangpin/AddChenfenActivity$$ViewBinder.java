/*
 * Binds the single edit_chenfen EditText from the layout on bind, failing if the id is absent, and
 * clears that field on unbind.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AddChenfenActivity$$ViewBinder<T extends AddChenfenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_chenfen, "field 'edit_chenfen'");
    target.edit_chenfen = finder.castView(view, R.id.edit_chenfen, "field 'edit_chenfen'");
  }

  @Override public void unbind(T target) {
    target.edit_chenfen = null;
  }
}
