/*
 * Connects QgRecordActivity's views to its fields and click handlers through ButterKnife's Finder.
 * bind looks up each view in source by resource id, casts it to the field's type and stores it on
 * target, and gives the clickable ones a DebouncingOnClickListener that calls the matching
 * activity method. The two tab pairs and iv_back get listeners, while the underline views, logo
 * and text fields are only stored. unbind clears the same eleven fields that bind assigns.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class QgRecordActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.QgRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null: when the id is absent from source, ButterKnife
        // raises an error whose message quotes this field and method description.
        view = finder.findRequiredView(source, R.id.tv_left1, "field 'tv_left1' and method 'onLeftClick'");
        target.tv_left1 = finder.castView(view, R.id.tv_left1, "field 'tv_left1'");
        // The debouncing listener ignores a click that arrives before its re-enable has run on the
        // main thread, so a quick double tap calls onLeftClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onLeftClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right1, "field 'tv_right1' and method 'onRightClick'");
        target.tv_right1 = finder.castView(view, R.id.tv_right1, "field 'tv_right1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onRightClick();
            }
        });
        // The second pair repeats the tabs, and its handlers highlight the same tab in both pairs
        // as the first pair's handlers do.
        view = finder.findRequiredView(source, R.id.tv_left2, "field 'tv_left2' and method 'onLeftClick2'");
        target.tv_left2 = finder.castView(view, R.id.tv_left2, "field 'tv_left2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onLeftClick2();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onRightClick2'");
        target.tv_right2 = finder.castView(view, R.id.tv_right2, "field 'tv_right2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onRightClick2();
            }
        });
        // The v_* fields are plain View, so the found view is stored without castView.
        view = finder.findRequiredView(source, R.id.v_left1, "field 'v_left1'");
        target.v_left1 = view;
        view = finder.findRequiredView(source, R.id.v_right1, "field 'v_right1'");
        target.v_right1 = view;
        view = finder.findRequiredView(source, R.id.v_left2, "field 'v_left2'");
        target.v_left2 = view;
        view = finder.findRequiredView(source, R.id.v_right2, "field 'v_right2'");
        target.v_right2 = view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
        target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
        target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
        // iv_back has no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_left1 = null;
        target.tv_right1 = null;
        target.tv_left2 = null;
        target.tv_right2 = null;
        target.v_left1 = null;
        target.v_right1 = null;
        target.v_left2 = null;
        target.v_right2 = null;
        target.iv_logo = null;
        target.tv_company = null;
        target.tv_title_name = null;
    }
}
