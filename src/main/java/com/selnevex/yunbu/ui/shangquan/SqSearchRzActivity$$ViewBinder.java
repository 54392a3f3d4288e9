/*
 * Connects the filter activity to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field of the target. It also attaches debounced click
 * listeners that forward taps to the activity's handler methods. unbind later nulls the same
 * fields. The description strings passed to the finder name the field or method, so a missing id
 * is reported by name. All views are bound in this one call, before any handler can run.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class SqSearchRzActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.SqSearchRzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    target.gv_xi_lie = finder.castView(view, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    view = finder.findRequiredView(source, R.id.lv_param_area, "field 'lv_param_area'");
    target.lv_param_area = finder.castView(view, R.id.lv_param_area, "field 'lv_param_area'");
    view = finder.findRequiredView(source, R.id.gv1_diqu, "field 'gv1_diqu'");
    target.gv1_diqu = finder.castView(view, R.id.gv1_diqu, "field 'gv1_diqu'");
    view = finder.findRequiredView(source, R.id.gv2_diqu, "field 'gv2_diqu'");
    target.gv2_diqu = finder.castView(view, R.id.gv2_diqu, "field 'gv2_diqu'");
    view = finder.findRequiredView(source, R.id.gv3_diqu, "field 'gv3_diqu'");
    target.gv3_diqu = finder.castView(view, R.id.gv3_diqu, "field 'gv3_diqu'");
    // iv_diqu is both stored in a field and wired to show2, so one lookup serves both. The
    // listener goes on the same view object that was just cast into the field.
    view = finder.findRequiredView(source, R.id.iv_diqu, "field 'iv_diqu' and method 'show2'");
    target.iv_diqu = finder.castView(view, R.id.iv_diqu, "field 'iv_diqu'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap toggles the section once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.show2();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu'");
    target.ll_diqu = finder.castView(view, R.id.ll_diqu, "field 'll_diqu'");
    view = finder.findRequiredView(source, R.id.rl_xi_lie, "field 'rl_xi_lie'");
    target.rl_xi_lie = finder.castView(view, R.id.rl_xi_lie, "field 'rl_xi_lie'");
    view = finder.findRequiredView(source, R.id.iv_xi_lie, "field 'iv_xi_lie' and method 'show1'");
    target.iv_xi_lie = finder.castView(view, R.id.iv_xi_lie, "field 'iv_xi_lie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.show1();
        }
      });
    // The back, finish, reset and sure views are looked up only to attach listeners. No field
    // holds them, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_finish, "method 'over'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.over();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.reset();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ok();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears only the ten fields that bind assigned. Listeners stay attached to the views
    // themselves.
    target.edittext = null;
    target.gv_xi_lie = null;
    target.lv_param_area = null;
    target.gv1_diqu = null;
    target.gv2_diqu = null;
    target.gv3_diqu = null;
    target.iv_diqu = null;
    target.ll_diqu = null;
    target.rl_xi_lie = null;
    target.iv_xi_lie = null;
  }
}
