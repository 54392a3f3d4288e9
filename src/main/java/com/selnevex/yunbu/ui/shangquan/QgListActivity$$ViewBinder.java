/*
 * Binds the activity layout's views to the matching fields of a QgListActivity and wires the
 * search row's click to its startSearch method; unbind clears those fields again.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class QgListActivity$$ViewBinder<T extends QgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // field name appears in the error instead of a null field turning up later.
    view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    view = (View) finder.findRequiredView(source, R.id.load_more_listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.load_more_listview, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.gv_param, "field 'gv_param'");
    target.gv_param = (GridView) finder.castView(view, R.id.gv_param, "field 'gv_param'");
    view = (View) finder.findRequiredView(source, R.id.hrl, "field 'hrl'");
    target.hrl = (HorizontalScrollView) finder.castView(view, R.id.hrl, "field 'hrl'");
    view = (View) finder.findRequiredView(source, R.id.v_right, "field 'v_right'");
    target.v_right = view;
    view = (View) finder.findRequiredView(source, R.id.ll_search, "method 'startSearch'");
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startSearch();
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.listView = null;
    target.gv_param = null;
    target.hrl = null;
    target.v_right = null;
  }
}
