/*
 * Binds the seven view fields of PageOneInputFrag from the source ButterKnife passes in, and nulls
 * all seven on unbind.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class PageOneInputFrag$$ViewBinder<T extends PageOneInputFrag> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws if the source lacks that id, so all seven views must be in
        // the layout or binding stops at the first missing one.
        View view;
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_mobile, "field 'user_register_activity_input_page1_mobile'");
        // The five inputs are cast to EditText; castView fails with a message naming the field if
        // the view has another type.
        target.user_register_activity_input_page1_mobile = finder.<EditText>castView(view, R.id.user_register_activity_input_page1_mobile, "field 'user_register_activity_input_page1_mobile'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_email, "field 'user_register_activity_input_page1_email'");
        target.user_register_activity_input_page1_email = finder.<EditText>castView(view, R.id.user_register_activity_input_page1_email, "field 'user_register_activity_input_page1_email'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_message_code, "field 'user_register_activity_input_page1_message_code'");
        target.user_register_activity_input_page1_message_code = finder.<EditText>castView(view, R.id.user_register_activity_input_page1_message_code, "field 'user_register_activity_input_page1_message_code'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_password1, "field 'user_register_activity_input_page1_password1'");
        target.user_register_activity_input_page1_password1 = finder.<EditText>castView(view, R.id.user_register_activity_input_page1_password1, "field 'user_register_activity_input_page1_password1'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_password2, "field 'user_register_activity_input_page1_password2'");
        target.user_register_activity_input_page1_password2 = finder.<EditText>castView(view, R.id.user_register_activity_input_page1_password2, "field 'user_register_activity_input_page1_password2'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_group_mobile, "field 'user_register_activity_input_page1_group_mobile'");
        // No cast is needed because the two group fields are typed View; PageOneInputFrag only
        // switches their visibility.
        target.user_register_activity_input_page1_group_mobile = view;
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_group_email, "field 'user_register_activity_input_page1_group_email'");
        target.user_register_activity_input_page1_group_email = view;
    }

    @Override public void unbind(T target) {
        // After unbind, PageOneInputFrag methods that touch these fields would meet null.
        target.user_register_activity_input_page1_mobile = null;
        target.user_register_activity_input_page1_email = null;
        target.user_register_activity_input_page1_message_code = null;
        target.user_register_activity_input_page1_password1 = null;
        target.user_register_activity_input_page1_password2 = null;
        target.user_register_activity_input_page1_group_mobile = null;
        target.user_register_activity_input_page1_group_email = null;
    }
}
