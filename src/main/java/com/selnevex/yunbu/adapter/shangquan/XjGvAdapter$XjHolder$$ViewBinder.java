/*
 * Binds the ll_mb, tv_mb and tv_mb_name fields of an XjGvAdapter.XjHolder to the views with those
 * ids in the source, and unbind sets them back to null. A missing id makes findRequiredView fail,
 * so the row layout must contain all three.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class XjGvAdapter$XjHolder$$ViewBinder<T extends XjGvAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_mb, "field 'll_mb'");
    target.ll_mb = finder.castView(view, R.id.ll_mb, "field 'll_mb'");
    view = finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
    target.tv_mb = finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
    view = finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
    target.tv_mb_name = finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
  }

  @Override public void unbind(T target) {
    target.ll_mb = null;
    target.tv_mb = null;
    target.tv_mb_name = null;
  }
}
