/*
 * Connects the list screen's views to HYDLActivity: top bar, list, side index bar, center hint
 * text, and the empty-state container with its image, text and add label. Taps on the add label
 * are routed to the activity's add method. Every lookup is required, so a layout missing any of
 * these ids fails at bind time.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.Suppierstest.SideBar;
import com.selnevex.yunbu.views.TopBarView;

// Generated code from Butter Knife. Do not modify!
public class HYDLActivity$$ViewBinder<T extends HYDLActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.centerHintTv, "field 'centerHintTv'");
    target.centerHintTv = finder.castView(view, R.id.centerHintTv, "field 'centerHintTv'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    // The empty-state container is kept as a plain View, so no cast is needed.
    target.empty = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // The debouncing listener ignores a further tap that arrives before the previous click's
    // re-enable has run on the main thread. A quick double tap therefore opens the add screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.add();
      }
    });
  }

  /**
   * Nulls all eight references. The click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.listView = null;
    target.sidebar = null;
    target.centerHintTv = null;
    target.empty = null;
    target.iv_empty = null;
    target.tv_content = null;
    target.tv_add = null;
  }
}
