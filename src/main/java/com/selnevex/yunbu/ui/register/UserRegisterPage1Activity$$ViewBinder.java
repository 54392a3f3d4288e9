/*
 * ButterKnife binder for UserRegisterPage1Activity that extends the base activity's binder. bind
 * calls super.bind first so the base class's fields are set, then binds the mobile/email switch
 * button as a field with a click handler. It also attaches click-only handlers to the contract and
 * next views. unbind likewise defers to super before clearing its own field.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class UserRegisterPage1Activity$$ViewBinder<T extends com.selnevex.yunbu.ui.register.UserRegisterPage1Activity> extends com.selnevex.yunbu.ui.register.RegisterBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Field-plus-method binding: the button is stored on the activity and its debounced click
    // calls switch_mobile_email_click.
    view = finder.findRequiredView(source, R.id.user_register_activity_page1_switch_mobile_email, "field 'user_register_activity_page1_switch_mobile_email' and method 'switch_mobile_email_click'");
    target.user_register_activity_page1_switch_mobile_email = (Button) finder.castView(view, R.id.user_register_activity_page1_switch_mobile_email, "field 'user_register_activity_page1_switch_mobile_email'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switch_mobile_email_click();
        }
      });
    // Bound only for its click; no field keeps this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.user_register_activity_page1_contract, "method 'contract_click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.contract_click();
        }
      });
    // Same click-only binding, routing debounced taps to next_click.
    view = finder.findRequiredView(source, R.id.user_register_activity_page1_next, "method 'next_click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next_click();
        }
      });
  }

  /**
   * Clears just the switch button; the base binder's super.unbind clears the inherited fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.user_register_activity_page1_switch_mobile_email = null;
  }
}
