/*
 * Binds the required tv_mb and tv_mb_name views of a row into a SqRzParamAdapter.XjHolder by id
 * and cast; unbind clears both fields to null.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchRz;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqRzParamAdapter$XjHolder$$ViewBinder<T extends SqRzParamAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
    target.tv_mb = finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
    view = finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
    target.tv_mb_name = finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
  }

  @Override public void unbind(T target) {
    target.tv_mb = null;
    target.tv_mb_name = null;
  }
}
