/*
 * Connects the tv_mb and tv_mb_name fields of a SqCsSearchParamAdapter row holder to their views
 * in the row, and clears them again on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchCs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqCsSearchParamAdapter$XjHolder$$ViewBinder<T extends SqCsSearchParamAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is missing from the row,
        // so bind either sets both fields or fails.
        view = finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
        target.tv_mb = finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
        view = finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
        target.tv_mb_name = finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder stop referencing the row's views.
        target.tv_mb = null;
        target.tv_mb_name = null;
    }
}
