/*
 * Connects each view field of OrderAdapter1.ViewHolder to the view with the same id inside one
 * row, and clears those fields again. ButterKnife.bind, called from the holder's constructor,
 * finds this class by the name ending in $$ViewBinder and calls bind with the row view as source.
 * unbind is the matching teardown.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderAdapter1$ViewHolder$$ViewBinder<T extends OrderAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails, naming the field, when source has no view
   * with that id. castView then converts the view to the field's declared TextView or ImageView
   * type. A row missing any of these nine ids therefore stops binding at the first missing one.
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
   * Sets all nine fields back to null so the holder no longer holds the row's views; code reading
   * them afterwards needs bind to run again.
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
