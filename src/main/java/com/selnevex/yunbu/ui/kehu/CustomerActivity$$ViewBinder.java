/*
 * Copies views from the layout source into seven fields of a CustomerActivity and routes clicks on
 * tv_add to its add() method. bind must run before the activity touches those fields. unbind
 * clears the same seven fields afterwards.
 */
package com.selnevex.yunbu.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted description appears in
        // that error. Each lookup is followed by castView, which converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.customertype, "field 'customertype'");
        target.customertype = finder.castView(view, R.id.customertype, "field 'customertype'");
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        // empty is declared as a plain View, so it is stored without a cast.
        target.empty = view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
        target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // One lookup serves both the field and the click binding, so the description names both.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'add'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
        // The debouncing listener ignores rapid repeat taps, so quick double taps do not open
        // AddCustomerActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.add();
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listener set in bind stays on the
     * view.
     */
    @Override public void unbind(T target) {
        target.topbar = null;
        target.listview = null;
        target.customertype = null;
        target.empty = null;
        target.iv_empty = null;
        target.tv_content = null;
        target.tv_add = null;
    }
}
