/*
 * Binds the printer ListView from the layout to the activity's list_printer field through the
 * ButterKnife finder, and nulls the field again on unbind.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class PrinterActivity$$ViewBinder<T extends PrinterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.list_printer, "field 'list_printer'");
    target.list_printer = finder.castView(view, R.id.list_printer, "field 'list_printer'");
  }

  @Override public void unbind(T target) {
    target.list_printer = null;
  }
}
