/*
 * Binds the key and value TextViews of a SqDetailAdapter row holder by resource id and clears them
 * on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqDetailAdapter$XjHolder$$ViewBinder<T extends SqDetailAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding fails with the field name in the message if either id is missing from the row, and
   * castView checks that each view is a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tv_key'");
    target.tv_key = finder.castView(view, R.id.tv_key, "field 'tv_key'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
  }

  @Override public void unbind(T target) {
    target.tv_key = null;
    target.tv_value = null;
  }
}
