/*
 * Binds the two TextViews of CpCatorAdapter.XjHolder, tv_mb and tv_mb_name, by resource id, and
 * unbind nulls both again.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class CpCatorAdapter$XjHolder$$ViewBinder<T extends CpCatorAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
