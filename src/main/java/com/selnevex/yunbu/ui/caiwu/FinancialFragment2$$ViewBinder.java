/*
 * Looks up the three empty-state views (rl_empty, tv_empty_public and iv_empty) by ID in the given
 * source and casts each one into its field on a FinancialFragment2. On unbind it sets all three
 * fields back to null.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FinancialFragment2$$ViewBinder<T extends FinancialFragment2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so binding fails if any of the three IDs is missing from the
        // source layout.
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
        target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
        view = finder.findRequiredView(source, R.id.tv_empty_public, "field 'tv_empty_public'");
        target.tv_empty_public = finder.castView(view, R.id.tv_empty_public, "field 'tv_empty_public'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
        target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    }

    @Override public void unbind(T target) {
        target.rl_empty = null;
        target.tv_empty_public = null;
        target.iv_empty = null;
    }
}
