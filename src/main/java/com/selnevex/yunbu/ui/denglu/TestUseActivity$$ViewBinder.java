/*
 * Connects the trial-application form's views to TestUseActivity through ButterKnife. bind finds
 * each required view by id in source, casts it into the matching field, and attaches debouncing
 * click listeners for the nature text and the submit button. unbind clears the nine stored fields.
 * The submit button is never stored, so it has nothing to clear.
 */
package com.selnevex.yunbu.ui.denglu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class TestUseActivity$$ViewBinder<T extends TestUseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, and the first missing id stops bind before later fields are set.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_around, "field 'et_around'");
    target.et_around = finder.castView(view, R.id.et_around, "field 'et_around'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_applicant, "field 'et_applicant'");
    target.et_applicant = finder.castView(view, R.id.et_applicant, "field 'et_applicant'");
    view = finder.findRequiredView(source, R.id.et_job, "field 'et_job'");
    target.et_job = finder.castView(view, R.id.et_job, "field 'et_job'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_eml, "field 'et_eml'");
    target.et_eml = finder.castView(view, R.id.et_eml, "field 'et_eml'");
    // The field binding and the click listener share this one lookup; a tap calls the activity's
    // getText, which shows the dialog.
    view = finder.findRequiredView(source, R.id.txt_nature, "field 'txt_nature' and method 'getText'");
    target.txt_nature = finder.castView(view, R.id.txt_nature, "field 'txt_nature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getText();
      }
    });
    // The submit view is looked up only to attach a listener, yet a missing submit id still fails
    // bind because it is a required view.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.et_name = null;
    target.et_around = null;
    target.et_address = null;
    target.et_applicant = null;
    target.et_job = null;
    target.et_tel = null;
    target.et_eml = null;
    target.txt_nature = null;
  }
}
