/*
 * Binds each of OrderDetail's thirteen view fields to its view by id and clears them again on
 * unbind. bind looks up each id in source, casts the view to the field's type and assigns it. The
 * string names the field in the error raised when the view is absent or of the wrong type. unbind
 * sets every bound field back to null.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class OrderDetail$$ViewBinder<T extends OrderDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; castView takes its type from the field being
    // assigned.
    View view;
    // findRequiredView fails rather than returning null, so once bind returns every field holds a
    // view.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_bian_hao, "field 'tv_bian_hao'");
    target.tv_bian_hao = finder.castView(view, R.id.tv_bian_hao, "field 'tv_bian_hao'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tv_order_date'");
    target.tv_order_date = finder.castView(view, R.id.tv_order_date, "field 'tv_order_date'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.tv_dian_hua, "field 'tv_dian_hua'");
    target.tv_dian_hua = finder.castView(view, R.id.tv_dian_hua, "field 'tv_dian_hua'");
    view = finder.findRequiredView(source, R.id.tv_di_zhi, "field 'tv_di_zhi'");
    target.tv_di_zhi = finder.castView(view, R.id.tv_di_zhi, "field 'tv_di_zhi'");
    view = finder.findRequiredView(source, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    target.tv_bei_zhu = finder.castView(view, R.id.tv_bei_zhu, "field 'tv_bei_zhu'");
    view = finder.findRequiredView(source, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    target.lv_fang_shi = finder.castView(view, R.id.lv_fang_shi, "field 'lv_fang_shi'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  /**
   * Nulling the fields drops the target's references to its views, so none of them may be used
   * after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tv_bian_hao = null;
    target.iv_user = null;
    target.tv_first_name = null;
    target.tv_name = null;
    target.tv_order_date = null;
    target.tv_status = null;
    target.tv_person = null;
    target.tv_dian_hua = null;
    target.tv_di_zhi = null;
    target.tv_bei_zhu = null;
    target.lv_fang_shi = null;
    target.lv_list = null;
  }
}
