/*
 * Binds ArrangeActivity's list and top bar. bind finds each required view by ID in source and
 * casts it into the target field. unbind nulls both fields again.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ArrangeActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.ArrangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_arrange, "field 'list_arrange'");
    target.list_arrange = finder.castView(view, R.id.list_arrange, "field 'list_arrange'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override
  public void unbind(T target) {
    target.list_arrange = null;
    target.topbar = null;
  }
}
