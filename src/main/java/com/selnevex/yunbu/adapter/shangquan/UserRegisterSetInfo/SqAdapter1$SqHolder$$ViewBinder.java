/*
 * Fills the three view fields of a SqAdapter1.SqHolder from a row view and clears them again. The
 * holder's ButterKnife.bind call arrives at bind.
 */
package com.selnevex.yunbu.adapter.shangquan.UserRegisterSetInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqAdapter1$SqHolder$$ViewBinder<T extends SqAdapter1.SqHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the order tv, iv, ll, each required and cast to its field type. A missing id
    // or wrong widget type fails right here.
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Releases the references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
