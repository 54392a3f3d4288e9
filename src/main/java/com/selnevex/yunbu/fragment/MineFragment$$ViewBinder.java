/*
 * Binds MineFragment's views and clicks through ButterKnife. bind looks up each view by id with
 * required lookups, so a missing id fails at bind time rather than leaving a null field. It stores
 * four views in the fragment's fields and attaches debouncing click listeners that forward to the
 * fragment's handler methods. unbind sets only those four fields back to null and leaves the
 * listeners on their views.
 */
package com.selnevex.yunbu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class MineFragment$$ViewBinder<T extends com.selnevex.yunbu.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The logout view is used twice: it fills a field and gets a listener. The shared view
    // variable must not be reassigned until the listener is set.
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'OnLogout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Only OnLogout is given the clicked view, because it switches on the view's id.
        target.OnLogout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usernme, "field 'usernme'");
    target.usernme = finder.castView(view, R.id.usernme, "field 'usernme'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.headimage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headimage, "field 'headImage'");
    // From here on, each view gets only a click listener and no field, so none of them is cleared
    // in unbind.
    view = finder.findRequiredView(source, R.id.rel_userinfo, "method 'OnUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnUserinfo();
      }
    });
    view = finder.findRequiredView(source, R.id.update_pwd, "method 'OnUpdatePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.OnUpdatePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.zhanghaoxinxi, "method 'acountInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.acountInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.clearcache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.aboutyubbu, "method 'aboutYubbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.aboutYubbu();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "method 'feedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.feedBack();
      }
    });
  }

  /**
   * The click targets have no fields, so only the four views cast in bind are cleared here.
   */
  @Override public void unbind(T target) {
    target.logout = null;
    target.usernme = null;
    target.sex = null;
    target.headImage = null;
  }
}
