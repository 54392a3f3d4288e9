/*
 * Fills the eight view fields of a CollectAdapter2.ViewHolder from a row and clears them again.
 * bind looks up each id through the ButterKnife Finder in the given source, then casts the view to
 * the field's declared type. unbind sets every field back to null, so the holder no longer refers
 * to any view of the row.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class CollectAdapter2$ViewHolder$$ViewBinder<T extends CollectAdapter2.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = (View) finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
        target.tv_jg = (TextView) finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
        view = (View) finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
        target.tv_gs = (TextView) finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
        view = (View) finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
        target.tv_sj = (TextView) finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
        view = (View) finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'");
        target.tv_sc = (TextView) finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
        view = (View) finder.findRequiredView(source, R.id.tv_xh, "field 'tv_xh'");
        target.tv_xh = (TextView) finder.castView(view, R.id.tv_xh, "field 'tv_xh'");
        view = (View) finder.findRequiredView(source, R.id.tv_dz, "field 'tv_dz'");
        target.tv_dz = (TextView) finder.castView(view, R.id.tv_dz, "field 'tv_dz'");
        view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
    }

    @Override
    public void unbind(T target) {
        target.tv_content = null;
        target.tv_jg = null;
        target.tv_gs = null;
        target.tv_sj = null;
        target.tv_sc = null;
        target.tv_xh = null;
        target.tv_dz = null;
        target.iv = null;
    }
}
