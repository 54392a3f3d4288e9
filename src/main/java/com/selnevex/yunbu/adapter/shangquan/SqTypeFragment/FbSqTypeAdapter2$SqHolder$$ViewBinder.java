/*
 * Fills the tv, iv and ll fields of an FbSqTypeAdapter2.SqHolder from a row view and sets them
 * back to null on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan.SqTypeFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class FbSqTypeAdapter2$SqHolder$$ViewBinder<T extends FbSqTypeAdapter2.SqHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by its resource id as a required view and cast to its field's type, so
   * the row layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Setting every field to null means the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
