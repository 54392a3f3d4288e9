/*
 * Connects the views of an inflated layout to the fields and click handlers of a SqSellFbSearch
 * screen. bind looks up each view by resource id in source through finder, casts it to the field's
 * type and stores it on target. Three of the views also get a debouncing click listener that calls
 * a method on target. unbind clears the same eight fields that bind assigned.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;

import com.selnevex.yunbu.R;

public class SqSellFbSearch$$ViewBinder<T extends com.selnevex.yunbu.ui.shangquan.SqSellFbSearch> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent; the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    target.loadMoreGridViewContainer = finder.castView(view, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // iv_cancel is both stored and clickable, so one lookup serves the field and the listener that
    // calls clearText.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'clearText'");
    target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearText();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_param, "field 'gv_param'");
    target.gv_param = finder.castView(view, R.id.gv_param, "field 'gv_param'");
    view = finder.findRequiredView(source, R.id.hrl, "field 'hrl'");
    target.hrl = finder.castView(view, R.id.hrl, "field 'hrl'");
    view = finder.findRequiredView(source, R.id.v_search_right, "field 'v_right'");
    // v_right is declared as a plain View, so it is stored without a cast.
    target.v_right = view;
    // iv_back and tv_search are only click targets, so their views are not kept on target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'searchSample'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.searchSample();
        }
      });
  }

  /**
   * Drops the target's references to every field bind assigned, so the activity no longer holds
   * these views.
   */
  @Override public void unbind(T target) {
    target.gridview = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameLayout = null;
    target.et_search = null;
    target.iv_cancel = null;
    target.gv_param = null;
    target.hrl = null;
    target.v_right = null;
  }
}
