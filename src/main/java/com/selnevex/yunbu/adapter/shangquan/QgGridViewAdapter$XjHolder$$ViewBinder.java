/*
 * Binds and clears the two TextViews of QgGridViewAdapter.XjHolder. findRequiredView fails with
 * the field description if either id is absent, and castView casts each view to TextView.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class QgGridViewAdapter$XjHolder$$ViewBinder<T extends QgGridViewAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
    target.tv_mb = finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
    view = finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
    target.tv_mb_name = finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
  }

  /**
   * Drops both view references so the holder no longer points at the cell.
   */
  @Override public void unbind(T target) {
    target.tv_mb = null;
    target.tv_mb_name = null;
  }
}
