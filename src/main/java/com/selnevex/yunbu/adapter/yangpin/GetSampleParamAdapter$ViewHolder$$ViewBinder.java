/*
 * Connects a GetSampleParamAdapter row holder to its views. bind looks up the reduce icon and the
 * two text views by id in the given source and casts each one into the matching holder field.
 * unbind sets those same three fields back to null.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class GetSampleParamAdapter$ViewHolder$$ViewBinder<T extends GetSampleParamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'iv_reduce'");
    target.iv_reduce = finder.castView(view, R.id.iv_reduce, "field 'iv_reduce'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'tv_param'");
    target.tv_param = finder.castView(view, R.id.tv_param, "field 'tv_param'");
    view = finder.findRequiredView(source, R.id.tv_add_param, "field 'tv_add_param'");
    target.tv_add_param = finder.castView(view, R.id.tv_add_param, "field 'tv_add_param'");
  }

  @Override public void unbind(T target) {
    target.iv_reduce = null;
    target.tv_param = null;
    target.tv_add_param = null;
  }
}
