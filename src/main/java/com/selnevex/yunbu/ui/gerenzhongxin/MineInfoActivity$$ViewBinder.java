/*
 * Binds MineInfoActivity's top bar, text field and clear icon to their layout views, and routes
 * clicks on the clear icon to the activity's ivClearEdit method. unbind drops the three field
 * references. Every lookup is a required one, so a layout without one of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class MineInfoActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.gerenzhongxin.MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edit_mine_info, "field 'editMineInfo'");
    target.editMineInfo = (EditText) finder.castView(view, R.id.edit_mine_info, "field 'editMineInfo'");
    // A single lookup serves both the field and the click handler, so the cast and the listener
    // apply to the same view.
    view = finder.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'ivClearEdit'");
    target.ivClearEdit = (ImageView) finder.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ivClearEdit();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.editMineInfo = null;
    target.ivClearEdit = null;
  }
}
