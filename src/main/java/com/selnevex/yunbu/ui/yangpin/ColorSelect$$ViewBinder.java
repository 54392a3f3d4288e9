/*
 * Connects ColorSelect's list_color and topbar fields to their layout views in bind and sets both
 * back to null in unbind. findRequiredView fails if either id is missing from source.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ColorSelect$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.ColorSelect> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_color, "field 'list_color'");
    target.list_color = finder.castView(view, R.id.list_color, "field 'list_color'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override
  public void unbind(T target) {
    target.list_color = null;
    target.topbar = null;
  }
}
