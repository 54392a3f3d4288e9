package com.selnevex.yunbu.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Binds editPublic and topBar from the layout. A missing id fails the bind, and unbind clears both
 * fields.
 */
public class PublicAnnounceActivity$$ViewBinder<T extends PublicAnnounceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_public, "field 'editPublic'");
    target.editPublic = finder.castView(view, R.id.edit_public, "field 'editPublic'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.editPublic = null;
    target.topBar = null;
  }
}
