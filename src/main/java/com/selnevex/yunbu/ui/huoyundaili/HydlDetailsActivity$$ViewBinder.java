/*
 * Binds the detail screen's top bar, the two contact text views, the avatar image, the name and
 * company text views and the initial-letter text view to HydlDetailsActivity fields. Each view is
 * cast to its declared type, and a missing id fails at bind time.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

// Generated code from Butter Knife. Do not modify!
public class HydlDetailsActivity$$ViewBinder<T extends HydlDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    // The initial-letter view is the one the activity shows in place of the avatar when the record
    // has no head image.
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
  }

  /**
   * Clears all seven references so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv_user = null;
    target.tv_name = null;
    target.tv_gs = null;
    target.tv_first_name = null;
  }
}
