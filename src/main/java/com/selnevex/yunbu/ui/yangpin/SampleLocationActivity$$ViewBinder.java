/*
 * Wires the views of SampleLocationActivity in its layout to its fields and routes its two add
 * buttons to methods on the activity. Each tap is wrapped in ButterKnife's
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class SampleLocationActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.SampleLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grd_weizhi, "field 'grd_weizhi'");
    target.grd_weizhi = finder.castView(view, R.id.grd_weizhi, "field 'grd_weizhi'");
    view = finder.findRequiredView(source, R.id.grd_fenqu, "field 'grd_fenqu'");
    target.grd_fenqu = finder.castView(view, R.id.grd_fenqu, "field 'grd_fenqu'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // img_addarea gets both a field and a click handler, so the same found view is cast into the
    // field and also given the listener.
    view = finder.findRequiredView(source, R.id.img_addarea, "field 'img_addarea' and method 'addarea'");
    target.img_addarea = finder.castView(view, R.id.img_addarea, "field 'img_addarea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addarea();
        }
      });
    // img_addlocat has no field on the activity; it is looked up only to attach the click that
    // calls addlocat.
    view = finder.findRequiredView(source, R.id.img_addlocat, "method 'addlocat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addlocat();
        }
      });
  }

  /**
   * Only the four fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.grd_weizhi = null;
    target.grd_fenqu = null;
    target.topbar = null;
    target.img_addarea = null;
  }
}
