/*
 * Binds the views of SqDetailActivity's layout to its fields and attaches four click handlers,
 * then clears those fields on unbind. bind looks up each id in source through the finder, which
 * reports the quoted description if a required view is missing, and casts the result into the
 * matching target field. Each click handler is a DebouncingOnClickListener that forwards to a
 * method on the target: gs, sc, Xj or gotoBig. unbind nulls the same twenty fields that bind
 * assigns.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

/**
 * Generic over T so that subclasses of SqDetailActivity bind through the same code. It writes the
 * activity's package-private fields directly, so it has to stay in the same package.
 */
public class SqDetailActivity$$ViewBinder<T extends SqDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. A layout that lacks any of these ids makes
   * findRequiredView fail at that view, and the later fields stay unbound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_sale_or_buy, "field 'tv_sale_or_buy'");
    target.tv_sale_or_buy = finder.castView(view, R.id.tv_sale_or_buy, "field 'tv_sale_or_buy'");
    view = finder.findRequiredView(source, R.id.tv_ms, "field 'tv_ms'");
    target.tv_ms = finder.castView(view, R.id.tv_ms, "field 'tv_ms'");
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tv_sl'");
    target.tv_sl = finder.castView(view, R.id.tv_sl, "field 'tv_sl'");
    // The description names both a field and a method because this one view is stored in tv_gs and
    // is also the trigger for gs(). The listener below is set on that same view object.
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs' and method 'gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    // ButterKnife's debouncing listener ignores clicks that arrive while a previous debounced
    // click is still pending, so a fast double tap runs gs() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gs();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fraImg, "field 'fraImg'");
    target.fraImg = finder.castView(view, R.id.fraImg, "field 'fraImg'");
    view = finder.findRequiredView(source, R.id.tv_cs, "field 'tv_cs'");
    target.tv_cs = finder.castView(view, R.id.tv_cs, "field 'tv_cs'");
    view = finder.findRequiredView(source, R.id.tv_sq_style, "field 'tv_sq_style'");
    target.tv_sq_style = finder.castView(view, R.id.tv_sq_style, "field 'tv_sq_style'");
    // The id and the field name differ here: lv_sq_cp goes into listView. Renaming either side has
    // to keep this pairing.
    view = finder.findRequiredView(source, R.id.lv_sq_cp, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_sq_cp, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tv_xx'");
    target.tv_xx = finder.castView(view, R.id.tv_xx, "field 'tv_xx'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tv_dead_line'");
    target.tv_dead_line = finder.castView(view, R.id.tv_dead_line, "field 'tv_dead_line'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
    // ll_sc, ll_xj and img_biger are bound only for their clicks. No field holds them, which is
    // why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.ll_sc, "method 'sc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sc();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xj, "method 'Xj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Xj();
        }
      });
    view = finder.findRequiredView(source, R.id.img_biger, "method 'gotoBig'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoBig();
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.tv_sale_or_buy = null;
    target.tv_ms = null;
    target.tv_sl = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.viewpager = null;
    target.indicator = null;
    target.fraImg = null;
    target.tv_cs = null;
    target.tv_sq_style = null;
    target.listView = null;
    target.ll_bottom = null;
    target.tv_info = null;
    target.tv_xx = null;
    target.iv_collect = null;
    target.iv_user = null;
    target.tv_dead_line = null;
    target.tv_name = null;
    target.tv_first_name = null;
  }
}
