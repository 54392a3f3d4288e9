/*
 * Wires PostAndAddSuppliers1's views through ButterKnife. bind finds the top bar, the add row and
 * the parameter list by id and casts them into the target's fields. It routes taps on the add row
 * to addSuppliers through a listener that ignores rapid repeat taps. unbind clears the three
 * fields.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class PostAndAddSuppliers1$$ViewBinder<T extends PostAndAddSuppliers1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field in the error raised when its view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBarView'");
    target.topBarView = finder.<TopBarView>castView(view, R.id.topbar, "field 'topBarView'");
    view = finder.findRequiredView(source, R.id.lll_add_params, "field 'lll_add_params' and method 'addSuppliers'");
    target.lll_add_params = finder.<LinearLayout>castView(view, R.id.lll_add_params, "field 'lll_add_params'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addSuppliers();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_params, "field 'lv_params'");
    target.lv_params = finder.<CustomListView>castView(view, R.id.lv_params, "field 'lv_params'");
  }

  @Override public void unbind(T target) {
    target.topBarView = null;
    target.lll_add_params = null;
    target.lv_params = null;
  }
}
