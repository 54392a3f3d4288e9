/*
 * Looks up the version label, top bar and update-notes label in the source by id, casts each to
 * its field's type and stores it on the target activity; unbind sets the same three fields back to
 * null so the activity stops holding the views.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AboutYunBuActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.AboutYunBuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.tv_version, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_updatecontent, "field 'updatecontentTv'");
    target.updatecontentTv = finder.castView(view, R.id.tv_updatecontent, "field 'updatecontentTv'");
  }

  @Override public void unbind(T target) {
    target.versionTv = null;
    target.topBar = null;
    target.updatecontentTv = null;
  }
}
