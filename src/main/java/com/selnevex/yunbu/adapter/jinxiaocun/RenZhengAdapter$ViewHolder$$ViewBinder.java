/*
 * Binds six views of a certified-company row to a RenZhengAdapter.ViewHolder: four text views, one
 * image view and one clickable layout. The holder's constructor reaches this binder through
 * ButterKnife.bind. unbind nulls every field afterwards.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class RenZhengAdapter$ViewHolder$$ViewBinder<T extends RenZhengAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from item_renzheng, or a view of the wrong type, stops binding with the quoted
   * field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tv_hangye'");
    target.tv_hangye = finder.castView(view, R.id.tv_hangye, "field 'tv_hangye'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tv_dz'");
    target.tv_dz = finder.castView(view, R.id.tv_dz, "field 'tv_dz'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.ll_renzheng, "field 'll_renzheng'");
    target.ll_renzheng = finder.castView(view, R.id.ll_renzheng, "field 'll_renzheng'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * Drops all six view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.tv_address = null;
    target.tv_hangye = null;
    target.tv_dz = null;
    target.tv_product_name = null;
    target.ll_renzheng = null;
    target.iv = null;
  }
}
