/*
 * Connects SelectPutStroage's view fields to the views in its layout. bind finds each id in
 * source, casts it to the field's type and stores it on target, and unbind clears the same ten
 * fields. No click listeners are attached here; the activity sets its own.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Generic over T so it can fill the fields of any SelectPutStroage subclass.
 */
public class SelectPutStroage$$ViewBinder<T extends SelectPutStroage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error that names the field through the description string.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    // ll_detail_list is bound as a LinearLayout and later takes the click that opens the edit
    // dialog.
    view = finder.findRequiredView(source, R.id.ll_detail_list, "field 'll_detail_list'");
    target.ll_detail_list = finder.castView(view, R.id.ll_detail_list, "field 'll_detail_list'");
    view = finder.findRequiredView(source, R.id.tv_scan_code_put, "field 'tv_scan_code_put'");
    target.tv_scan_code_put = finder.castView(view, R.id.tv_scan_code_put, "field 'tv_scan_code_put'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    view = finder.findRequiredView(source, R.id.tv_product_js, "field 'tv_product_js'");
    target.tv_product_js = finder.castView(view, R.id.tv_product_js, "field 'tv_product_js'");
    view = finder.findRequiredView(source, R.id.tv_bad_pro_js, "field 'tv_bad_pro_js'");
    target.tv_bad_pro_js = finder.castView(view, R.id.tv_bad_pro_js, "field 'tv_bad_pro_js'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // iv_select_storage is bound as an ImageView, matching its declaration in the activity; the
    // other views besides the top bar and the list row are TextViews.
    view = finder.findRequiredView(source, R.id.iv_select_storage, "field 'iv_select_storage'");
    target.iv_select_storage = finder.castView(view, R.id.iv_select_storage, "field 'iv_select_storage'");
    view = finder.findRequiredView(source, R.id.tv_bad_pro_num, "field 'tv_bad_pro_num'");
    target.tv_bad_pro_num = finder.castView(view, R.id.tv_bad_pro_num, "field 'tv_bad_pro_num'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tv_product_num'");
    target.tv_product_num = finder.castView(view, R.id.tv_product_num, "field 'tv_product_num'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.ll_detail_list = null;
    target.tv_scan_code_put = null;
    target.tv_customer_name = null;
    target.tv_product_js = null;
    target.tv_bad_pro_js = null;
    target.tv_time = null;
    target.iv_select_storage = null;
    target.tv_bad_pro_num = null;
    target.tv_product_num = null;
  }
}
