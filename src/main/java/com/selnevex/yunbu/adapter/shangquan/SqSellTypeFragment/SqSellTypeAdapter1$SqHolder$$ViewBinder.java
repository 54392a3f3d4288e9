/*
 * Binds a SqSellTypeAdapter1 row holder's tv, iv and ll fields to the row views with those ids,
 * and nulls them on unbind so the holder no longer references the views.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqSellTypeAdapter1$SqHolder$$ViewBinder<T extends SqSellTypeAdapter1.SqHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the source lacks an id, so the row layout must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
