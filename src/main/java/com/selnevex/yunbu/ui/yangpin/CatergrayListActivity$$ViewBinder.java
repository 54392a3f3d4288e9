/*
 * Wires CatergrayListActivity's four annotated view fields to their layout views and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class CatergrayListActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.CatergrayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so all four ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
        target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
        view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
        target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
        view = finder.findRequiredView(source, R.id.lv3, "field 'lv3'");
        target.lv3 = finder.castView(view, R.id.lv3, "field 'lv3'");
    }

    @Override
    public void unbind(T target) {
        target.topbar = null;
        target.lv1 = null;
        target.lv2 = null;
        target.lv3 = null;
    }
}
