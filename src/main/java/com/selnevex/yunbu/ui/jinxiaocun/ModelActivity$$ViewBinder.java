/*
 * Binds the list_model ListView from the source view into a ModelActivity's list_model field on
 * bind, with findRequiredView raising an error if the view is absent, and clears that field on
 * unbind.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ModelActivity$$ViewBinder<T extends ModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_model, "field 'list_model'");
    target.list_model = finder.castView(view, R.id.list_model, "field 'list_model'");
  }

  @Override public void unbind(T target) {
    target.list_model = null;
  }
}
