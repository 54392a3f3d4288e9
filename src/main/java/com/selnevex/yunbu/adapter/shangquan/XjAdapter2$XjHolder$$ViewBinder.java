/*
 * Binds the six view fields of an XjAdapter2.XjHolder, from ll_select to tv_sq, to the views with
 * those ids in the source, and unbind sets them all back to null. findRequiredView fails on an id
 * the row layout lacks, and castView assigns the found view to the field's type, so ll_select must
 * be a LinearLayout and iv_select an ImageView.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class XjAdapter2$XjHolder$$ViewBinder<T extends XjAdapter2.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
    target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'");
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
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
   * Clearing every field lets the holder drop its views once unbound.
   */
  @Override public void unbind(T target) {
    target.ll_select = null;
    target.iv_select = null;
    target.tv_content = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.tv_sq = null;
  }
}
