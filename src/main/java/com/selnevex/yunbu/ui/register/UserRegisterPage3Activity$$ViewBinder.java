/*
 * Attaches UserRegisterPage3Activity to its layout after the base binder has run. It fetches the
 * name input and the next and back buttons by id and stores the input in the activity field. Taps
 * on the buttons reach next_click and back_click through debounced listeners that drop rapid
 * repeat taps. The ids are the ones the second step uses, which fits the page2 layout this
 * activity loads. unbind clears the input field after the base unbind.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

public class UserRegisterPage3Activity$$ViewBinder<T extends UserRegisterPage3Activity> extends RegisterBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page2_edittext, "field 'user_register_activity_input_page2_edittext'");
        target.user_register_activity_input_page2_edittext = finder.castView(view, R.id.user_register_activity_input_page2_edittext, "field 'user_register_activity_input_page2_edittext'");
        view = finder.findRequiredView(source, R.id.user_register_activity_page1_next, "method 'next_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.next_click();
            }
        });
        view = finder.findRequiredView(source, R.id.register_back_button, "method 'back_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back_click();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.user_register_activity_input_page2_edittext = null;

    }
}
