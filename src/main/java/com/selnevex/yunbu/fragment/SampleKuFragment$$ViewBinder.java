/*
 * Binds SampleKuFragment's grid, load-more container, pull-to-refresh frame and empty placeholder
 * by id, and forwards debounced clicks on addPro to the fragment's addPro method. unbind clears
 * the four fields and leaves the click listener on its view.
 */
package com.selnevex.yunbu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SampleKuFragment$$ViewBinder<T extends com.selnevex.yunbu.fragment.SampleKuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // The result is cast to the exact view class, so a layout that uses another widget type for
    // this id fails here.
    target.gridview = (GridViewWithHeaderAndFooter) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    target.loadMoreGridViewContainer = (LoadMoreGridViewContainer) finder.castView(view, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // Kept as a plain View, so no cast is needed.
    target.empty = view;
    // addPro gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.addPro, "method 'addPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.addPro();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameLayout = null;
    target.empty = null;
  }
}
