/*
 * ButterKnife binder for the terms activity: bind assigns the required top bar and WebView to the
 * activity's fields, and unbind sets both back to null.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegisterPage1ContractActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.register.UserRegisterPage1ContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    // Like the top bar, this lookup fails with a message naming the field when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.user_register_activity_page1_contract_webview, "field 'user_register_activity_page1_contract_webview'");
    target.user_register_activity_page1_contract_webview = (WebView) finder.castView(view, R.id.user_register_activity_page1_contract_webview, "field 'user_register_activity_page1_contract_webview'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.user_register_activity_page1_contract_webview = null;
  }
}
