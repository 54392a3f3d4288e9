package com.selnevex.yunbu.ui.jinxiaocun;

import android.widget.Toast;

import com.selnevex.yunbu.base.BaseFragment;

/**
 * Base for the inventory fragments. Subclasses build the view in initView and fetch data in
 * loadData. initData runs once the activity exists.
 */
public abstract class InventorFragment extends BaseFragment {

	protected abstract void loadData();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// loadData runs on every switch to visible, not only the first. This can happen before
		// onCreateView has run.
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

	public void showShortMsg(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
