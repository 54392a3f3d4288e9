/*
 * Binds the required rl_empty view from the source into the fragment's rl_empty field through the
 * ButterKnife finder, and sets that field back to null on unbind.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderFragment2$$ViewBinder<T extends OrderFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  @Override public void unbind(T target) {
    target.rl_empty = null;
  }
}
