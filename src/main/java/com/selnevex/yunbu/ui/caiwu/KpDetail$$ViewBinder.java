/*
 * Finds twelve views of KpDetail by resource id and stores them in its fields: the top bar, the
 * avatar image and initial, text fields for the invoice, and two CustomListView lists with their
 * empty text. unbind sets every one of those fields back to null.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class KpDetail$$ViewBinder<T extends KpDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View holds each lookup in turn. Each findRequiredView call fails with its quoted
    // field description when the id is missing, and castView converts the result to the field's
    // declared type, such as CustomListView for lv_fang_shi and lv_list.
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
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views; any later access to
    // these fields finds null.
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
    target.lv_list = null;
    target.tv_empty = null;
  }
}
