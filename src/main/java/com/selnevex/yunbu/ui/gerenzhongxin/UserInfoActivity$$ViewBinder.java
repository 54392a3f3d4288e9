/*
 * Connects the user profile screen's views to an activity once its layout is inflated. bind looks
 * up each required view by id, casts it into the matching field of the target, and attaches click
 * listeners that call the target's handler methods. unbind clears those fields again. bind must
 * run before any field or handler is used, and unbind drops the view references the target holds.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call gets a description naming the field or method, which is used in the
   * error when the id is absent from source. The local view is reused so one view can both fill a
   * field and get a listener, as img_avatar does.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar' and method 'goSetAvatar'");
    target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been released on the main thread, so a fast double tap does not call goSetAvatar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_realusername, "field 'realusername'");
    target.realusername = finder.castView(view, R.id.txt_realusername, "field 'realusername'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_department, "field 'txtDepartment'");
    target.txtDepartment = finder.castView(view, R.id.txt_department, "field 'txtDepartment'");
    view = finder.findRequiredView(source, R.id.txt_telephone, "field 'txtTelephone'");
    target.txtTelephone = finder.castView(view, R.id.txt_telephone, "field 'txtTelephone'");
    view = finder.findRequiredView(source, R.id.txt_landlines, "field 'txtLandlines'");
    target.txtLandlines = finder.castView(view, R.id.txt_landlines, "field 'txtLandlines'");
    view = finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txt_email, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'username'");
    target.username = finder.castView(view, R.id.txt_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // The rel_* rows are bound only for their clicks and are not stored in fields, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rel_sex, "method 'goSetSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetSex();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_department, "method 'goSetDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetDepartment();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_telephone, "method 'goSetTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetTelephone();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_landlines, "method 'goSetLandlines'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetLandlines();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_email, "method 'goSetEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSetEmail();
      }
    });
  }

  /**
   * Nulls the nine fields set in bind; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.realusername = null;
    target.txtSex = null;
    target.txtDepartment = null;
    target.txtTelephone = null;
    target.txtLandlines = null;
    target.txtEmail = null;
    target.username = null;
    target.topbar = null;
  }
}
