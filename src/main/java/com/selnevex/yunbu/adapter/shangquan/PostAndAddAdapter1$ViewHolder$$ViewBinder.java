/*
 * Binds a PostAndAddAdapter1.ViewHolder to its row. It finds iv_reduce as an ImageView,
 * tv_add_param as a TextView and ll_add_param as a LinearLayout, each by required id, and casts
 * each to its field type. A missing id or a view of another type makes bind fail. unbind sets all
 * three fields back to null.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class PostAndAddAdapter1$ViewHolder$$ViewBinder<T extends PostAndAddAdapter1.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_reduce, "field 'iv_reduce'");
        target.iv_reduce = (ImageView) finder.castView(view, R.id.iv_reduce, "field 'iv_reduce'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_param, "field 'tv_add_param'");
        target.tv_add_param = (TextView) finder.castView(view, R.id.tv_add_param, "field 'tv_add_param'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_param, "field 'll_add_param'");
        target.ll_add_param = (LinearLayout) finder.castView(view, R.id.ll_add_param, "field 'll_add_param'");
    }

    @Override
    public void unbind(T target) {
        target.iv_reduce = null;
        target.tv_add_param = null;
        target.ll_add_param = null;
    }
}
