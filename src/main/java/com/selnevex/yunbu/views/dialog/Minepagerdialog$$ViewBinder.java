/*
 * Binds three views of a Minepagerdialog, found by ID in a source, and clears them again. bind()
 * looks up each required view, casts it to the field's type and assigns it. unbind() sets the same
 * three fields back to null.
 */
package com.selnevex.yunbu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class Minepagerdialog$$ViewBinder<T extends Minepagerdialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if a view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'iv_company_logo'");
    target.iv_company_logo = finder.castView(view, R.id.iv_company_logo, "field 'iv_company_logo'");
  }

  @Override public void unbind(T target) {
    target.iv_logo = null;
    target.ll_company = null;
    target.iv_company_logo = null;
  }
}
