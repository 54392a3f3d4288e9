/*
 * Connects the fragment's header views to its fields and click handlers. bind looks up each view
 * by id in the source, casts it and assigns it to the matching field of the target. The area, type
 * and search headers also get click listeners that call the fragment's handlers. unbind clears
 * every field that bind set.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FragmentRenZheng$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentRenZheng>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the layout lacks the id, the finder fails, using the quoted
        // description in its message.
        view = finder.findRequiredView(source, R.id.ll_rb_1, "field 'll_rb_1'");
        target.ll_rb_1 = finder.castView(view, R.id.ll_rb_1, "field 'll_rb_1'");
        view = finder.findRequiredView(source, R.id.ll_rb_2, "field 'll_rb_2'");
        target.ll_rb_2 = finder.castView(view, R.id.ll_rb_2, "field 'll_rb_2'");
        view = finder.findRequiredView(source, R.id.ll_rb_3, "field 'll_rb_3'");
        target.ll_rb_3 = finder.castView(view, R.id.ll_rb_3, "field 'll_rb_3'");
        view = finder.findRequiredView(source, R.id.tab_qytype, "field 'tab_qytype' and method 'select_type'");
        target.tab_qytype = finder.castView(view, R.id.tab_qytype, "field 'tab_qytype'");
        // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
        // handled, so a quick double tap opens one popup, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0
                    )
                    {
                        target.select_type();
                    }
                });
        view = finder.findRequiredView(source, R.id.tab_search, "field 'tab_search' and method 'select_tab_search'");
        target.tab_search = finder.castView(view, R.id.tab_search, "field 'tab_search'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0
                    )
                    {
                        target.select_tab_search();
                    }
                });
        // The view with id iv_edit is stored in the field named iv. The description string names
        // that field.
        view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv_edit, "field 'iv'");
        view = finder.findRequiredView(source, R.id.tab_diqu, "field 'tab_diqu' and method 'selectArea'");
        target.tab_diqu = finder.castView(view, R.id.tab_diqu, "field 'tab_diqu'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0
                    )
                    {
                        target.selectArea();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment outlive its layout without holding its views; no
        // click listeners are removed here.
        target.ll_rb_1 = null;
        target.ll_rb_2 = null;
        target.ll_rb_3 = null;
        target.tab_qytype = null;
        target.tab_search = null;
        target.iv = null;
        target.tab_diqu = null;
    }
}
