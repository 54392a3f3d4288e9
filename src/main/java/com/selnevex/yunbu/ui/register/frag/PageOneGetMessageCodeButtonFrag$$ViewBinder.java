/*
 * Binds the get-code Button field of PageOneGetMessageCodeButtonFrag from the source ButterKnife
 * passes in, and nulls it again on unbind.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class PageOneGetMessageCodeButtonFrag$$ViewBinder<T extends PageOneGetMessageCodeButtonFrag> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the source has no view with
        // this id, so the layout must contain the button.
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page1_get_message_code, "field 'user_register_activity_input_page1_get_message_code'");
        target.user_register_activity_input_page1_get_message_code = finder.<Button>castView(view, R.id.user_register_activity_input_page1_get_message_code, "field 'user_register_activity_input_page1_get_message_code'");
    }

    @Override public void unbind(T target) {
        target.user_register_activity_input_page1_get_message_code = null;
    }
}
