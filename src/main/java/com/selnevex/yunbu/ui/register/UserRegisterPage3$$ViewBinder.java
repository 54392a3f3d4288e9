/*
 * Binds the views of the third registration page. It first lets the parent binder attach the
 * shared base views, then looks up each required view by id in the source, stores it in the
 * matching field of the page, and hooks debounced clicks on the avatar, next and back views to the
 * page's methods. unbind resets the same fields after the parent's unbind, so the page holds no
 * views once unbound.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

/**
 * Extending the parent binder with the same type parameter lets the base activity's views be bound
 * and unbound by the same call chain.
 */
public class UserRegisterPage3$$ViewBinder<T extends UserRegisterPage3> extends RegisterBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the base activity's views first, so the page's base views are set
        // before its own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar' and method 'goSetAvatar'");
        target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
        // A debouncing listener drops further clicks that come before the first one has been
        // handled, so a double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetAvatar();
            }
        });
        view = finder.findRequiredView(source, R.id.gv_type, "field 'gv_type'");
        target.gv_type = finder.castView(view, R.id.gv_type, "field 'gv_type'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_eamile, "field 'et_eamile'");
        target.et_eamile = finder.castView(view, R.id.et_eamile, "field 'et_eamile'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
        target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
        view = finder.findRequiredView(source, R.id.et_realname, "field 'et_realname'");
        target.et_realname = finder.castView(view, R.id.et_realname, "field 'et_realname'");
        // The next button is both stored and given a listener, because the page greys and disables
        // it while a request runs.
        view = finder.findRequiredView(source, R.id.user_register_activity_page1_next, "field 'user_register_activity_page1_next' and method 'next_click'");
        target.user_register_activity_page1_next = finder.castView(view, R.id.user_register_activity_page1_next, "field 'user_register_activity_page1_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next_click();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tel, "field 'll_tel'");
        target.ll_tel = finder.castView(view, R.id.ll_tel, "field 'll_tel'");
        view = finder.findRequiredView(source, R.id.ll_email, "field 'll_email'");
        target.ll_email = finder.castView(view, R.id.ll_email, "field 'll_email'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
        target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
        view = finder.findRequiredView(source, R.id.ll_realname, "field 'll_realname'");
        target.ll_realname = finder.castView(view, R.id.ll_realname, "field 'll_realname'");
        view = finder.findRequiredView(source, R.id.ll_iv, "field 'll_iv'");
        target.ll_iv = finder.castView(view, R.id.ll_iv, "field 'll_iv'");
        view = finder.findRequiredView(source, R.id.ll_params, "field 'll_params'");
        target.ll_params = finder.castView(view, R.id.ll_params, "field 'll_params'");
        // The back view is bound only for its click and gets no field, which is why unbind has
        // nothing to reset for it.
        view = finder.findRequiredView(source, R.id.register_back_button, "method 'back_click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back_click();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling each field releases the page's references to views of a layout it no longer
        // shows.
        target.avatar = null;
        target.gv_type = null;
        target.et_phone = null;
        target.et_eamile = null;
        target.et_tel = null;
        target.et_realname = null;
        target.user_register_activity_page1_next = null;
        target.ll_tel = null;
        target.ll_email = null;
        target.ll_phone = null;
        target.ll_realname = null;
        target.ll_iv = null;
        target.ll_params = null;
    }
}
