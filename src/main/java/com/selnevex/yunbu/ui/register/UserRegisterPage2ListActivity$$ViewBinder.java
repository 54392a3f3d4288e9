/*
 * Binds UserRegisterPage2ListActivity's views after the base binder has run: the team list, the
 * name input that also serves as the filter, and the top bar. Each is looked up by a required id
 * and cast to the field's type. No click handlers are attached here, because the activity wires
 * its own listeners in initView. unbind nulls all three fields after the base unbind.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegisterPage2ListActivity$$ViewBinder<T extends UserRegisterPage2ListActivity> extends RegisterBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.user_register_activity_page2_list_listview, "field 'user_register_activity_page2_list_listview'");
        target.user_register_activity_page2_list_listview = finder.castView(view, R.id.user_register_activity_page2_list_listview, "field 'user_register_activity_page2_list_listview'");
        view = finder.findRequiredView(source, R.id.user_register_activity_input_page2_edittext, "field 'user_register_activity_input_page2_edittext'");
        target.user_register_activity_input_page2_edittext = finder.castView(view, R.id.user_register_activity_input_page2_edittext, "field 'user_register_activity_input_page2_edittext'");
        view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.user_register_activity_page2_list_listview = null;
        target.user_register_activity_input_page2_edittext = null;
        target.topBar = null;

    }
}
