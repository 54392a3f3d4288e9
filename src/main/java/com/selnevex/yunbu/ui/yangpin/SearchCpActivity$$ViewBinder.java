/*
 * Wires a SearchCpActivity's inflated layout to its view fields and click handlers. bind looks up
 * each view by id, casts it into the matching field, and for clickable views attaches a listener
 * that calls the activity's handler method. unbind clears only the view fields. Listeners already
 * set on the views stay in place.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class SearchCpActivity$$ViewBinder<T extends SearchCpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so bind must run after the layout is set. ButterKnife raises an
   * error naming the quoted description when an id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    // This one lookup both fills iv_fen_lei and receives the click that runs show1. The same
    // pattern is used for iv_xi_lie and show2.
    view = finder.findRequiredView(source, R.id.iv_fen_lei, "field 'iv_fen_lei' and method 'show1'");
    target.iv_fen_lei = finder.castView(view, R.id.iv_fen_lei, "field 'iv_fen_lei'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the toggle once
    // instead of opening and closing the panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.show1();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_param, "field 'lv_param'");
    target.lv_param = finder.castView(view, R.id.lv_param, "field 'lv_param'");
    view = finder.findRequiredView(source, R.id.ll_fen_lei, "field 'll_fen_lei'");
    target.ll_fen_lei = finder.castView(view, R.id.ll_fen_lei, "field 'll_fen_lei'");
    view = finder.findRequiredView(source, R.id.gv1, "field 'gv1'");
    target.gv1 = finder.castView(view, R.id.gv1, "field 'gv1'");
    view = finder.findRequiredView(source, R.id.gv2, "field 'gv2'");
    target.gv2 = finder.castView(view, R.id.gv2, "field 'gv2'");
    view = finder.findRequiredView(source, R.id.gv3, "field 'gv3'");
    target.gv3 = finder.castView(view, R.id.gv3, "field 'gv3'");
    view = finder.findRequiredView(source, R.id.iv_xi_lie, "field 'iv_xi_lie' and method 'show2'");
    target.iv_xi_lie = finder.castView(view, R.id.iv_xi_lie, "field 'iv_xi_lie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.show2();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    target.gv_xi_lie = finder.castView(view, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    // tv_reset, tv_sure, iv_back and ll_finish are looked up only to attach listeners. No field
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_finish, "method 'over'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.over();
      }
    });
  }

  /**
   * Nulls the nine view fields filled in bind, so the activity no longer references its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.edittext = null;
    target.iv_fen_lei = null;
    target.lv_param = null;
    target.ll_fen_lei = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.iv_xi_lie = null;
    target.gv_xi_lie = null;
  }
}
