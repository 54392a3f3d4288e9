/*
 * Binds the PutStoragePrintBill layout to that activity's eleven view fields and two click
 * handlers. bind finds each required view by id, casts it to the field type and assigns it. It
 * then attaches debounced listeners that forward clicks on minus and add to the matching target
 * methods, passing the clicked view. unbind clears the eleven fields but leaves both listeners
 * attached.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

public class PutStoragePrintBill$$ViewBinder<T extends PutStoragePrintBill> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topBar'");
    // The layout id num backs the totalnum field that holds the print count read by minus, add and
    // the print request.
    view = (View) finder.findRequiredView(source, R.id.num, "field 'totalnum'");
    target.totalnum = (EditText) finder.castView(view, R.id.num, "field 'totalnum'");
    view = (View) finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = (ImageView) finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_companyName, "field 'tv_companyName'");
    target.tv_companyName = (TextView) finder.castView(view, R.id.tv_companyName, "field 'tv_companyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    target.tv_merchandiser = (TextView) finder.castView(view, R.id.tv_merchandiser, "field 'tv_merchandiser'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_person, "field 'tv_create_person'");
    target.tv_create_person = (TextView) finder.castView(view, R.id.tv_create_person, "field 'tv_create_person'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.txt_printer, "field 'txt_printer'");
    target.txt_printer = (TextView) finder.castView(view, R.id.txt_printer, "field 'txt_printer'");
    // lin_model_item is the container that setQRpic empties and refills with inflated label and
    // value rows.
    view = (View) finder.findRequiredView(source, R.id.lin_model_item, "field 'lin_model_item'");
    target.lin_model_item = (LinearLayout) finder.castView(view, R.id.lin_model_item, "field 'lin_model_item'");
    view = (View) finder.findRequiredView(source, R.id.lv_table, "field 'lv_table'");
    target.lv_table = (CustomListView) finder.castView(view, R.id.lv_table, "field 'lv_table'");
    view = (View) finder.findRequiredView(source, R.id.lin_printer, "field 'lin_printer'");
    target.lin_printer = (LinearLayout) finder.castView(view, R.id.lin_printer, "field 'lin_printer'");
    // The minus and add buttons are not stored as fields; they are looked up only to attach
    // listeners, and the string names the method in any missing-view error.
    view = (View) finder.findRequiredView(source, R.id.minus, "method 'minus'");
    // The debouncing wrapper ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap changes the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.minus(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.add(p0);
      }
    });
  }

  /**
   * The listeners on the minus and add views are not removed here.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.totalnum = null;
    target.imgCode = null;
    target.tv_companyName = null;
    target.tv_merchandiser = null;
    target.tv_create_person = null;
    target.tv_date = null;
    target.txt_printer = null;
    target.lin_model_item = null;
    target.lv_table = null;
    target.lin_printer = null;
  }
}
