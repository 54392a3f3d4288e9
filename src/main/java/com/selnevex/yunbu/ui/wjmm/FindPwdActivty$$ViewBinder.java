/*
 * Connects FindPwdActivty's annotated fields to views in the inflated layout and releases them
 * again. bind looks up each view by its resource id through the finder. Each lookup is required,
 * so a missing id fails at bind time with the quoted field name in the message. TextView and
 * TopBarView fields are cast to their declared types, while the three v_cir fields keep the plain
 * View. unbind sets every bound field back to null so the activity stops holding the views.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class FindPwdActivty$$ViewBinder<T extends FindPwdActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_circle1, "field 'tv_circle1'");
    target.tv_circle1 = finder.castView(view, R.id.tv_circle1, "field 'tv_circle1'");
    view = finder.findRequiredView(source, R.id.tv_circle2, "field 'tv_circle2'");
    target.tv_circle2 = finder.castView(view, R.id.tv_circle2, "field 'tv_circle2'");
    view = finder.findRequiredView(source, R.id.tv_circle3, "field 'tv_circle3'");
    target.tv_circle3 = finder.castView(view, R.id.tv_circle3, "field 'tv_circle3'");
    view = finder.findRequiredView(source, R.id.tv_fd1, "field 'tv_fd1'");
    target.tv_fd1 = finder.castView(view, R.id.tv_fd1, "field 'tv_fd1'");
    view = finder.findRequiredView(source, R.id.tv_fd2, "field 'tv_fd2'");
    target.tv_fd2 = finder.castView(view, R.id.tv_fd2, "field 'tv_fd2'");
    view = finder.findRequiredView(source, R.id.tv_fd3, "field 'tv_fd3'");
    target.tv_fd3 = finder.castView(view, R.id.tv_fd3, "field 'tv_fd3'");
    view = finder.findRequiredView(source, R.id.v_cir1, "field 'v_cir1'");
    // The v_cir fields are declared as View, so they take the found view without a cast.
    target.v_cir1 = view;
    view = finder.findRequiredView(source, R.id.v_cir2, "field 'v_cir2'");
    target.v_cir2 = view;
    view = finder.findRequiredView(source, R.id.v_cir3, "field 'v_cir3'");
    target.v_cir3 = view;
  }

  @Override
  public void unbind(T target) {
    // These are the same ten fields that bind assigns.
    target.topBar = null;
    target.tv_circle1 = null;
    target.tv_circle2 = null;
    target.tv_circle3 = null;
    target.tv_fd1 = null;
    target.tv_fd2 = null;
    target.tv_fd3 = null;
    target.v_cir1 = null;
    target.v_cir2 = null;
    target.v_cir3 = null;
  }
}
