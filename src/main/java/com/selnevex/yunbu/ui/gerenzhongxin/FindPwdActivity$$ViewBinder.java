/*
 * Binds the top bar, the three password fields and the submit label to the target activity. The
 * submit view also gets a debounced click listener that calls the target's setSubmit, which is
 * where validation and the password request start. unbind sets all five fields to null, but it
 * does not touch the listener set on the view.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class FindPwdActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edit_current_pwd, "field 'editCurrentPwd'");
    target.editCurrentPwd = finder.castView(view, R.id.edit_current_pwd, "field 'editCurrentPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_rep_pwd, "field 'editRepPwd'");
    target.editRepPwd = finder.castView(view, R.id.edit_rep_pwd, "field 'editRepPwd'");
    // The description covers both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'setSubmit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // A debounced click listener ignores repeated taps until the current click has been handled,
    // so rapid taps do not run setSubmit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setSubmit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.editCurrentPwd = null;
    target.editNewPwd = null;
    target.editRepPwd = null;
    target.submit = null;
  }
}
