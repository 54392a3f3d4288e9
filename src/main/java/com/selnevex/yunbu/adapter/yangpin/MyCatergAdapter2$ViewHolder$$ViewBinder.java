/*
 * Fills MyCatergAdapter2's row holder: bind finds the one text view by id in the source and casts
 * it into tv, and unbind sets tv back to null.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class MyCatergAdapter2$ViewHolder$$ViewBinder<T extends MyCatergAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
