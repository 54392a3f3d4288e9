/*
 * Connects the views of the SqSearchQgActivity layout to the activity's fields and click methods,
 * then detaches them again. bind looks up each id in the source view tree, requires it to exist,
 * casts it to the field's type and stores it on the target. For the six clickable ids it installs
 * a listener that calls the matching activity method. The back, finish, reset and sure ids get a
 * listener but no field. unbind nulls the fields that bind set and leaves the listeners on the
 * views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomGridView;

public class SqSearchQgActivity$$ViewBinder<T extends SqSearchQgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, so a layout missing any of these ids fails at
   * bind time instead of leaving a null field. The quoted descriptions name the field or method in
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    // One lookup serves two purposes here: the arrow image becomes the iv_fen_lei field and also
    // gets the show1 click handler.
    view = finder.findRequiredView(source, R.id.iv_fen_lei, "field 'iv_fen_lei' and method 'show1'");
    target.iv_fen_lei = finder.castView(view, R.id.iv_fen_lei, "field 'iv_fen_lei'");
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // A fast double tap therefore runs show1 once and does not collapse and reopen the category
    // panel in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    target.gv_xi_lie = finder.castView(view, R.id.gv_xi_lie, "field 'gv_xi_lie'");
    view = finder.findRequiredView(source, R.id.iv_xi_lie, "field 'iv_xi_lie'");
    target.iv_xi_lie = finder.castView(view, R.id.iv_xi_lie, "field 'iv_xi_lie'");
    view = finder.findRequiredView(source, R.id.lv_param_area, "field 'lv_param_area'");
    target.lv_param_area = finder.castView(view, R.id.lv_param_area, "field 'lv_param_area'");
    view = finder.findRequiredView(source, R.id.gv1_diqu, "field 'gv1_diqu'");
    target.gv1_diqu = finder.castView(view, R.id.gv1_diqu, "field 'gv1_diqu'");
    view = finder.findRequiredView(source, R.id.gv2_diqu, "field 'gv2_diqu'");
    target.gv2_diqu = finder.castView(view, R.id.gv2_diqu, "field 'gv2_diqu'");
    view = finder.findRequiredView(source, R.id.gv3_diqu, "field 'gv3_diqu'");
    target.gv3_diqu = finder.castView(view, R.id.gv3_diqu, "field 'gv3_diqu'");
    view = finder.findRequiredView(source, R.id.iv_diqu, "field 'iv_diqu' and method 'show2'");
    target.iv_diqu = finder.castView(view, R.id.iv_diqu, "field 'iv_diqu'");
    // This is the same pattern as iv_fen_lei, applied to the area arrow and show2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.show2();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu'");
    target.ll_diqu = finder.castView(view, R.id.ll_diqu, "field 'll_diqu'");
    view = finder.findRequiredView(source, R.id.rl_xi_lie, "field 'rl_xi_lie'");
    target.rl_xi_lie = finder.castView(view, R.id.rl_xi_lie, "field 'rl_xi_lie'");
    // Click-only ids reuse the local view variable just to attach the listener, because the
    // activity declares no field for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_finish, "method 'over'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.over();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reset();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ok();
      }
    });
  }

  /**
   * Sets to null exactly the sixteen fields that bind assigned, so the target stops holding the
   * views.
   */
  @Override public void unbind(T target) {
    target.edittext = null;
    target.iv_fen_lei = null;
    target.lv_param = null;
    target.ll_fen_lei = null;
    target.gv1 = null;
    target.gv2 = null;
    target.gv3 = null;
    target.gv_xi_lie = null;
    target.iv_xi_lie = null;
    target.lv_param_area = null;
    target.gv1_diqu = null;
    target.gv2_diqu = null;
    target.gv3_diqu = null;
    target.iv_diqu = null;
    target.ll_diqu = null;
    target.rl_xi_lie = null;
  }
}
