/*
 * Finds the top bar and the expiry-date and user-count fields in the source by id, casts each one
 * and assigns it to the target activity; unbind sets all three fields to null again.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AcountInfoActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.AcountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.edit_date, "field 'editDate'");
    target.editDate = finder.castView(view, R.id.edit_date, "field 'editDate'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.editDate = null;
    target.editNum = null;
  }
}
