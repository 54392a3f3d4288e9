/*
 * Binds the three empty-state views of OrderFragment1 (its container, text and image) by id from
 * the given source, casting each to its field's type. unbind nulls those same three fields. Each
 * lookup is required, so all three ids must exist in the layout.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderFragment1$$ViewBinder<T extends com.selnevex.yunbu.ui.dingdan.OrderFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty_public, "field 'tv_empty_public'");
    target.tv_empty_public = finder.castView(view, R.id.tv_empty_public, "field 'tv_empty_public'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override public void unbind(T target) {
    target.rl_empty = null;
    target.tv_empty_public = null;
    target.iv_empty = null;
  }
}
