/*
 * Connects the ll_mb layout and the tv_mb and tv_mb_name text views of an XjGvAdapter2 row holder
 * to the row's views, and clears all three on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class XjGvAdapter2$XjHolder$$ViewBinder<T extends XjGvAdapter2.XjHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView throws, naming the quoted field, if its id is missing, so the
        // holder's three fields are all set once bind returns.
        view = finder.findRequiredView(source, R.id.ll_mb, "field 'll_mb'");
        target.ll_mb = finder.castView(view, R.id.ll_mb, "field 'll_mb'");
        view = finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
        target.tv_mb = finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
        view = finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
        target.tv_mb_name = finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all three fields releases the holder's references to the row's views.
        target.ll_mb = null;
        target.tv_mb = null;
        target.tv_mb_name = null;
    }
}
