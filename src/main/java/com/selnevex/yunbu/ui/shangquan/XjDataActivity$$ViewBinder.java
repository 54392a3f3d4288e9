/*
 * Wires an XjDataActivity to its inflated layout. bind looks up each required view by resource id,
 * casts it into the matching activity field, and attaches debounced click listeners that forward
 * to onGv, send, sharePro and shareRecord. unbind clears the same ten view fields so the activity
 * no longer holds those views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class XjDataActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.XjDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws with the quoted description if the id is absent, so
    // every id here must exist in the layout behind source.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.gv_xj, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv_xj, "field 'gv'");
    view = finder.findRequiredView(source, R.id.ll_gv, "field 'll_gv'");
    target.ll_gv = finder.castView(view, R.id.ll_gv, "field 'll_gv'");
    view = finder.findRequiredView(source, R.id.iv_gv, "field 'iv_gv' and method 'onGv'");
    target.iv_gv = finder.castView(view, R.id.iv_gv, "field 'iv_gv'");
    // The listener goes on the same view just stored in iv_gv. DebouncingOnClickListener drops
    // rapid repeat taps before calling onGv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onGv();
      }
    });
    view = finder.findRequiredView(source, R.id.et_yj, "field 'et_yj'");
    target.et_yj = finder.castView(view, R.id.et_yj, "field 'et_yj'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
    target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tv_theme'");
    target.tv_theme = finder.castView(view, R.id.tv_theme, "field 'tv_theme'");
    view = finder.findRequiredView(source, R.id.lv_pro, "field 'lv_pro'");
    target.lv_pro = finder.castView(view, R.id.lv_pro, "field 'lv_pro'");
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lv_record'");
    target.lv_record = finder.castView(view, R.id.lv_record, "field 'lv_record'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'send'");
    target.ll_send = finder.castView(view, R.id.ll_send, "field 'll_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.send();
      }
    });
    // The two share rows are bound only for clicks and get no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_share_pro, "method 'sharePro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sharePro();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_record, "method 'shareRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.shareRecord();
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.gv = null;
    target.ll_gv = null;
    target.iv_gv = null;
    target.et_yj = null;
    target.tv_receiver = null;
    target.tv_theme = null;
    target.lv_pro = null;
    target.lv_record = null;
    target.ll_send = null;
  }
}
