/*
 * Binds FragmentSell's views and click handlers with Butter Knife. bind looks up each view by id
 * in source, casts it and stores it in the matching fragment field, then hangs debounced click
 * listeners on some of those views that forward to the fragment's handler methods. unbind only
 * nulls the stored fields.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class FragmentSell$$ViewBinder<T extends FragmentSell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rb_3, "field 'll_rb_3'");
    target.ll_rb_3 = finder.castView(view, R.id.ll_rb_3, "field 'll_rb_3'");
    view = finder.findRequiredView(source, R.id.ll_rb_2, "field 'll_rb_2'");
    target.ll_rb_2 = finder.castView(view, R.id.ll_rb_2, "field 'll_rb_2'");
    view = finder.findRequiredView(source, R.id.ll_rb_1, "field 'll_rb_1'");
    target.ll_rb_1 = finder.castView(view, R.id.ll_rb_1, "field 'll_rb_1'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'select_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    // Butter Knife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // double tap calls select_edit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_edit();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layyuan, "field 'tab_layyuan' and method 'select_tab_layyuan'");
    target.tab_layyuan = finder.castView(view, R.id.tab_layyuan, "field 'tab_layyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_tab_layyuan();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_address, "field 'tab_address' and method 'selectArea'");
    target.tab_address = finder.castView(view, R.id.tab_address, "field 'tab_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_leixing, "field 'tab_leixing' and method 'selectType'");
    target.tab_leixing = finder.castView(view, R.id.tab_leixing, "field 'tab_leixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectType();
      }
    });
    // tab_search has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tab_search, "method 'select_tab_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.select_tab_search();
      }
    });
  }

  /**
   * Clears the fields only; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.ll_rb_3 = null;
    target.ll_rb_2 = null;
    target.ll_rb_1 = null;
    target.iv_edit = null;
    target.tab_layyuan = null;
    target.tab_address = null;
    target.tab_leixing = null;
  }
}
