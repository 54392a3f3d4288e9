/*
 * Wires the four views of the add/edit forwarder form into the fields of AddHydlActivity and
 * clears them again. Each lookup is required, so bind must run after a layout that holds all four
 * ids has been set, or it fails.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

// Generated code from Butter Knife. Do not modify!
public class AddHydlActivity$$ViewBinder<T extends AddHydlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.et1, "field 'et1'");
    target.et1 = finder.castView(view, R.id.et1, "field 'et1'");
    view = finder.findRequiredView(source, R.id.et2, "field 'et2'");
    target.et2 = finder.castView(view, R.id.et2, "field 'et2'");
    view = finder.findRequiredView(source, R.id.et3, "field 'et3'");
    target.et3 = finder.castView(view, R.id.et3, "field 'et3'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
  }
}
