/*
 * Binds BjFragment1's three empty-state views to its annotated fields by looking each one up by id
 * in source and casting it to the field's type; unbind sets them to null again. findRequiredView
 * fails with the quoted field name when the layout has no such id, and castView fails the same way
 * when the view has the wrong type.
 */
package com.selnevex.yunbu.ui.baojia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class BjFragment1$$ViewBinder<T extends BjFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
        target.rl_empty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
        view = finder.findRequiredView(source, R.id.tv_empty_public, "field 'tv_empty_public'");
        target.tv_empty_public = (TextView) finder.castView(view, R.id.tv_empty_public, "field 'tv_empty_public'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
        target.iv_empty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    }

    @Override
    public void unbind(T target) {
        target.rl_empty = null;
        target.tv_empty_public = null;
        target.iv_empty = null;
    }
}
