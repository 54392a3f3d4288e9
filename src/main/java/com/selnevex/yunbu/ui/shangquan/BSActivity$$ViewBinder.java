/*
 * Binds the six views of the supplier-selection screen into BSActivity's fields by resource id:
 * top bar, list, business row, side index bar, centre hint and search box. unbind nulls them
 * again. Lookups go through ButterKnife's Finder, which fails when a required id is absent or has
 * the wrong type.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.Suppierstest.SideBar;
import com.selnevex.yunbu.views.TopBarView;

public class BSActivity$$ViewBinder<T extends BSActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind(this) in BSActivity.onCreate, before inittopbar and init use
   * these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.layout_supplieryewu, "field 'layout_supplieryewu'");
    target.layout_supplieryewu = finder.castView(view, R.id.layout_supplieryewu, "field 'layout_supplieryewu'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.centerHintTv, "field 'centerHintTv'");
    target.centerHintTv = finder.castView(view, R.id.centerHintTv, "field 'centerHintTv'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
  }

  /**
   * Clears every bound field, so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.listview = null;
    target.layout_supplieryewu = null;
    target.sidebar = null;
    target.centerHintTv = null;
    target.edt_search = null;
  }
}
