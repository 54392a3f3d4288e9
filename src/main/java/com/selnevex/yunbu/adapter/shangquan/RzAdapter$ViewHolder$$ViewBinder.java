/*
 * Attaches the eight views of an RzAdapter row holder to their fields by resource id, and detaches
 * them again. ButterKnife.bind in the holder's constructor reaches bind here, with the inflated
 * row as the source; unbind is the reverse step.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class RzAdapter$ViewHolder$$ViewBinder<T extends RzAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the given field description if
   * the id is missing from the row. castView then checks the view against the field's declared
   * type. The holder fields are package-visible because this class assigns them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tv_sj'");
    target.tv_sj = finder.castView(view, R.id.tv_sj, "field 'tv_sj'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * Nulling every field drops the holder's references to the row views; the holder must be bound
   * again before it is used.
   */
  @Override public void unbind(T target) {
    target.tv_status = null;
    target.tv_content = null;
    target.tv_jg = null;
    target.tv_gs = null;
    target.tv_sj = null;
    target.tv_delete = null;
    target.tv_cancel = null;
    target.iv = null;
  }
}
