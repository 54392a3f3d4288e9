/*
 * Binds the category ListView to the activity's list_catogory field through the ButterKnife
 * finder, and clears the field on unbind.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SampleCatogroyActivity$$ViewBinder<T extends SampleCatogroyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the field is never left null after bind.
    view = finder.findRequiredView(source, R.id.list_catogory, "field 'list_catogory'");
    target.list_catogory = finder.castView(view, R.id.list_catogory, "field 'list_catogory'");
  }

  @Override public void unbind(T target) {
    target.list_catogory = null;
  }
}
