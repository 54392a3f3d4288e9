/*
 * Connects PostMessageInfoActivity's view fields to views found by id, and releases them again.
 * bind looks up each required view through the Finder and casts it into the matching field on the
 * target. For ll_add_params and ll_type it also installs a click listener that calls addParam or
 * ll_type. unbind nulls every field that bind assigned.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class PostMessageInfoActivity$$ViewBinder<T extends PostMessageInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text if the id is not present under
    // source, so each of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_postcontent, "field 'tv_postcontent'");
    target.tv_postcontent = finder.castView(view, R.id.tv_postcontent, "field 'tv_postcontent'");
    view = finder.findRequiredView(source, R.id.et_buy_num, "field 'et_buy_num'");
    target.et_buy_num = finder.castView(view, R.id.et_buy_num, "field 'et_buy_num'");
    view = finder.findRequiredView(source, R.id.iv_unit, "field 'iv_unit'");
    target.iv_unit = finder.castView(view, R.id.iv_unit, "field 'iv_unit'");
    view = finder.findRequiredView(source, R.id.ll_add_params, "field 'll_add_params' and method 'addParam'");
    target.ll_add_params = finder.castView(view, R.id.ll_add_params, "field 'll_add_params'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // addParam once rather than adding two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addParam();
      }
    });
    view = finder.findRequiredView(source, R.id.image_sel_view, "field 'mImageSelView'");
    target.mImageSelView = finder.castView(view, R.id.image_sel_view, "field 'mImageSelView'");
    view = finder.findRequiredView(source, R.id.lv_params, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_params, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_select_unit, "field 'rl_select_unit'");
    target.rl_select_unit = finder.castView(view, R.id.rl_select_unit, "field 'rl_select_unit'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_type();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.tv_postcontent = null;
    target.et_buy_num = null;
    target.iv_unit = null;
    target.ll_add_params = null;
    target.mImageSelView = null;
    target.listView = null;
    target.rl_select_unit = null;
    target.tv_unit = null;
    target.ll_type = null;
    target.tv_type = null;
  }
}
