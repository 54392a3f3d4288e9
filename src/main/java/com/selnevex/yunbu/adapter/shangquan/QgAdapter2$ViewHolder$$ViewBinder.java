/*
 * Fills the nine view fields of QgAdapter2.ViewHolder from an inflated row and clears them again.
 * The holder's constructor reaches bind through ButterKnife.bind.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class QgAdapter2$ViewHolder$$ViewBinder<T extends QgAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source,
   * and castView casts each view to its field's type. Beyond the ids shared with QgAdapter rows,
   * this row needs tv_sc, tv_xh and tv_dz, and it binds no tv_status or tv_cancel.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'");
    target.tv_sc = finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
    view = finder.findRequiredView(source, R.id.tv_xh, "field 'tv_xh'");
    target.tv_xh = finder.castView(view, R.id.tv_xh, "field 'tv_xh'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tv_dz'");
    target.tv_dz = finder.castView(view, R.id.tv_dz, "field 'tv_dz'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * Nulls the same nine fields that bind assigned, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_jg = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.tv_sc = null;
    target.tv_xh = null;
    target.tv_dz = null;
    target.tv_delete = null;
    target.iv = null;
  }
}
