/*
 * Wires FindPwdFrg2 to its layout: bind looks up both password fields and the next and back views
 * in the given source, stores the fields on the target and routes clicks to next() and pre();
 * unbind clears only the two field references.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class FindPwdFrg2$$ViewBinder<T extends FindPwdFrg2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id bound here must exist.
    view = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
    target.et_repwd = finder.castView(view, R.id.et_repwd, "field 'et_repwd'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pre, "method 'pre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pre();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_repwd = null;
    target.et_pwd = null;
  }
}
