/*
 * Binds the row views of AddSampleParamAdapter.ViewHolder by resource id and releases them again.
 * bind looks up each view in the row and casts it to its field's declared type. unbind nulls the
 * same five fields so the holder stops referencing the row.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class AddSampleParamAdapter$ViewHolder$$ViewBinder<T extends AddSampleParamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // v_lines is declared as a plain View, so it is assigned directly and never cast.
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.v_lines, "field 'v_lines'");
    target.v_lines = view;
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
   * Clears exactly the fields that bind set, in the same set of five.
   */
  @Override public void unbind(T target) {
    target.v_lines = null;
    target.iv_reduce = null;
    target.tv_param = null;
    target.tv_add_param = null;
    target.ll_add_param = null;
  }
}
