/*
 * Base for helpers that bind view fields out of a host activity and give subclasses init and
 * destroy hooks.
 */
package com.selnevex.yunbu.ui.register.frag;

import butterknife.ButterKnife;

import com.selnevex.yunbu.base.NewBaseActivity;

public abstract class Frag {
    NewBaseActivity newBaseActivity;

    public NewBaseActivity getActivity() {
        return newBaseActivity;
    }

    public void init(NewBaseActivity newBaseActivity) {
        this.newBaseActivity = newBaseActivity;
        // Binding comes before onInit so subclasses can already use their bound views there.
        bind();
        onInit();
    }

    protected void bind() {
        ButterKnife.bind(this, newBaseActivity);
    }

    protected abstract void onInit();

    public void destroy() {
        // Runs before unbind so onDestroy still sees the bound fields.
        onDestroy();
        ButterKnife.unbind(this);
    }

    protected abstract void onDestroy();
}
