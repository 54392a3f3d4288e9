/*
 * Connects each view field of OrderAdapter3.ViewHolder to the matching view in a row, and clears
 * them again on unbind. Besides the nine fields the other order holders have, this one also binds
 * tv_je and tv_yuan. ButterKnife.bind in the holder's constructor finds this class by name and
 * passes the row view as source.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class OrderAdapter3$ViewHolder$$ViewBinder<T extends OrderAdapter3.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the eleven fields is found with findRequiredView, which fails with the field's
   * description when the id is absent. castView then converts the view to the declared type. The
   * row layout must therefore contain all eleven ids, including tv_je and tv_yuan.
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
    view = finder.findRequiredView(source,R.id.tv_je,"field \'tv_je\'");
    target.tv_je = finder.castView(view, R.id.tv_je, "field \'tv_je\'");
    view = finder.findRequiredView(source,R.id.tv_yuan,"field \'tv_yuan\'");
    target.tv_yuan = finder.castView(view, R.id.tv_yuan, "field \'tv_yuan\'");
    view = finder.findRequiredView(source,R.id.iv_user,"field \'iv_user\'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field \'iv_user\'");
  }

  /**
   * Resets all eleven fields to null so the holder drops its references to the row's views; bind
   * must run again before getView can use them.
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
        target.tv_je = null;
        target.tv_yuan = null;
        target.iv_user = null;
  }
}
