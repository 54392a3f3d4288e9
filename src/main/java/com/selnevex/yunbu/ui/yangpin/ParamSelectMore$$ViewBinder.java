/*
 * Looks up the parameter list and the top bar by resource id through the ButterKnife finder and
 * stores them in the activity's package-visible fields. On unbind it sets both fields back to
 * null.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ParamSelectMore$$ViewBinder<T extends ParamSelectMore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and the
    // quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.list_param, "field 'paramLv'");
    target.paramLv = finder.castView(view, R.id.list_param, "field 'paramLv'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override public void unbind(T target) {
    target.paramLv = null;
    target.topbar = null;
  }
}
