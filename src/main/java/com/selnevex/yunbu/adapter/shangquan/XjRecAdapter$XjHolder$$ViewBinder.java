/*
 * Connects the tv and iv fields of an XjRecAdapter row holder to the views in its row, and clears
 * both on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class XjRecAdapter$XjHolder$$ViewBinder<T extends XjRecAdapter.XjHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, if the id is missing, so both fields
        // are set after a successful bind.
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the row's views.
        target.tv = null;
        target.iv = null;
    }
}
