/*
 * ButterKnife binder for UserRegisterCheckActivity. bind looks up six required views and assigns
 * them to the activity's fields. For the two views that are also declared as click handlers, it
 * attaches listeners that call tv_back() or tv_create_add(). unbind clears the six fields.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class UserRegisterCheckActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.register.UserRegisterCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_username_hello, "field 'tv_username_hello'");
    target.tv_username_hello = (TextView) finder.castView(view, R.id.tv_username_hello, "field 'tv_username_hello'");
    // The description names both a field and a method because this view is stored in a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'tv_back'");
    target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted reset
    // runs, so a rapid double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tv_back();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_register_deny_application, "field 'iv_register_deny_application'");
    target.iv_register_deny_application = (ImageView) finder.castView(view, R.id.iv_register_deny_application, "field 'iv_register_deny_application'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.tv_reason_agin, "field 'tv_reason_agin'");
    target.tv_reason_agin = (TextView) finder.castView(view, R.id.tv_reason_agin, "field 'tv_reason_agin'");
    // Same field-plus-click pattern as tv_back; the listener calls tv_create_add on the activity.
    view = finder.findRequiredView(source, R.id.tv_create_add, "field 'tv_create_add' and method 'tv_create_add'");
    target.tv_create_add = (TextView) finder.castView(view, R.id.tv_create_add, "field 'tv_create_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tv_create_add();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_username_hello = null;
    target.tv_back = null;
    target.iv_register_deny_application = null;
    target.tv_reason = null;
    target.tv_reason_agin = null;
    target.tv_create_add = null;
  }
}
