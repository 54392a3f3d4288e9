/*
 * Connects the views of a SqSampleSearch screen to its fields and click methods through
 * ButterKnife's Finder, and clears those fields again. bind looks up each id in the source view or
 * activity, casts the view to the field's type and stores it on the target. For iv_cancel, iv_back
 * and tv_search it also attaches a DebouncingOnClickListener that calls clearText, back or
 * searchSample. unbind nulls the eight view fields that bind set and leaves the click listeners on
 * the views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SqSampleSearch$$ViewBinder<T extends SqSampleSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method in the error ButterKnife raises when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    target.loadMoreGridViewContainer = finder.castView(view, R.id.load_more_gride_view_container, "field 'loadMoreGridViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // One lookup serves both the iv_cancel field and its click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'clearText'");
    target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
    // The debouncing listener filters rapid repeated clicks before it forwards the tap to the
    // target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.clearText();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_param, "field 'gv_param'");
    target.gv_param = finder.castView(view, R.id.gv_param, "field 'gv_param'");
    view = finder.findRequiredView(source, R.id.hrl, "field 'hrl'");
    target.hrl = finder.castView(view, R.id.hrl, "field 'hrl'");
    view = finder.findRequiredView(source, R.id.v_search_right, "field 'v_right'");
    // v_right is declared as a plain View, so the found view is assigned without a cast.
    target.v_right = view;
    // iv_back and tv_search are looked up only to attach click listeners; neither is stored in a
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'searchSample'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.searchSample();
      }
    });
  }

  /**
   * Only the fields are released here; the listeners set in bind stay attached.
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
