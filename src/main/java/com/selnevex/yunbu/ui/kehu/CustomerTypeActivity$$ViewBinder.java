/*
 * Copies the two views of a CustomerTypeActivity's layout, the top bar and the list, into its
 * fields. bind throws on a missing id or a wrong type, and unbind nulls both fields.
 */
package com.selnevex.yunbu.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class CustomerTypeActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.kehu.CustomerTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.listview = null;
  }
}
