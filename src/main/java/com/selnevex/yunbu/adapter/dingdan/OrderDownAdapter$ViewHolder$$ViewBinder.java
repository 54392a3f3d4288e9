/*
 * Binds the row views of an order-product holder: bind looks up each of nine ids in source and
 * assigns the matching holder field, and unbind nulls the same fields. ButterKnife.bind on the
 * holder reaches this class through its name, so the ids here must match both the holder's Bind
 * annotations and the row layout.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderDownAdapter$ViewHolder$$ViewBinder<T extends OrderDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found and then cast in turn. findRequiredView fails with an error quoting the field
   * text when source lacks the id, and castView fails the same way when the view is not the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    target.lv_fang_shi = finder.castView(view, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tv_color'");
    target.tv_color = finder.castView(view, R.id.tv_color, "field 'tv_color'");
    view = finder.findRequiredView(source, R.id.tv_gui_ge, "field 'tv_gui_ge'");
    target.tv_gui_ge = finder.castView(view, R.id.tv_gui_ge, "field 'tv_gui_ge'");
    view = finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    target.tv_bei_zhu = finder.castView(view, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.lv_fang_shi = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_color = null;
    target.tv_gui_ge = null;
    target.tv_bei_zhu = null;
    target.tv_price = null;
    target.tv_money = null;
    target.tv_unit = null;
  }
}
