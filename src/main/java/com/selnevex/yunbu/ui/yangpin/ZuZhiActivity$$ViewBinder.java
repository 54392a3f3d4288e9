/*
 * Looks up each view the activity needs by its id and casts it into the matching field of the
 * target. It also wires the two add images to the activity's add methods through debouncing click
 * listeners. bind must run before any of these fields is read. unbind nulls every field that bind
 * set, so the activity stops holding the views.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomGridView;
import com.selnevex.yunbu.views.TopBarView;

public class ZuZhiActivity$$ViewBinder<T extends ZuZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the id is absent from the source.
    // A layout missing any of these ids therefore stops binding at the first missing one.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.zuzhi, "field 'zuzhi'");
    target.zuzhi = finder.castView(view, R.id.zuzhi, "field 'zuzhi'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.mGallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.mGallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.img_addzuzhi, "field 'img_addzuzhi' and method 'addZuZhiList'");
    target.img_addzuzhi = finder.castView(view, R.id.img_addzuzhi, "field 'img_addzuzhi'");
    // The debouncing listener drops taps that come in quick succession, so a double tap calls
    // addZuZhiList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addZuZhiList();
      }
    });
    view = finder.findRequiredView(source, R.id.img_addtype, "field 'img_addtype' and method 'addType'");
    target.img_addtype = finder.castView(view, R.id.img_addtype, "field 'img_addtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addType();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topbar = null;
    target.zuzhi = null;
    target.gridview = null;
    target.mGallery = null;
    target.img_addzuzhi = null;
    target.img_addtype = null;
  }
}
