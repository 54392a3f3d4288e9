/*
 * Binding for ButterKnife: bind looks up the required list_model view in source and casts it into
 * the target's field, and unbind sets that field back to null.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class PutStroageModelActivity$$ViewBinder<T extends PutStroageModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_model, "field 'list_model'");
    target.list_model = finder.castView(view, R.id.list_model, "field 'list_model'");
  }

  @Override public void unbind(T target) {
    target.list_model = null;
  }
}
