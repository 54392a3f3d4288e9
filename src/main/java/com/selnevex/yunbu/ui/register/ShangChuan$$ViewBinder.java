/*
 * Wires ShangChuan's avatar image and upload button to their views via ButterKnife. bind finds
 * each required view, casts it into the target field and attaches a debouncing click listener that
 * calls the target's handler; unbind sets both fields back to null.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class ShangChuan$$ViewBinder<T extends ShangChuan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description when the id is absent, so
    // both ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar' and method 'goSetAvatar'");
    target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSetAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sc, "field 'btn_sc' and method 'btn'");
    target.btn_sc = finder.castView(view, R.id.btn_sc, "field 'btn_sc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.btn_sc = null;
  }
}
