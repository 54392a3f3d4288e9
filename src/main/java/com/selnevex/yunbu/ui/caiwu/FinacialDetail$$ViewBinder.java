/*
 * Fills the detail activity's annotated view fields from its inflated layout and later clears
 * them. bind looks up each of the fourteen fields by resource id, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fourteen fields back to null. bind must
 * run after the layout is set and before any code reads these fields.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class FinacialDetail$$ViewBinder<T extends FinacialDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail at
   * once instead of leaving a null field. The quoted field name is used only in that failure
   * message. castView then gives the view the field's generic type, so a view of the wrong class
   * also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_bian_hao, "field 'tv_bian_hao'");
    target.tv_bian_hao = finder.castView(view, R.id.tv_bian_hao, "field 'tv_bian_hao'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_total2, "field 'tv_total2'");
    target.tv_total2 = finder.castView(view, R.id.tv_total2, "field 'tv_total2'");
    view = finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    target.tv_bei_zhu = finder.castView(view, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    view = finder.findRequiredView(source, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    target.lv_fang_shi = finder.castView(view, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    view = finder.findRequiredView(source, R.id.lv_add, "field 'lv_add'");
    target.lv_add = finder.castView(view, R.id.lv_add, "field 'lv_add'");
    view = finder.findRequiredView(source, R.id.tv_empty1, "field 'tv_empty1'");
    target.tv_empty1 = finder.castView(view, R.id.tv_empty1, "field 'tv_empty1'");
    view = finder.findRequiredView(source, R.id.lv_debit, "field 'lv_debit'");
    target.lv_debit = finder.castView(view, R.id.lv_debit, "field 'lv_debit'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  /**
   * Drops every reference set in bind, so the target no longer holds its views; after this, any
   * use of the fields sees null.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tv_gs = null;
    target.iv_user = null;
    target.tv_first_name = null;
    target.tv_name = null;
    target.tv_bian_hao = null;
    target.tv_total = null;
    target.tv_total2 = null;
    target.tv_bei_zhu = null;
    target.lv_fang_shi = null;
    target.lv_add = null;
    target.tv_empty1 = null;
    target.lv_debit = null;
    target.tv_empty = null;
  }
}
