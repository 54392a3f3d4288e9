/*
 * Assigns the twelve view fields of FinancialAdapter2.ViewHolder from a row view and clears them
 * again. The holder's constructor calls ButterKnife.bind(this, view), which finds this class by
 * its name and hands it the row view as source. unbind nulls each field so the holder no longer
 * keeps the row's views.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FinancialAdapter2$ViewHolder$$ViewBinder<T extends FinancialAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under source and stops with the quoted field
   * text if it is missing. castView then converts the View to the field's declared type, such as
   * LinearLayout for ll2. A missing id or a changed widget type is therefore reported when the
   * holder is built.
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
   * Nulls the same twelve fields that bind fills; both methods must change together whenever the
   * holder gains or loses a field.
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
