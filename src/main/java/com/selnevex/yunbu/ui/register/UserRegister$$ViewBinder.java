/*
 * ButterKnife binder for UserRegister: bind looks up the required top bar by id and assigns it to
 * topBar, and unbind sets that field back to null.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegister$$ViewBinder<T extends com.selnevex.yunbu.ui.register.UserRegister> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
  }
}
