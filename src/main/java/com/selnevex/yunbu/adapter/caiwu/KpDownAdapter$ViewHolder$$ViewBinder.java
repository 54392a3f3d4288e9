/*
 * Fills the seven view fields of a KpDownAdapter.ViewHolder from a row view and clears them later.
 * ButterKnife.bind in that holder's constructor resolves this class by name, so field names and
 * ids here must mirror the holder's @Bind annotations.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class KpDownAdapter$ViewHolder$$ViewBinder<T extends KpDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's widget type. An absent id or a
   * mismatched type throws an exception quoting the field's name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    target.tv_bei_zhu = finder.castView(view, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
  }

  /**
   * Clears each bound field, releasing the holder's hold on the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.tv_money = null;
    target.tv_unit = null;
    target.tv_first_name = null;
    target.tv_name = null;
    target.iv_user = null;
    target.tv_bei_zhu = null;
  }
}
