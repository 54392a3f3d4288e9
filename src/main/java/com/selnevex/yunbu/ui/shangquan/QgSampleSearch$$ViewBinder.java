/*
 * Binds QgSampleSearch's result list, search box, clear icon, condition grid, horizontal scroller
 * and spacer view by id through ButterKnife's Finder. It also attaches debounced click listeners
 * that call clearText, back and searchSample. unbind clears the six fields that bind set.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class QgSampleSearch$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.QgSampleSearch> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Here the field name differs from the id: lv_qg is stored in listView, and later
        // v_qg_right is stored in v_right.
        view = finder.findRequiredView(source, R.id.lv_qg, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_qg, "field 'listView'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        // iv_cancel is both a stored field and the clear button.
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'clearText'");
        target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.clearText();
            }
        });
        view = finder.findRequiredView(source, R.id.gv_param, "field 'gv_param'");
        target.gv_param = finder.castView(view, R.id.gv_param, "field 'gv_param'");
        view = finder.findRequiredView(source, R.id.hrl, "field 'hrl'");
        target.hrl = finder.castView(view, R.id.hrl, "field 'hrl'");
        view = finder.findRequiredView(source, R.id.v_qg_right, "field 'v_right'");
        target.v_right = view;
        // The back and search buttons get listeners only, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'searchSample'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.searchSample();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.et_search = null;
        target.iv_cancel = null;
        target.gv_param = null;
        target.hrl = null;
        target.v_right = null;
    }
}
