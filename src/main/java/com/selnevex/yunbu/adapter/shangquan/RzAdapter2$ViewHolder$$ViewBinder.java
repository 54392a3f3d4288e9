/*
 * Attaches the nine views of an RzAdapter2 row holder to their fields by resource id and clears
 * them on unbind. It is reached from ButterKnife.bind in the holder's constructor, with the
 * inflated row as the source.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class RzAdapter2$ViewHolder$$ViewBinder<T extends RzAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with the field name in the message instead of leaving a null field. castView then checks the
   * view against the field type: ImageView for iv and TextView for the rest.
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
   * Sets each bound field back to null so the holder stops referring to the row's views.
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
