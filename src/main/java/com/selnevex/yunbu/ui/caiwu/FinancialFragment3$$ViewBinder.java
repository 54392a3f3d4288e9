/*
 * Looks up the three empty-state views of FinancialFragment3 by resource id and stores them in its
 * fields, then clears those fields on unbind.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FinancialFragment3$$ViewBinder<T extends FinancialFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView converts the view to the type of each field.
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty_public, "field 'tv_empty_public'");
    target.tv_empty_public = finder.castView(view, R.id.tv_empty_public, "field 'tv_empty_public'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.rl_empty = null;
    target.tv_empty_public = null;
    target.iv_empty = null;
  }
}
