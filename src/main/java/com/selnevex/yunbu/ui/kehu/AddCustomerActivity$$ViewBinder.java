/*
 * Wires the customer form's views into an AddCustomerActivity instance and later clears them. bind
 * looks up each view by resource id in source through the ButterKnife finder, casts it to the
 * field's declared type and stores it on the target. Two row layouts also get click listeners that
 * forward to the target's OnClick. unbind nulls every field that bind set and is meant to run once
 * those views are no longer needed.
 */
package com.selnevex.yunbu.ui.kehu;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class AddCustomerActivity$$ViewBinder<T extends AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so a layout missing any of these views
   * fails here rather than with a null later; the quoted string names the field, and sometimes the
   * method, in that error. The single view local is reused for every lookup, so each listener has
   * to be attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.kehumingcheng, "field 'kehumingcheng'");
    target.kehumingcheng = (EditText) finder.castView(view, R.id.kehumingcheng, "field 'kehumingcheng'");
    view = finder.findRequiredView(source, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
    target.layout_kehumingcheng = (RelativeLayout) finder.castView(view, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
    view = finder.findRequiredView(source, R.id.kehutype, "field 'kehutype'");
    target.kehutype = (TextView) finder.castView(view, R.id.kehutype, "field 'kehutype'");
    // This row is both stored in a field and made clickable, so the description names both
    // bindings for the error message.
    view = finder.findRequiredView(source, R.id.layout_kehutype, "field 'layout_kehutype' and method 'OnClick'");
    target.layout_kehutype = (RelativeLayout) finder.castView(view, R.id.layout_kehutype, "field 'layout_kehutype'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap is handled once. doClick passes the clicked row itself,
    // and OnClick switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.lianxiren, "field 'lianxiren'");
    target.lianxiren = (EditText) finder.castView(view, R.id.lianxiren, "field 'lianxiren'");
    view = finder.findRequiredView(source, R.id.layout_lianxiren, "field 'layout_lianxiren'");
    target.layout_lianxiren = (RelativeLayout) finder.castView(view, R.id.layout_lianxiren, "field 'layout_lianxiren'");
    // lianxidianhua is cast to TextView, not EditText; each cast must match the field's declared
    // type or castView fails.
    view = finder.findRequiredView(source, R.id.lianxidianhua, "field 'lianxidianhua'");
    target.lianxidianhua = (TextView) finder.castView(view, R.id.lianxidianhua, "field 'lianxidianhua'");
    view = finder.findRequiredView(source, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
    target.layout_lianxidianhua = (RelativeLayout) finder.castView(view, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
    view = finder.findRequiredView(source, R.id.dianziyoujian, "field 'dianziyoujian'");
    target.dianziyoujian = (EditText) finder.castView(view, R.id.dianziyoujian, "field 'dianziyoujian'");
    view = finder.findRequiredView(source, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
    target.layout_dianziyoujian = (RelativeLayout) finder.castView(view, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
    view = finder.findRequiredView(source, R.id.chuanzhen, "field 'chuanzhen'");
    target.chuanzhen = (EditText) finder.castView(view, R.id.chuanzhen, "field 'chuanzhen'");
    view = finder.findRequiredView(source, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
    target.layout_chuanzhen = (RelativeLayout) finder.castView(view, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
    view = finder.findRequiredView(source, R.id.kehuquyu, "field 'kehuquyu'");
    target.kehuquyu = (TextView) finder.castView(view, R.id.kehuquyu, "field 'kehuquyu'");
    // Same pattern as the type row: the region row also routes to OnClick, which tells the two
    // apart with getId.
    view = finder.findRequiredView(source, R.id.layout_kehuquyu, "field 'layout_kehuquyu' and method 'OnClick'");
    target.layout_kehuquyu = (RelativeLayout) finder.castView(view, R.id.layout_kehuquyu, "field 'layout_kehuquyu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (EditText) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = (RelativeLayout) finder.castView(view, R.id.layout_address, "field 'layout_address'");
    view = finder.findRequiredView(source, R.id.xuqiuleixing, "field 'xuqiuleixing'");
    target.xuqiuleixing = (EditText) finder.castView(view, R.id.xuqiuleixing, "field 'xuqiuleixing'");
    view = finder.findRequiredView(source, R.id.layout_xuqiuleixing, "field 'layout_xuqiuleixing'");
    target.layout_xuqiuleixing = (RelativeLayout) finder.castView(view, R.id.layout_xuqiuleixing, "field 'layout_xuqiuleixing'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = (EditText) finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.layout_beizhu, "field 'layout_beizhu'");
    target.layout_beizhu = (RelativeLayout) finder.castView(view, R.id.layout_beizhu, "field 'layout_beizhu'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views. Any use of these fields on the target after this call sees null.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.kehumingcheng = null;
    target.layout_kehumingcheng = null;
    target.kehutype = null;
    target.layout_kehutype = null;
    target.lianxiren = null;
    target.layout_lianxiren = null;
    target.lianxidianhua = null;
    target.layout_lianxidianhua = null;
    target.dianziyoujian = null;
    target.layout_dianziyoujian = null;
    target.chuanzhen = null;
    target.layout_chuanzhen = null;
    target.kehuquyu = null;
    target.layout_kehuquyu = null;
    target.address = null;
    target.layout_address = null;
    target.xuqiuleixing = null;
    target.layout_xuqiuleixing = null;
    target.beizhu = null;
    target.layout_beizhu = null;
  }
}
