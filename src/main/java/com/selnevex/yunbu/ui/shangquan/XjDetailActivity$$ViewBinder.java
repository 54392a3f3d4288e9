/*
 * Binds eight views of the detail layout to the matching fields of an XjDetailActivity, and clears
 * those fields again. Both methods cover the same eight fields, so any field added to one must be
 * added to the other.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class XjDetailActivity$$ViewBinder<T extends XjDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by id with findRequiredView, which fails with the quoted field description if
   * the layout lacks that id. It then casts the view to the field's declared type (TopBarView,
   * TextView or CustomListView) before assigning it to the target.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_theme, "field 'tv_theme'");
    target.tv_theme = (TextView) finder.castView(view, R.id.tv_theme, "field 'tv_theme'");
    view = (View) finder.findRequiredView(source, R.id.tv_get, "field 'tv_get'");
    target.tv_get = (TextView) finder.castView(view, R.id.tv_get, "field 'tv_get'");
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.lv_pro, "field 'lv_pro'");
    target.lv_pro = (CustomListView) finder.castView(view, R.id.lv_pro, "field 'lv_pro'");
    view = (View) finder.findRequiredView(source, R.id.lv_record, "field 'lv_record'");
    target.lv_record = (CustomListView) finder.castView(view, R.id.lv_record, "field 'lv_record'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity stops holding view
   * references; code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.tv_theme = null;
    target.tv_get = null;
    target.tv_send = null;
    target.tv_time = null;
    target.tv_content = null;
    target.lv_pro = null;
    target.lv_record = null;
  }
}
