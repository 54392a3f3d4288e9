/*
 * Wires AnnoncementActivity's annotated fields to the views in its layout and hooks the add button
 * to its add method. bind looks up each id through the finder, which fails if a required view is
 * missing, casts the view to the field's type and stores it on the target. unbind clears the same
 * five fields so the activity no longer references its views.
 */
package com.selnevex.yunbu.ui.gonggao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class AnnoncementActivity$$ViewBinder<T extends AnnoncementActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap calls add only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.empty = null;
    target.iv_empty = null;
    target.tv_content = null;
    target.tv_add = null;
  }
}
