/*
 * Finds each view the activity binds by resource id, casts it to the field's type and assigns it,
 * and wires the search row's click to startSearch; unbind clears the same fields once the views
 * are no longer needed.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class SqListActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.SqListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if the id is absent from source, and each cast fails if the view has the
   * wrong type; the quoted description names the field or method in the resulting error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    target.loadMoreGridViewContainer = finder.castView(view, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.gv_param, "field 'gv_param'");
    target.gv_param = finder.castView(view, R.id.gv_param, "field 'gv_param'");
    view = finder.findRequiredView(source, R.id.hrl, "field 'hrl'");
    target.hrl = finder.castView(view, R.id.hrl, "field 'hrl'");
    view = finder.findRequiredView(source, R.id.v_right, "field 'v_right'");
    // v_right is declared as a plain View, so it is assigned without a cast.
    target.v_right = view;
    view = finder.findRequiredView(source, R.id.ll_search, "method 'startSearch'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap starts the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.startSearch();
      }
    });
  }

  /**
   * Nulls all seven view fields so the activity no longer holds its views; the click listener
   * stays attached to the search view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.gridview = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameLayout = null;
    target.gv_param = null;
    target.hrl = null;
    target.v_right = null;
  }
}
