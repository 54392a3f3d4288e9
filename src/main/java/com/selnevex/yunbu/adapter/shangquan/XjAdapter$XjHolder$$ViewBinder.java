/*
 * Binds the four TextView fields of an XjAdapter.XjHolder to the views with matching ids in the
 * given source, and unbind clears them again. findRequiredView fails when an id is absent, so
 * every one of these ids must exist in the layout the holder is built from.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class XjAdapter$XjHolder$$ViewBinder<T extends XjAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.tv_sq, "field 'tv_sq'");
    target.tv_sq = finder.castView(view, R.id.tv_sq, "field 'tv_sq'");
  }

  /**
   * Nulling the fields makes the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.tv_sq = null;
  }
}
