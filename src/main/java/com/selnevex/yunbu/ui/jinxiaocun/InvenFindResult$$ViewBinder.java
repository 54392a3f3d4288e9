/*
 * Connects the six view fields of the inventory check result screen to their views when it is set
 * up, and clears them again when it is torn down.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class InvenFindResult$$ViewBinder<T extends InvenFindResult> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.et_js, "field 'et_js'");
        target.et_js = finder.castView(view, R.id.et_js, "field 'et_js'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
        target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
        target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
        target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
        view = finder.findRequiredView(source, R.id.ll_result, "field 'll_result'");
        target.ll_result = finder.castView(view, R.id.ll_result, "field 'll_result'");
    }

    @Override
    public void unbind(T target) {
        target.topBar = null;
        target.et_js = null;
        target.et_num = null;
        target.tv_unit = null;
        target.tv_result = null;
        target.ll_result = null;
    }
}
