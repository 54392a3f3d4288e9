/*
 * Attaches the seven views of RenZhengPhoneActivity's contact layout to its fields. bind looks up
 * each id under source and casts it to the field's type, and no click handlers are bound. unbind
 * nulls the same seven fields.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class RenZhengPhoneActivity$$ViewBinder<T extends RenZhengPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if its id is absent from the layout, so the layout must contain all seven
   * ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_ContactName, "field 'tv_ContactName'");
    target.tv_ContactName = finder.castView(view, R.id.tv_ContactName, "field 'tv_ContactName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_pax, "field 'tv_pax'");
    target.tv_pax = finder.castView(view, R.id.tv_pax, "field 'tv_pax'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  /**
   * Clears the fields so the activity stops referencing the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.tv_ContactName = null;
    target.tv_tel = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_pax = null;
    target.tv_address = null;
  }
}
