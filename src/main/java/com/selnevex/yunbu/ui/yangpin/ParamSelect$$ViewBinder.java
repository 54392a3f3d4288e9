/*
 * Binds the parameter chooser's top bar, toggle arrow, option list, the two toggle sections and
 * the custom name and value fields. bind looks up each required view by id, casts it and stores it
 * on the target, and unbind nulls all seven references.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ParamSelect$$ViewBinder<T extends ParamSelect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.iv_param, "field 'iv_param'");
    target.iv_param = (ImageView) finder.castView(view, R.id.iv_param, "field 'iv_param'");
    // The list_param id is bound to the field named paramLv, and that field name is what the
    // lookup's description string reports if the view is missing.
    view = finder.findRequiredView(source, R.id.list_param, "field 'paramLv'");
    target.paramLv = (ListView) finder.castView(view, R.id.list_param, "field 'paramLv'");
    view = finder.findRequiredView(source, R.id.ll_des_param, "field 'll_des_param'");
    target.ll_des_param = (LinearLayout) finder.castView(view, R.id.ll_des_param, "field 'll_des_param'");
    view = finder.findRequiredView(source, R.id.ll_des, "field 'll_des'");
    target.ll_des = (LinearLayout) finder.castView(view, R.id.ll_des, "field 'll_des'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_param, "field 'et_param'");
    target.et_param = (EditText) finder.castView(view, R.id.et_param, "field 'et_param'");
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.iv_param = null;
    target.paramLv = null;
    target.ll_des_param = null;
    target.ll_des = null;
    target.et_name = null;
    target.et_param = null;
  }
}
