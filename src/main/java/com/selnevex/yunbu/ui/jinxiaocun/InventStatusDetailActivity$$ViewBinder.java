/*
 * Looks up each view the stock-detail screen needs by resource id and stores it in the matching
 * field of the activity. It also attaches debounced click handlers to the two header rows so that
 * they call the activity's two toggle methods. bind has to run after the activity's layout is set,
 * because findRequiredView throws when an id is absent from the view tree. unbind nulls the same
 * fields in the same order, so the activity stops holding the views, but the click listeners stay
 * on the views themselves.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Typed on T so that it can write straight into the activity's package-private fields without
 * reflection.
 */
public class InventStatusDetailActivity$$ViewBinder<T extends InventStatusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: a required lookup, then a cast to the field's declared type. The
    // quoted string only names the field in the exception raised when the id is missing or the
    // type does not match.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.iv_putinrecord, "field 'iv_putinrecord'");
    target.iv_putinrecord = finder.castView(view, R.id.iv_putinrecord, "field 'iv_putinrecord'");
    view = finder.findRequiredView(source, R.id.iv_putoutrecord, "field 'iv_putoutrecord'");
    target.iv_putoutrecord = finder.castView(view, R.id.iv_putoutrecord, "field 'iv_putoutrecord'");
    view = finder.findRequiredView(source, R.id.lv_putoutrecord, "field 'lv_putoutrecord'");
    target.lv_putoutrecord = finder.castView(view, R.id.lv_putoutrecord, "field 'lv_putoutrecord'");
    view = finder.findRequiredView(source, R.id.tv_ProductNo, "field 'tv_ProductNo'");
    target.tv_ProductNo = finder.castView(view, R.id.tv_ProductNo, "field 'tv_ProductNo'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'tv_ProductName'");
    target.tv_ProductName = finder.castView(view, R.id.tv_ProductName, "field 'tv_ProductName'");
    view = finder.findRequiredView(source, R.id.tv_ProductColor, "field 'tv_ProductColor'");
    target.tv_ProductColor = finder.castView(view, R.id.tv_ProductColor, "field 'tv_ProductColor'");
    view = finder.findRequiredView(source, R.id.tv_SuplusQuantity, "field 'tv_SuplusQuantity'");
    target.tv_SuplusQuantity = finder.castView(view, R.id.tv_SuplusQuantity, "field 'tv_SuplusQuantity'");
    view = finder.findRequiredView(source, R.id.tv_PostionAndPartion, "field 'tv_PostionAndPartion'");
    target.tv_PostionAndPartion = finder.castView(view, R.id.tv_PostionAndPartion, "field 'tv_PostionAndPartion'");
    view = finder.findRequiredView(source, R.id.tv_NumberPackages, "field 'tv_NumberPackages'");
    target.tv_NumberPackages = finder.castView(view, R.id.tv_NumberPackages, "field 'tv_NumberPackages'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ll_putinrecord1, "field 'll_putinrecord1'");
    target.ll_putinrecord1 = finder.castView(view, R.id.ll_putinrecord1, "field 'll_putinrecord1'");
    view = finder.findRequiredView(source, R.id.ll_putinrecord2, "field 'll_putinrecord2'");
    target.ll_putinrecord2 = finder.castView(view, R.id.ll_putinrecord2, "field 'll_putinrecord2'");
    // The two header rows are only looked up to receive listeners and are never stored. That is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_putinrecord, "method 'onClickArow'");
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    // Without it, a quick double tap would flip the collapse state twice and leave the section
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickArow();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_putoutrecord, "method 'onClickArowa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickArowa();
      }
    });
  }

  /**
   * Nulling the fields means that any later code touching them after unbind meets a
   * NullPointerException rather than a stale view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.iv_putinrecord = null;
    target.iv_putoutrecord = null;
    target.lv_putoutrecord = null;
    target.tv_ProductNo = null;
    target.tv_ProductName = null;
    target.tv_ProductColor = null;
    target.tv_SuplusQuantity = null;
    target.tv_PostionAndPartion = null;
    target.tv_NumberPackages = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_putinrecord1 = null;
    target.ll_putinrecord2 = null;
  }
}
