/*
 * Fills Test1's topBar from the view with id topbar in the given source when bound, and sets it
 * back to null when unbound.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class Test1$$ViewBinder<T extends Test1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.<TopBarView>castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
  }
}
