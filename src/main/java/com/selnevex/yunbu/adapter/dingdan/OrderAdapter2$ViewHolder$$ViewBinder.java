/*
 * Connects each view field of OrderAdapter2.ViewHolder to the view with the same id in a row, and
 * clears them on unbind. ButterKnife.bind in that holder's constructor locates this class by name
 * and passes the row view as source. Every field assigned here carries a @Bind annotation with the
 * same id on the holder.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderAdapter2$ViewHolder$$ViewBinder<T extends OrderAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the nine fields, findRequiredView fails with the field's description if the id is
   * missing from source. castView fails the same way if the found view isn't of the field's
   * declared type. Binding therefore stops at the first mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.tv_zhuang_tai,"field \'tv_zhuang_tai\'");
    target.tv_zhuang_tai = finder.castView(view, R.id.tv_zhuang_tai, "field \'tv_zhuang_tai\'");
    view = finder.findRequiredView(source,R.id.tv_bh,"field \'tv_bh\'");
    target.tv_bh = finder.castView(view, R.id.tv_bh, "field \'tv_bh\'");
    view = finder.findRequiredView(source,R.id.tv_status,"field \'tv_status\'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field \'tv_status\'");
    view = finder.findRequiredView(source,R.id.tv_gs,"field \'tv_gs\'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field \'tv_gs\'");
    view = finder.findRequiredView(source,R.id.tv_time,"field \'tv_time\'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field \'tv_time\'");
    view = finder.findRequiredView(source,R.id.tv_money,"field \'tv_money\'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field \'tv_money\'");
    view = finder.findRequiredView(source,R.id.tv_first_name,"field \'tv_first_name\'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field \'tv_first_name\'");
    view = finder.findRequiredView(source,R.id.tv_name,"field \'tv_name\'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field \'tv_name\'");
    view = finder.findRequiredView(source,R.id.iv_user,"field \'iv_user\'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field \'iv_user\'");
  }

  /**
   * Nulls every bound field so the holder stops pointing at the row's views until bind runs again.
   */
  @Override public void unbind(T target) {

        target.tv_zhuang_tai = null;
        target.tv_bh = null;
        target.tv_status = null;
        target.tv_gs = null;
        target.tv_time = null;
        target.tv_money = null;
        target.tv_first_name = null;
        target.tv_name = null;
        target.iv_user = null;
  }
}
