/*
 * Binds the twelve view fields of FinancialAdapter3.ViewHolder to views inside a row and releases
 * them again. ButterKnife.bind(this, view) in the holder's constructor locates this class by its
 * name and passes the row view as source to bind. unbind resets each field to null so the holder
 * drops its references to the row's views.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FinancialAdapter3$ViewHolder$$ViewBinder<T extends FinancialAdapter3.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the id under source with findRequiredView, which fails with the
   * quoted field text when the id is absent. It then casts the result with castView to the field's
   * declared type. A layout that drops ll2 or any text view therefore fails when the holder is
   * constructed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_key1, "field 'tv_key1'");
    target.tv_key1 = finder.castView(view, R.id.tv_key1, "field 'tv_key1'");
    view = finder.findRequiredView(source, R.id.tv_key2, "field 'tv_key2'");
    target.tv_key2 = finder.castView(view, R.id.tv_key2, "field 'tv_key2'");
    view = finder.findRequiredView(source, R.id.tv_key3, "field 'tv_key3'");
    target.tv_key3 = finder.castView(view, R.id.tv_key3, "field 'tv_key3'");
    view = finder.findRequiredView(source, R.id.tv_key4, "field 'tv_key4'");
    target.tv_key4 = finder.castView(view, R.id.tv_key4, "field 'tv_key4'");
    view = finder.findRequiredView(source, R.id.tv_value1, "field 'tv_value1'");
    target.tv_value1 = finder.castView(view, R.id.tv_value1, "field 'tv_value1'");
    view = finder.findRequiredView(source, R.id.tv_value2, "field 'tv_value2'");
    target.tv_value2 = finder.castView(view, R.id.tv_value2, "field 'tv_value2'");
    view = finder.findRequiredView(source, R.id.tv_value3, "field 'tv_value3'");
    target.tv_value3 = finder.castView(view, R.id.tv_value3, "field 'tv_value3'");
    view = finder.findRequiredView(source, R.id.tv_value4, "field 'tv_value4'");
    target.tv_value4 = finder.castView(view, R.id.tv_value4, "field 'tv_value4'");
  }

  /**
   * Resets exactly the fields that bind assigns, so the two lists must stay matched.
   */
  @Override public void unbind(T target) {
    target.tv_gs = null;
    target.tv_status = null;
    target.ll2 = null;
    target.tv_time = null;
    target.tv_key1 = null;
    target.tv_key2 = null;
    target.tv_key3 = null;
    target.tv_key4 = null;
    target.tv_value1 = null;
    target.tv_value2 = null;
    target.tv_value3 = null;
    target.tv_value4 = null;
  }
}
