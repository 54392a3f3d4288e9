/*
 * Base class for pages that load their data lazily. onCreateView takes the subclass's view from
 * initView, detaches it from any old parent and binds its views. onActivityCreated then runs
 * initData once, and each time setUserVisibleHint reports the page as visible, loadData runs
 * again. Because a pager can send that hint before onCreateView, loadData may run before the views
 * are bound. The class also keeps one loading dialog per fragment, created the first time it is
 * needed.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public abstract class InventorFragment extends Fragment {
    private View rootView;
    protected Dialog mDialog;
    private LayoutInflater inflater;
    private  String title;
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        this.inflater=inflater;
		rootView = initView(savedInstanceState);
        // A view from initView that is still attached to an earlier container is removed from it
        // first. Returning a view that already has a parent would throw when the fragment adds it.
        final ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		ButterKnife.bind(this, rootView);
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

	protected abstract void loadData();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	protected void onVisible() {
		loadData();
	}

	protected void onInvisible() {

	}

	private Dialog createLoadingDialog() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading_dialog, null);
		ImageView imageviewpic = (ImageView) view.findViewById(R.id.loadingPic);
        TextView textView = (TextView) view.findViewById(R.id.title);
        // The title is read only when the dialog is first built. Later showLoadingDialog calls
        // reuse that dialog, so its first text stays.
        textView.setText(title);
		 imageviewpic.setBackgroundResource(R.drawable.loading_donghua);
		// The cast only works if loading_donghua is an animation drawable; any other drawable type
		// throws ClassCastException here.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageviewpic.getBackground();
		animationDrawable.start();
        final Dialog dialog = new Dialog(getActivity(),
				R.style.Translucent_NoTitle);
		dialog.setContentView(view);

		return dialog;
	}

	public Dialog getLoadingDialog() {
		if (mDialog == null) {
			mDialog = createLoadingDialog();
			// Made non-cancelable so the back key cannot dismiss it; only dismissLoadingDialog
			// closes it.
			mDialog.setCancelable(false);
		}
		return mDialog;
	}

	public void showLoadingDialog(String s) {
        title=s;
		// Guards against showing the dialog again when it is already up.
		// A pager can make a page visible before it is attached: no window to show it in yet.
		if (getActivity() != null && getLoadingDialog() != null && !getLoadingDialog().isShowing()) {
			getLoadingDialog().show();
		}

	}

	public void dismissLoadingDialog() {
		// Reads mDialog directly rather than calling getLoadingDialog, so dismissing never builds
		// a dialog just to close it.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}

	}
	public void showShortMsg(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
