/*
 * Fills an AddBusinessParamAdapter.ViewHolder from a row view. bind looks up each of the four ids
 * in source, casts the view to the field's declared type and stores it. unbind clears the same
 * four fields. findRequiredView fails with the quoted field description when an id is absent from
 * the row, so the layout must contain all four.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AddBusinessParamAdapter$ViewHolder$$ViewBinder<T extends AddBusinessParamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'iv_reduce'");
    target.iv_reduce = finder.castView(view, R.id.iv_reduce, "field 'iv_reduce'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'tv_param'");
    target.tv_param = finder.castView(view, R.id.tv_param, "field 'tv_param'");
    view = finder.findRequiredView(source, R.id.tv_add_param, "field 'tv_add_param'");
    target.tv_add_param = finder.castView(view, R.id.tv_add_param, "field 'tv_add_param'");
    view = finder.findRequiredView(source, R.id.ll_add_param, "field 'll_add_param'");
    target.ll_add_param = finder.castView(view, R.id.ll_add_param, "field 'll_add_param'");
  }

  /**
   * Drops the holder's references so the row views are no longer reachable through it.
   */
  @Override public void unbind(T target) {
    target.iv_reduce = null;
    target.tv_param = null;
    target.tv_add_param = null;
    target.ll_add_param = null;
  }
}
