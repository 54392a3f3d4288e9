/*
 * Looks up the feedback edit field and the top bar in the source by id, casts each to its field
 * type and stores it on the target; unbind sets both fields to null.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FeedBackActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_feed, "field 'editFeed'");
    target.editFeed = finder.castView(view, R.id.edit_feed, "field 'editFeed'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
  }

  @Override public void unbind(T target) {
    target.editFeed = null;
    target.topBar = null;
  }
}
