/*
 * Fills ShareSampleParamAdapter's row holder. bind finds the value text, the name text and the
 * check icon by id in the source and casts each into its field. unbind sets all three fields back
 * to null.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ShareSampleParamAdapter$ViewHolder$$ViewBinder<T extends ShareSampleParamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_param, "field 'tv_param'");
    target.tv_param = finder.castView(view, R.id.tv_param, "field 'tv_param'");
    view = finder.findRequiredView(source, R.id.tv_add_param, "field 'tv_add_param'");
    target.tv_add_param = finder.castView(view, R.id.tv_add_param, "field 'tv_add_param'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.tv_param = null;
    target.tv_add_param = null;
    target.iv = null;
  }
}
