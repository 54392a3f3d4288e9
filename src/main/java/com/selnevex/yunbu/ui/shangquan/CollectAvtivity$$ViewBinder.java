/*
 * Wires CollectAvtivity's views into it through ButterKnife. bind looks up each required view by
 * id in the source, casts it and stores it in the target's package-visible field, and hooks the
 * two tab labels to the activity's click handlers. unbind clears those same fields so the activity
 * stops holding the views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class CollectAvtivity$$ViewBinder<T extends CollectAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.<TopBarView>castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_left1, "field 'tv_left1' and method 'onLeftClick'");
    target.tv_left1 = finder.<TextView>castView(view, R.id.tv_left1, "field 'tv_left1'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a fast double tap
    // calls onLeftClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLeftClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tv_right1' and method 'onRightClick'");
    target.tv_right1 = finder.<TextView>castView(view, R.id.tv_right1, "field 'tv_right1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRightClick();
        }
      });
    // The two indicator views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_left1, "field 'v_left1'");
    target.v_left1 = view;
    view = finder.findRequiredView(source, R.id.v_right1, "field 'v_right1'");
    target.v_right1 = view;
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.tv_left1 = null;
    target.tv_right1 = null;
    target.v_left1 = null;
    target.v_right1 = null;
  }
}
