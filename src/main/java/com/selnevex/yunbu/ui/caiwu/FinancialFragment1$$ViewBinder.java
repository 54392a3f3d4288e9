/*
 * Binds the rl_empty field of a FinancialFragment1 to the view with ID rl_empty inside the given
 * source, and sets the field back to null on unbind.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FinancialFragment1$$ViewBinder<T extends FinancialFragment1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
        target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    }

    @Override public void unbind(T target) {
        target.rl_empty = null;
    }
}
