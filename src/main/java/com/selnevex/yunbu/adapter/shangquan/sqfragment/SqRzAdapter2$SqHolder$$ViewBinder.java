/*
 * Fills an SqRzAdapter2.SqHolder's tv, iv and ll fields from the views with those IDs under the
 * source, and casts each one to its field's type; unbind sets the three fields back to null.
 */
package com.selnevex.yunbu.adapter.shangquan.sqfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqRzAdapter2$SqHolder$$ViewBinder<T extends SqRzAdapter2.SqHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup fails, naming the quoted field, if the ID is absent from the source.
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
    }

    @Override public void unbind(T target) {
        target.tv = null;
        target.iv = null;
        target.ll = null;
    }
}
