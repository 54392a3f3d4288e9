package com.selnevex.yunbu.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: initView builds the view (getInflater() is ready inside it), the @Bind fields
 * are bound to it, and initData runs once the activity exists. Also the loading dialog.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;
    protected Dialog mDialog;
    private LayoutInflater inflater;

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = initView(savedInstanceState);
        // BaseFragmentList has no view of its own
        if (rootView != null) {
            // A view returned again from initView may still hang under an old parent. Adding it a
            // second time would throw, so it is detached first.
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected void initData() {
    }

    protected abstract View initView(Bundle savedInstanceState);

    public Dialog getLoadingDialog() {
        if (mDialog == null) {
            mDialog = BaseActivity.createLoadingDialog(getActivity());
        }
        return mDialog;
    }

    public void showLoadingDialog(String s) {
        // a pager can make a page visible before it is attached: no window to show it in yet
        if (getActivity() != null) {
            BaseActivity.showLoadingDialog(getLoadingDialog(), s);
        }
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
