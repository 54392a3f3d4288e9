/*
 * Butter Knife binder that fills the supplier details screen's annotated view fields and wires its
 * two clickable rows. bind() looks up every view by resource id on the given source, casts it to
 * the field's declared type and stores it on the target. Only the business-type row and the region
 * row get click listeners, and both forward to the target's single OnClick(View) handler, which
 * switches on the view id. unbind() clears the same fields, so it must run only after bind().
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

/**
 * Bound to the details activity type, so every field it writes must be visible to this package,
 * which is why the activity's bound fields are package-private.
 */
public class BusinessSupplierDetailsActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.BusinessSupplierDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and the quoted description
        // names the field in that error, so a layout missing any of these ids breaks screen
        // creation instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
        target.layout_kehumingcheng = finder.castView(view, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
        view = finder.findRequiredView(source, R.id.kehumingcheng, "field 'kehumingcheng'");
        target.kehumingcheng = finder.castView(view, R.id.kehumingcheng, "field 'kehumingcheng'");
        // The description names both the field and the method because this view is also the click
        // source for OnClick.
        view = finder.findRequiredView(source, R.id.layout_yewu, "field 'layout_yewu' and method 'OnClick'");
        target.layout_yewu = finder.castView(view, R.id.layout_yewu, "field 'layout_yewu'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {

                    // DebouncingOnClickListener drops taps that arrive before its earlier click
                    // has been handled, so a fast double tap on the row cannot open the
                    // business-type dialog or its fetch twice.
                    @Override
                    public void doClick(View view) {
                        // The tapped view is passed through unchanged so OnClick can tell the rows
                        // apart by getId().
                        target.OnClick(view);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.yewu, "field 'yewu'");
        target.yewu = finder.castView(view, R.id.yewu, "field 'yewu'");
        view = finder.findRequiredView(source, R.id.yewujiantou, "field 'yewujiantou'");
        target.yewujiantou = finder.castView(view, R.id.yewujiantou, "field 'yewujiantou'");
        view = finder.findRequiredView(source, R.id.quyujiantou, "field 'quyujiantou'");
        target.quyujiantou = finder.castView(view, R.id.quyujiantou, "field 'quyujiantou'");
        view = finder.findRequiredView(source, R.id.lianxiren, "field 'lianxiren'");
        target.lianxiren = finder.castView(view, R.id.lianxiren, "field 'lianxiren'");
        view = finder.findRequiredView(source, R.id.layout_lianxiren, "field 'layout_lianxiren'");
        target.layout_lianxiren = finder.castView(view, R.id.layout_lianxiren, "field 'layout_lianxiren'");
        view = finder.findRequiredView(source, R.id.lianxidianhua, "field 'lianxidianhua'");
        target.lianxidianhua = finder.castView(view, R.id.lianxidianhua, "field 'lianxidianhua'");
        view = finder.findRequiredView(source, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
        target.layout_lianxidianhua = finder.castView(view, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
        view = finder.findRequiredView(source, R.id.dianziyoujian, "field 'dianziyoujian'");
        target.dianziyoujian = finder.castView(view, R.id.dianziyoujian, "field 'dianziyoujian'");
        view = finder.findRequiredView(source, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
        target.layout_dianziyoujian = finder.castView(view, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
        view = finder.findRequiredView(source, R.id.chuanzhen, "field 'chuanzhen'");
        target.chuanzhen = finder.castView(view, R.id.chuanzhen, "field 'chuanzhen'");
        view = finder.findRequiredView(source, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
        target.layout_chuanzhen = finder.castView(view, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
        view = finder.findRequiredView(source, R.id.kehuquyu, "field 'kehuquyu'");
        target.kehuquyu = finder.castView(view, R.id.kehuquyu, "field 'kehuquyu'");
        // Same pattern as the business-type row: the region row is both a bound field and the
        // second click source routed to OnClick.
        view = finder.findRequiredView(source, R.id.layout_kehuquyu, "field 'layout_kehuquyu' and method 'OnClick'");
        target.layout_kehuquyu = finder.castView(view, R.id.layout_kehuquyu, "field 'layout_kehuquyu'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
        target.layout_address = finder.castView(view, R.id.layout_address, "field 'layout_address'");
        view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
        target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
        view = finder.findRequiredView(source, R.id.layout_beizhu, "field 'layout_beizhu'");
        target.layout_beizhu = finder.castView(view, R.id.layout_beizhu, "field 'layout_beizhu'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind() is nulled here so the target holds no references to views after
        // unbinding.
        target.topbar = null;
        target.layout_kehumingcheng = null;
        target.kehumingcheng = null;
        target.layout_yewu = null;
        target.yewu = null;
        target.yewujiantou = null;
        target.quyujiantou = null;
        target.lianxiren = null;
        target.layout_lianxiren = null;
        target.lianxidianhua = null;
        target.layout_lianxidianhua = null;
        target.dianziyoujian = null;
        target.layout_dianziyoujian = null;
        target.chuanzhen = null;
        target.layout_chuanzhen = null;
        target.kehuquyu = null;
        target.layout_kehuquyu = null;
        target.address = null;
        target.layout_address = null;
        target.beizhu = null;
        target.layout_beizhu = null;
    }
}
