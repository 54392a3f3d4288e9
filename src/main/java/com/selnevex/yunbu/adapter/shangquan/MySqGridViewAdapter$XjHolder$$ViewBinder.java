/*
 * Binds the two TextView fields of a MySqGridViewAdapter.XjHolder, tv_mb and tv_mb_name, by
 * required id lookup and cast, and unbind sets both back to null. If the row layout lacks either
 * id, bind fails with that field's name in the message.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class MySqGridViewAdapter$XjHolder$$ViewBinder<T extends MySqGridViewAdapter.XjHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_mb, "field 'tv_mb'");
        target.tv_mb = (TextView) finder.castView(view, R.id.tv_mb, "field 'tv_mb'");
        view = (View) finder.findRequiredView(source, R.id.tv_mb_name, "field 'tv_mb_name'");
        target.tv_mb_name = (TextView) finder.castView(view, R.id.tv_mb_name, "field 'tv_mb_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_mb = null;
        target.tv_mb_name = null;
    }
}
