/*
 * Wires the company-info registration screen's views into the activity's fields, after the base
 * class has bound its own. It also hooks the avatar image and the address row to the activity's
 * click handlers. bind runs the parent binding first, then looks up each view by id, casts it to
 * the field's type and stores it. unbind calls the parent and then nulls the same twelve fields.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegisterSetQYInfo$$ViewBinder<T extends UserRegisterSetQYInfo> extends RegisterBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lets the parent binder fill whatever RegisterBaseActivity binds before the fields below
        // are set.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted description if the id is absent from the layout,
        // so a missing view fails at bind time rather than as a null field later.
        view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
        target.gv = finder.castView(view, R.id.gv, "field 'gv'");
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'avatar' and method 'img_onclick'");
        target.avatar = finder.castView(view, R.id.img_avatar, "field 'avatar'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap calls img_onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.img_onclick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_companyname, "field 'et_companyname'");
        target.et_companyname = finder.castView(view, R.id.et_companyname, "field 'et_companyname'");
        view = finder.findRequiredView(source, R.id.et_englistname, "field 'et_englistname'");
        target.et_englistname = finder.castView(view, R.id.et_englistname, "field 'et_englistname'");
        view = finder.findRequiredView(source, R.id.et_chuanzhen, "field 'et_chuanzhen'");
        target.et_chuanzhen = finder.castView(view, R.id.et_chuanzhen, "field 'et_chuanzhen'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
        target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'select_area'");
        target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
        // The address row gets both its field and the select_area handler from one lookup, in the
        // same way as the avatar above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.select_area();
            }
        });
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.topbar, "field 'topBarView'");
        target.topBarView = finder.castView(view, R.id.topbar, "field 'topBarView'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    }

    /**
     * After unbind, any use of these twelve fields sees null, so handlers must not touch them once
     * the views are released.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.gv = null;
        target.avatar = null;
        target.et_companyname = null;
        target.et_englistname = null;
        target.et_chuanzhen = null;
        target.et_tel = null;
        target.et_email = null;
        target.rl_address = null;
        target.iv = null;
        target.topBarView = null;
        target.et_address = null;
        target.tv_area = null;
    }
}
