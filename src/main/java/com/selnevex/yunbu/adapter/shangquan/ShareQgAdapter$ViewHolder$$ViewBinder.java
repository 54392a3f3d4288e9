/*
 * Attaches the six views of a ShareQgAdapter row holder to their fields by resource id and clears
 * them on unbind. It is reached from ButterKnife.bind in the holder's constructor.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class ShareQgAdapter$ViewHolder$$ViewBinder<T extends ShareQgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes a missing id fail at bind time with the field name in the message.
   * castView checks each view against its field type: ImageView for iv and iv_select, TextView for
   * the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'");
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
  }

  /**
   * Nulling the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_content = null;
    target.tv_jg = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.iv = null;
    target.iv_select = null;
  }
}
