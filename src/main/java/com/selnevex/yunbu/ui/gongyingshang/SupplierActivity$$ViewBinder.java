/*
 * Binds the supplier screen's views from a layout source into the target activity's fields and
 * wires the add button's click to the activity's add() method; unbind clears those same fields so
 * the activity stops holding the views.
 */
package com.selnevex.yunbu.ui.gongyingshang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class SupplierActivity$$ViewBinder<T extends SupplierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here, with the quoted
    // description naming the field.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.layout_supplieryewu, "field 'layout_supplieryewu'");
    target.layout_supplieryewu = finder.castView(view, R.id.layout_supplieryewu, "field 'layout_supplieryewu'");
    view = finder.findRequiredView(source, R.id.supplieryewu, "field 'supplieryewu'");
    target.supplieryewu = finder.castView(view, R.id.supplieryewu, "field 'supplieryewu'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // The empty field is declared as a plain View, so no cast is needed.
    target.empty = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // Clicks on tv_add pass through a debouncing listener, so taps in quick succession do not each
    // call add().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.add();
      }
    });
  }

  /**
   * Resets the eight fields set in bind; the click listener set on tv_add is not removed here.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.listview = null;
    target.layout_supplieryewu = null;
    target.supplieryewu = null;
    target.empty = null;
    target.iv_empty = null;
    target.tv_content = null;
    target.tv_add = null;
  }
}
