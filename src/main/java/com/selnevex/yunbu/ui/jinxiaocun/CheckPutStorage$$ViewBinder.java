/*
 * Copies the two views that CheckPutStorage marks with @Bind into its topBar and lv_putoutrecord
 * fields. It looks each view up by id and casts it to the field's type. bind fails if either view
 * is absent from the source, and unbind nulls both fields.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class CheckPutStorage$$ViewBinder<T extends CheckPutStorage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_putoutrecord, "field 'lv_putoutrecord'");
    target.lv_putoutrecord = finder.castView(view, R.id.lv_putoutrecord, "field 'lv_putoutrecord'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.lv_putoutrecord = null;
  }
}
