/*
 * Binds ConstituentActivity's annotated fields to views in the inflated layout and sends clicks on
 * three of them to the activity's handlers. bind looks up each view by id through the Finder and
 * casts it into the target's field. For imgsearch, imgadd and txt_search it also installs a
 * listener that calls onSearch, onAddchenfen or onInitView. unbind nulls every field that bind
 * set, so the activity stops holding those views.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class ConstituentActivity$$ViewBinder<T extends ConstituentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, when the id is absent from source,
    // so each bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.lt_constituent, "field 'lt_constituent'");
    target.lt_constituent = finder.castView(view, R.id.lt_constituent, "field 'lt_constituent'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.imgsearch, "field 'imgsearch' and method 'onSearch'");
    target.imgsearch = finder.castView(view, R.id.imgsearch, "field 'imgsearch'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.imgadd, "field 'imgadd' and method 'onAddchenfen'");
    target.imgadd = finder.castView(view, R.id.imgadd, "field 'imgadd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddchenfen();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txt_search' and method 'onInitView'");
    target.txt_search = finder.castView(view, R.id.txt_search, "field 'txt_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onInitView();
        }
      });
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.lt_constituent = null;
    target.topbar = null;
    target.imgsearch = null;
    target.edt_search = null;
    target.imgadd = null;
    target.txt_search = null;
    target.swipeRefreshLayout = null;
  }
}
