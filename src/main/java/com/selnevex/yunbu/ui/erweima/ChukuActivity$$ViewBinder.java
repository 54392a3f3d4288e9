/*
 * Connects ChukuActivity's annotated view fields and its confirm handler to the inflated layout,
 * and clears those fields again on unbind. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. The quoted descriptions only label the
 * error Butter Knife raises when a view is missing or has the wrong type, so binding has to happen
 * after the layout is set.
 */
package com.selnevex.yunbu.ui.erweima;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ChukuActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.erweima.ChukuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tv_pro'");
    target.tv_pro = (TextView) finder.castView(view, R.id.tv_pro, "field 'tv_pro'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'tv_js'");
    target.tv_js = (TextView) finder.castView(view, R.id.tv_js, "field 'tv_js'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.et_js, "field 'et_js'");
    target.et_js = (EditText) finder.castView(view, R.id.et_js, "field 'et_js'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) finder.castView(view, R.id.et_num, "field 'et_num'");
    // tv_sure is not kept in a field; only its click is routed to OnSure, and the debouncing
    // listener drops a repeat click that arrives within the same frame.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'OnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSure();
      }
    });
  }

  /**
   * Nulls the eight fields that bind set, so the activity stops holding those views; the click
   * listener stays on tv_sure.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tv_pro = null;
    target.tv_js = null;
    target.tv_num = null;
    target.tv_area = null;
    target.tv_time = null;
    target.et_js = null;
    target.et_num = null;
  }
}
