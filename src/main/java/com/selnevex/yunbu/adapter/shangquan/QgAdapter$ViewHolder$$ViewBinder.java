/*
 * Fills the eight view fields of QgAdapter.ViewHolder from an inflated row and clears them again.
 * The holder's constructor reaches bind through ButterKnife.bind, and unbind is the matching
 * teardown.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class QgAdapter$ViewHolder$$ViewBinder<T extends QgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent. castView then casts the view to the field's declared
   * type. A row layout lacking any of these ids therefore fails here, when the holder is built,
   * not later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * Sets every field assigned in bind back to null, so the holder keeps no row views.
   */
  @Override public void unbind(T target) {
    target.tv_status = null;
    target.tv_content = null;
    target.tv_jg = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.tv_delete = null;
    target.tv_cancel = null;
    target.iv = null;
  }
}
