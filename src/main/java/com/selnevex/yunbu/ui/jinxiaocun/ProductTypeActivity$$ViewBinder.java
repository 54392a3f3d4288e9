/*
 * Binds the list_printer ListView from the source into a ProductTypeActivity's list_printer field,
 * with findRequiredView raising an error if that view is absent, and sets the field back to null
 * on unbind.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ProductTypeActivity$$ViewBinder<T extends ProductTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_printer, "field 'list_printer'");
    target.list_printer = finder.castView(view, R.id.list_printer, "field 'list_printer'");
  }

  @Override public void unbind(T target) {
    target.list_printer = null;
  }
}
