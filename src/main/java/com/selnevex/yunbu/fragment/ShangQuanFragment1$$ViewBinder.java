/*
 * Looks up the two LinearLayout fields of ShangQuanFragment1 by id in the source view tree and
 * assigns them; unbind nulls both again. findRequiredView fails with the quoted field description
 * when an id is missing.
 */
package com.selnevex.yunbu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ShangQuanFragment1$$ViewBinder<T extends ShangQuanFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rb_3, "field 'll_rb_3'");
    target.ll_rb_3 = finder.castView(view, R.id.ll_rb_3, "field 'll_rb_3'");
    view = finder.findRequiredView(source, R.id.ll_rb_1, "field 'll_rb_1'");
    target.ll_rb_1 = finder.castView(view, R.id.ll_rb_1, "field 'll_rb_1'");
  }

  @Override public void unbind(T target) {
    target.ll_rb_3 = null;
    target.ll_rb_1 = null;
  }
}
