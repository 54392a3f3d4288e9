/*
 * Lists paged records from "/Storage/PutStockIndexForMobile", ten per page, and supports
 * pull-to-refresh, load-more on scroll and filtering through a local broadcast. The first loadData
 * call binds the views and requests page 1. Refresh, load-more and search each adjust the shared
 * parameter map and pageNum, then call getResult. Its callback parses the reply and appends the
 * page to listAll, or replaces listAll on page 1. Because the map outlives each request, a search
 * filter stays in effect for load-more until a refresh clears the map. The receiver lives from
 * initView until onDestroy.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.PutStorageAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.PutStorage;
import com.selnevex.yunbu.model.Inventor.PutStorage.PutStorage2;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：出库记录
 */
public class Fragment4 extends InventorFragment {

	private PtrClassicFrameLayout refreshFl;
	private ListView listView;
	private PutStorageAdapter adapter;
	private LoadMoreListViewContainer loadMoreListViewContainer;

	/**
	 * list is the page just parsed; listAll is the accumulated list bound to the adapter.
	 */
	private List<PutStorage2> list, listAll;
	/**
	 * Guards loadData so that the view setup and the first fetch happen once per instance.
	 */
	private boolean isLoading = true;
	private boolean initDate = false;
	/**
	 * Current one-based page; refresh and search set it back to 1, and load-more increments it.
	 */
	private int pageNum = 1;
	private BroadcastReceiver receiver;

	/**
	 * Shared request parameters; keys not overwritten by a path remain from earlier requests.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	protected View initView(Bundle savedInstanceState) {
		receiver = new SearchReciver();
		IntentFilter filter = new IntentFilter();
		// Search criteria for this list arrive on the local action "fourth".
		filter.addAction("fourth");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
		// Inflated with no parent; its children are looked up later in setView via getView().
		return getInflater().inflate(R.layout.fragment4, null);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {
		if (isLoading) {
			isLoading = false;
			initDate = true;
			if (initDate) {
				setView();// 加载视图
				getData();// 加载数据
				initDate = false;
			}
		}
	}

	private void setView() {
		refreshFl = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);
		// 初始化footerView
		ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
		// Sizes the footer at 1dp in pixels.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1.0F));
		customMoreView.setLayoutParams(lp);
		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
		// Each call makes a new backing list, but the adapter is built only when none exists yet.
		listAll = new ArrayList<PutStorage2>();
		if (adapter == null) {
			adapter = new PutStorageAdapter(getActivity(), listAll);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		initEvent();
	}

	protected void initEvent() {
		refreshFl.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Refresh is allowed only when listView itself can no longer scroll up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefreshHttp();
			}
		});
		loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				loadMoreHttp();
			}
		});
	}

	// 获得数据
	protected void getData() {
		showLoadingDialog("加载中...");
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		// Reads the account id from the current session, so a user must be logged in.
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		getResult();
	}

	// 下拉刷新
	protected void onRefreshHttp() {
		pageNum = 1;
		// Clearing removes searchPutOutType and the date filters along with the old paging values.
		map.clear();
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		getResult();
		// Broadcasts "changeImg" with currentItem "3" after starting the refresh request.
		Intent intent = new Intent();
		intent.setAction("changeImg");
		intent.putExtra("currentItem", "3");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	// 上拉加载更多
	protected void loadMoreHttp() {
		showLoadingDialog("加载中...");
		// Advances to the next page while keeping every other key, so filters from the last search
		// still apply.
		pageNum++;
		map.put("PageIndex", pageNum);
		getResult();
	}

	protected void getResult() {
		BaseRequest request = new BaseRequest(getActivity(), "/Storage/PutStockIndexForMobile", map, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				// Stops the refresh animation whether or not the request succeeded.
				refreshFl.refreshComplete();
				if (netResult != null) {
					// With a non-zero status code nothing is updated and no message is shown.
					if (netResult.getStatusCode() == 0) {
						list = getJsonList(netResult.getObject().toString());
						// Only a first-page response discards the rows already shown.
						if (pageNum == 1) {
							listAll.clear();
						}
						// The load-more state follows the page size: 10 rows allow another load,
						// while 0 rows, or 1 to 9 rows after page 1, stop it. For example, page 2
						// with 10 rows takes the third branch; page 1 with 6 rows takes none.
						if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);
						} else if (list.size() == 0 && pageNum == 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);
						} else if (list.size() == 10) {
							loadMoreListViewContainer.loadMoreFinish(true, true);
						} else if (list.size() == 0 && pageNum > 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);
						}
						listAll.addAll(list);
						// The adapter receives the full accumulated list each time.
						adapter.setList(listAll);
					}
				} else {
					UHelper.showToast("网络异常，请检查！");
				}
			}
		});
		request.doRequest();
	}

	// json解析，获得数据结果
	private List<PutStorage2> getJsonList(String res) {
		List<PutStorage2> list = new ArrayList<PutStorage2>();
		// Parses into PutStorage; if that yields null the empty list is returned, otherwise its
		// data list is returned as is.
		PutStorage putStorage = JSON.parseObject(res, PutStorage.class);
		if (putStorage != null) {
			list = putStorage.getData();
		}
		return list;
	}

	private class SearchReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String searchString = intent.getStringExtra("searchString");
				String startString = intent.getStringExtra("startString");
				String endString = intent.getStringExtra("endString");
				// Resets to page 1 and merges the filter keys into the existing map, keeping
				// PageSize and AccountId.
				pageNum = 1;
				map.put("PageIndex", pageNum);
				map.put("searchPutOutType", searchString);
				map.put("searchStartDate", startString);
				map.put("searchEndDate", endString);
				showLoadingDialog("加载中...");
				getResult();
			}
		}

	}

	@Override
	public void onDestroy() {
		// Undoes the registration made in initView.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onDestroy();
	}

}
