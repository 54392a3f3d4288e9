/*
 * Attaches the views of RenZhengDetailActivity's layout to that activity's fields and routes taps
 * on them to its handler methods. bind looks up each id under source, casts the view when the
 * field is narrower than View, and for six ids installs a DebouncingOnClickListener that calls the
 * matching method on target. iv_back gets a listener but no field. unbind clears the fifteen
 * fields again and leaves the listeners on the views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class RenZhengDetailActivity$$ViewBinder<T extends RenZhengDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout, so every id here must exist in
   * the inflated layout. The quoted text only describes the binding for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left1, "field 'tv_left1' and method 'onLeftClick'");
    target.tv_left1 = finder.castView(view, R.id.tv_left1, "field 'tv_left1'");
    // The listener captures target rather than the local view, so reusing the view variable for
    // the next lookup does not affect it. Debouncing collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tv_right1' and method 'onRightClick'");
    target.tv_right1 = finder.castView(view, R.id.tv_right1, "field 'tv_right1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left2, "field 'tv_left2' and method 'onLeftClick2'");
    target.tv_left2 = finder.castView(view, R.id.tv_left2, "field 'tv_left2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLeftClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onRightClick2'");
    target.tv_right2 = finder.castView(view, R.id.tv_right2, "field 'tv_right2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRightClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tv_hangye'");
    target.tv_hangye = finder.castView(view, R.id.tv_hangye, "field 'tv_hangye'");
    // The four indicator fields are typed View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_left1, "field 'v_left1'");
    target.v_left1 = view;
    view = finder.findRequiredView(source, R.id.v_right1, "field 'v_right1'");
    target.v_right1 = view;
    view = finder.findRequiredView(source, R.id.v_left2, "field 'v_left2'");
    target.v_left2 = view;
    view = finder.findRequiredView(source, R.id.v_right2, "field 'v_right2'");
    target.v_right2 = view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The field and the handler share the name tv_phone; the field holds the TextView and the
    // listener below calls the method.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tv_phone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'");
    target.rl_bar = finder.castView(view, R.id.rl_bar, "field 'rl_bar'");
    // Only a handler is bound for the back button, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are nulled; click listeners stay attached to the views until those are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.tv_left1 = null;
    target.tv_right1 = null;
    target.tv_left2 = null;
    target.tv_right2 = null;
    target.tv_hangye = null;
    target.v_left1 = null;
    target.v_right1 = null;
    target.v_left2 = null;
    target.v_right2 = null;
    target.iv = null;
    target.tv_content = null;
    target.tv_phone = null;
    target.tv_gs = null;
    target.tv_title_name = null;
    target.rl_bar = null;
  }
}
