/*
 * Binds the four row views of AddSystemParamAdapter.ViewHolder by resource id and casts each one
 * to its field type. unbind nulls them again. This row has no v_lines field, although it inflates
 * the same layout as the sample-parameter row.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AddSystemParamAdapter$ViewHolder$$ViewBinder<T extends AddSystemParamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * Nulls the same four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.iv_reduce = null;
    target.tv_param = null;
    target.tv_add_param = null;
    target.ll_add_param = null;
  }
}
