/*
 * When ButterKnife.bind runs, binds ProvinceCityListActivity's top bar and two list views to its
 * fields by view id, and findRequiredView fails if any of them is missing.
 */
package com.selnevex.yunbu.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class ProvinceCityListActivity$$ViewBinder<T extends ProvinceCityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.provincelist, "field 'provincelist'");
    target.provincelist = finder.castView(view, R.id.provincelist, "field 'provincelist'");
    view = finder.findRequiredView(source, R.id.citylist, "field 'citylist'");
    target.citylist = finder.castView(view, R.id.citylist, "field 'citylist'");
  }

  /**
   * Nulls the same three fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.provincelist = null;
    target.citylist = null;
  }
}
