/*
 * Connects the views of the home fragment's layout to its eleven annotated fields and releases
 * them again. bind looks up each id in the source and casts the view to the field's declared type,
 * a TextView or RelativeLayout. It then stores the view on the target, and unbind clears the same
 * fields. bind must run before any code in ShouYeFragment1 touches these fields, and unbind once
 * those views are no longer needed.
 */
package com.selnevex.yunbu.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ShouYeFragment1$$ViewBinder<T extends ShouYeFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from the source's views, and the description
   * string names the field in that error. castView then assigns the found view to the matching
   * field, so a layout change that drops one of these ids fails here rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
    target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl_3'");
    target.rl_3 = finder.castView(view, R.id.rl_3, "field 'rl_3'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl_4'");
    target.rl_4 = finder.castView(view, R.id.rl_4, "field 'rl_4'");
    view = finder.findRequiredView(source, R.id.rl_5, "field 'rl_5'");
    target.rl_5 = finder.castView(view, R.id.rl_5, "field 'rl_5'");
  }

  /**
   * Setting every field bound above back to null lets the fragment drop its references to the
   * views. Any access to these fields after this and before another bind meets null.
   */
  @Override public void unbind(T target) {
    target.tv_yp_count = null;
    target.tv_qg_count = null;
    target.tv_cs_count = null;
    target.tv_bj_count = null;
    target.tv_dd_count = null;
    target.tv_jxc_count = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
    target.rl_4 = null;
    target.rl_5 = null;
  }
}
