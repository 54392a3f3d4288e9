/*
 * Connects a FragmentBuy to the views of its layout. bind finds each required view by id in the
 * source, casts it into the matching target field, and on four header tabs installs a debounced
 * click listener that calls the target's handler. unbind nulls the same nine fields, but the
 * listeners set in bind stay on the views.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class FragmentBuy$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the next lookup
    // overwrites it.
    View view;
    // A required lookup fails with the quoted description when the id is missing, so after bind
    // none of these fields is null.
    view = finder.findRequiredView(source, R.id.ll_rb_4, "field 'll_rb_4'");
    target.ll_rb_4 = finder.castView(view, R.id.ll_rb_4, "field 'll_rb_4'");
    view = finder.findRequiredView(source, R.id.ll_rb_3, "field 'll_rb_3'");
    target.ll_rb_3 = finder.castView(view, R.id.ll_rb_3, "field 'll_rb_3'");
    view = finder.findRequiredView(source, R.id.ll_rb_2, "field 'll_rb_2'");
    target.ll_rb_2 = finder.castView(view, R.id.ll_rb_2, "field 'll_rb_2'");
    view = finder.findRequiredView(source, R.id.ll_rb_1, "field 'll_rb_1'");
    target.ll_rb_1 = finder.castView(view, R.id.ll_rb_1, "field 'll_rb_1'");
    view = finder.findRequiredView(source, R.id.tab_leixing, "field 'tab_leixing' and method 'tab_leixing'");
    target.tab_leixing = finder.castView(view, R.id.tab_leixing, "field 'tab_leixing'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs tab_leixing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab_leixing();
      }
    });
    // The handler name differs from the field name, and the quoted string carries both for the
    // error message.
    view = finder.findRequiredView(source, R.id.tab_layyuan, "field 'tab_layyuan' and method 'select_tab_layyuan'");
    target.tab_layyuan = finder.castView(view, R.id.tab_layyuan, "field 'tab_layyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_tab_layyuan();
      }
    });
    // No listener is set for iv_edit here; FragmentBuy attaches its own onClick in initData.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view = finder.findRequiredView(source, R.id.tab_address, "field 'tab_address' and method 'selectArea'");
    target.tab_address = finder.castView(view, R.id.tab_address, "field 'tab_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_search, "field 'tab_search' and method 'select_tab_search'");
    target.tab_search = finder.castView(view, R.id.tab_search, "field 'tab_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_tab_search();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_rb_4 = null;
    target.ll_rb_3 = null;
    target.ll_rb_2 = null;
    target.ll_rb_1 = null;
    target.tab_leixing = null;
    target.tab_layyuan = null;
    target.iv_edit = null;
    target.tab_address = null;
    target.tab_search = null;
  }
}
