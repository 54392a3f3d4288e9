/*
 * Binds FindPwdFrg1's fields and click handlers to its layout. bind finds three views and stores
 * them in the fragment's fields. It attaches debouncing click listeners, which ignore rapid repeat
 * clicks, so btn_code calls getCOde and btn_next calls next. btn_next is only given a click
 * handler and is not stored, so unbind clears just the three stored fields.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class FindPwdFrg1$$ViewBinder<T extends FindPwdFrg1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'et_user'");
    target.et_user = finder.castView(view, R.id.et_user, "field 'et_user'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The message names both the field and the method, because this one view is stored and also
    // given a click handler.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'getCOde'");
    target.btn_code = finder.castView(view, R.id.btn_code, "field 'btn_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCOde();
      }
    });
    // btn_next only needs a click handler, so the view is not cast or assigned.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_user = null;
    target.et_code = null;
    target.btn_code = null;
  }
}
