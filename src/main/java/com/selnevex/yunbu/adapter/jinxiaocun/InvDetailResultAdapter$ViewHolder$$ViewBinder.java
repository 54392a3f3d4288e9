/*
 * Binds the seven views of an inspection-result row to their holder fields and clears them again
 * on unbind. The ids looked up here must exist in the row layout and match the holder's Bind
 * annotations, since ButterKnife.bind on the holder reaches this class by its name.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class InvDetailResultAdapter$ViewHolder$$ViewBinder<T extends InvDetailResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one after another. A missing id or a view of the wrong type stops binding with an
   * error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_js, "field 'tv_product_js'");
    target.tv_product_js = finder.castView(view, R.id.tv_product_js, "field 'tv_product_js'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tv_product_num'");
    target.tv_product_num = finder.castView(view, R.id.tv_product_num, "field 'tv_product_num'");
    view = finder.findRequiredView(source, R.id.tv_bad_pro_js, "field 'tv_bad_pro_js'");
    target.tv_bad_pro_js = finder.castView(view, R.id.tv_bad_pro_js, "field 'tv_bad_pro_js'");
    view = finder.findRequiredView(source, R.id.tv_bad_pro_num, "field 'tv_bad_pro_num'");
    target.tv_bad_pro_num = finder.castView(view, R.id.tv_bad_pro_num, "field 'tv_bad_pro_num'");
    view = finder.findRequiredView(source, R.id.iv_detail_edit, "field 'iv_detail_edit'");
    target.iv_detail_edit = finder.castView(view, R.id.iv_detail_edit, "field 'iv_detail_edit'");
    view = finder.findRequiredView(source, R.id.ll_pro_detail, "field 'll_pro_detail'");
    target.ll_pro_detail = finder.castView(view, R.id.ll_pro_detail, "field 'll_pro_detail'");
  }

  /**
   * Nulls each field that bind set, so the holder releases its row views.
   */
  @Override public void unbind(T target) {
    target.tv_product_name = null;
    target.tv_product_js = null;
    target.tv_product_num = null;
    target.tv_bad_pro_js = null;
    target.tv_bad_pro_num = null;
    target.iv_detail_edit = null;
    target.ll_pro_detail = null;
  }
}
