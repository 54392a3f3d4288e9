/*
 * Loads a list from "/Storage/GetStorageListByWareHouse" with pull-to-refresh, load-more on scroll
 * and filtering through a local broadcast. The first loadData call binds views and fetches once.
 * Refresh, load-more and search then modify the shared parameter map and pageNum before calling
 * getResult. Its callback replaces listAll on page 1, appends otherwise, and gives the list to the
 * adapter. Unlike paths that clear the map, the first fetch and a refresh send only AccountId, and
 * PageIndex appears only after a load-more or a search.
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
import com.selnevex.yunbu.adapter.jinxiaocun.InventStatusAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.InventStatus;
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
 * 说明：库存状况
 */
public class Fragment5 extends InventorFragment {

	private PtrClassicFrameLayout refreshFl;
	private ListView listView;
	private InventStatusAdapter adapter;
	private LoadMoreListViewContainer loadMoreListViewContainer;

	/**
	 * list is the last parsed response; listAll is every row shown and backs the adapter.
	 */
	private List<InventStatus> list, listAll;
	/**
	 * Cleared on the first loadData call so setup and the first fetch run once per instance.
	 */
	private boolean isLoading = true;
	private boolean initDate = false;
	/**
	 * Page counter used by the callback; refresh and search reset it to 1, and load-more
	 * increments it.
	 */
	private int pageNum = 1;
	private BroadcastReceiver receiver;

	/**
	 * Parameters reused across requests; keys persist until a refresh clears the map.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	protected View initView(Bundle savedInstanceState) {
		receiver = new SearchReciver();
		IntentFilter filter = new IntentFilter();
		// Receives search criteria on the local action "fifth".
		filter.addAction("fifth");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
		// No parent is given; setView finds the child views through getView().
		return getInflater().inflate(R.layout.fragment5, null);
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
		// The footer is 1dp tall in pixels.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1.0F));
		customMoreView.setLayoutParams(lp);
		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
		// The adapter is built once and bound to the first backing list; later calls only notify
		// it.
		listAll = new ArrayList<InventStatus>();
		if (adapter == null) {
			adapter = new InventStatusAdapter(getActivity(), listAll);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		initEvent();
	}

	private void initEvent() {
		refreshFl.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Uses listView's scroll position to decide whether a pull may start a refresh.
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

	// 上拉加载更多
	protected void loadMoreHttp() {
		showLoadingDialog("加载中...");
		pageNum++;
		// Only PageIndex is updated, so search keys from the last broadcast still apply to the
		// next page.
		map.put("PageIndex", pageNum);
		getResult();
	}

	// 下拉刷新
	protected void onRefreshHttp() {
		pageNum = 1;
		// Removes every key, including search filters and PageIndex, before the account id is put
		// back.
		map.clear();
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		getResult();
		Intent intent = new Intent();
		intent.setAction("changeImg");
		// Tells "changeImg" listeners that item "4" was refreshed.
		intent.putExtra("currentItem", "4");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	// 获得数据
	protected void getData() {
		showLoadingDialog("加载中...");
		// Sends the account id from the current session; no paging keys are added here.
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		getResult();
	}

	protected void getResult() {
		BaseRequest request = new BaseRequest(getActivity(), "/Storage/GetStorageListByWareHouse", map, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				// The refresh animation ends on any response, including a null one.
				refreshFl.refreshComplete();
				if (netResult != null) {
					// A non-zero status leaves the list and the load-more state unchanged without
					// a message.
					if (netResult.getStatusCode() == 0) {
						list = getJsonList(netResult.getObject().toString());
						if (pageNum == 1) {
							listAll.clear();
						}
						// The branch is picked by comparing the returned row count with 10. For
						// example, page 2 with 10 rows keeps loading open, page 2 with 3 rows
						// closes it, and page 1 with 3 rows leaves the state unchanged.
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
	private List<InventStatus> getJsonList(String res) {
		List<InventStatus> list = new ArrayList<InventStatus>();
		// A null parse result gives the empty list; otherwise the parsed object's data list is
		// returned.
		InventStatus inventorRecord = JSON.parseObject(res, InventStatus.class);
		if (inventorRecord != null) {
			list = inventorRecord.getData();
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
				pageNum = 1;
				map.put("PageIndex", pageNum);
				// The same search text goes under both Keywords and WareHouseName, with paging
				// reset to 1 and the other keys kept.
				map.put("Keywords", searchString);
				map.put("searchStartDate", startString);
				map.put("WareHouseName", searchString);
				map.put("searchEndDate", endString);
				showLoadingDialog("加载中...");
				getResult();
			}
		}

	}

	@Override
	public void onDestroy() {
		// Removes the receiver registered in initView.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onDestroy();
	}
}
