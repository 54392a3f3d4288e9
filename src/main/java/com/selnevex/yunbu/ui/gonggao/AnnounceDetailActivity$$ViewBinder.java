/*
 * Looks up the detail screen's five views by id, casts each to its field's type and stores it on
 * AnnounceDetailActivity; the finder fails if a required view is missing from the layout. unbind
 * sets the same fields back to null so the activity stops referencing its views. No click
 * listeners are attached here, because the screen sets its handlers in code.
 */
package com.selnevex.yunbu.ui.gonggao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class AnnounceDetailActivity$$ViewBinder<T extends AnnounceDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edit_detail, "field 'editDetail'");
    target.editDetail = finder.castView(view, R.id.edit_detail, "field 'editDetail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.iv_head, "field 'headIv'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.editDetail = null;
    target.nameTv = null;
    target.timeTv = null;
    target.headIv = null;
  }
}
