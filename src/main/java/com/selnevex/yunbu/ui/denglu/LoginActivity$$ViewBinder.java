/*
 * Wires LoginActivity's layout views to its fields and click handlers through ButterKnife. bind
 * looks up each view by id in source, casts it into the target's field, and attaches a debouncing
 * click listener that calls the matching activity method. unbind nulls the five stored fields so
 * the activity no longer holds its views. tv_forget and tv_test get listeners only, with no field.
 */
package com.selnevex.yunbu.ui.denglu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the description string in its message, if the layout lacks this
    // id, so every id bound here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'OnClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.login_username, "field 'login_username'");
    target.login_username = finder.castView(view, R.id.login_username, "field 'login_username'");
    view = finder.findRequiredView(source, R.id.tv_knowe, "field 'tv_knowe' and method 'setTv_knowe'");
    target.tv_knowe = finder.castView(view, R.id.tv_knowe, "field 'tv_knowe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTv_knowe();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'claer'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.claer();
      }
    });
    // Only a listener is set here and the view is not stored, which is why unbind has no matching
    // line for it.
    view = finder.findRequiredView(source, R.id.tv_forget, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test, "method 'onTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTest();
      }
    });
  }

  @Override public void unbind(T target) {
    target.login = null;
    target.login_password = null;
    target.login_username = null;
    target.tv_knowe = null;
    target.tv_clear = null;
  }
}
