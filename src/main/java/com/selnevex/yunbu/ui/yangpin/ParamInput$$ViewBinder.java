/*
 * Binds the parameter editor's top bar and its two text fields: bind looks up each required view
 * by id, casts it to its field type and assigns it, and unbind nulls all three references.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ParamInput$$ViewBinder<T extends ParamInput> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.et_param, "field 'et_param'");
    target.et_param = (EditText) finder.castView(view, R.id.et_param, "field 'et_param'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'tv_param'");
    // Although named like a label, tv_param is bound as an EditText; it holds the parameter name,
    // while et_param holds the value.
    target.tv_param = (EditText) finder.castView(view, R.id.tv_param, "field 'tv_param'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.et_param = null;
    target.tv_param = null;
  }
}
