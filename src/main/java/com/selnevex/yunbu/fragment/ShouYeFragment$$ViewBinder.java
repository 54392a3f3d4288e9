/*
 * Looks up the six count TextViews of ShouYeFragment by id in the source view tree, casts each one
 * to its field's type and assigns it. unbind nulls the same six fields so the fragment no longer
 * holds the views.
 */
package com.selnevex.yunbu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ShouYeFragment$$ViewBinder<T extends ShouYeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view and then casts it; the quoted string names the field in the
    // error raised when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_yp_count, "field 'tv_yp_count'");
    target.tv_yp_count = finder.castView(view, R.id.tv_yp_count, "field 'tv_yp_count'");
    view = finder.findRequiredView(source, R.id.tv_qg_count, "field 'tv_qg_count'");
    target.tv_qg_count = finder.castView(view, R.id.tv_qg_count, "field 'tv_qg_count'");
    view = finder.findRequiredView(source, R.id.tv_cs_count, "field 'tv_cs_count'");
    target.tv_cs_count = finder.castView(view, R.id.tv_cs_count, "field 'tv_cs_count'");
    view = finder.findRequiredView(source, R.id.tv_bj_count, "field 'tv_bj_count'");
    target.tv_bj_count = finder.castView(view, R.id.tv_bj_count, "field 'tv_bj_count'");
    view = finder.findRequiredView(source, R.id.tv_dd_count, "field 'tv_dd_count'");
    target.tv_dd_count = finder.castView(view, R.id.tv_dd_count, "field 'tv_dd_count'");
    view = finder.findRequiredView(source, R.id.tv_jxc_count, "field 'tv_jxc_count'");
    target.tv_jxc_count = finder.castView(view, R.id.tv_jxc_count, "field 'tv_jxc_count'");
  }

  @Override public void unbind(T target) {
    target.tv_yp_count = null;
    target.tv_qg_count = null;
    target.tv_cs_count = null;
    target.tv_bj_count = null;
    target.tv_dd_count = null;
    target.tv_jxc_count = null;
  }
}
