package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Binds the three views by id. findRequiredView fails when an id is missing, so these ids must
 * exist in addzuzhi_activity.
 */
public class AddZuZhiActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.AddZuZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.edit_tissue, "field 'edit_tissue'");
    target.edit_tissue = finder.castView(view, R.id.edit_tissue, "field 'edit_tissue'");
    view = finder.findRequiredView(source, R.id.edit_tissueitem, "field 'edit_tissueitem'");
    target.edit_tissueitem = finder.castView(view, R.id.edit_tissueitem, "field 'edit_tissueitem'");
  }

  /**
   * Clears the bound fields so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.topbar = null;
    target.edit_tissue = null;
    target.edit_tissueitem = null;
  }
}
