/*
 * Copies the tv, iv and ll views from a row into an SqSaleAdapter3.SqHolder, casting each one to
 * its field type, and clears them on unbind.
 */
package com.selnevex.yunbu.adapter.shangquan.sqfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class SqSaleAdapter3$SqHolder$$ViewBinder<T extends SqSaleAdapter3.SqHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws if the id is missing or the view has the wrong type, and names the quoted
    // field in the message.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields are null, so the holder must be bound again before use.
    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
