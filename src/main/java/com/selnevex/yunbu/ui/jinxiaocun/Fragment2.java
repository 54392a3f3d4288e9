/*
 * Loads inventory records from /Storage/ProduceStorageIndexForMobile ten at a time into a
 * pull-to-refresh list with a load-more footer, with the same request and paging flow as Fragment1
 * but a different setup order. initData does nothing; the first loadData call runs setView, which
 * finds the views and builds the adapter, then runs getData. Search broadcasts arrive on action
 * "second". Each path sets pageNum and the shared map before calling getResult, whose callback
 * replaces listAll on page 1 and appends otherwise.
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
import com.selnevex.yunbu.adapter.jinxiaocun.InvRecordAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.InventorRecord;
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

public class Fragment2 extends InventorFragment {
	private PtrClassicFrameLayout refreshFL;
	private ListView listView;
	private List<InventorRecord.InventorRecord2> list;
	private InvRecordAdapter adapter;
	private LoadMoreListViewContainer loadMoreListViewContainer;
	private int pageNum = 1;
	private List<InventorRecord.InventorRecord2> listAll;
	private Map<String, Object> map = new HashMap<>();
	/**
	 * Together with initDate, limits setup and the first fetch to the first loadData call; later
	 * calls skip both.
	 */
	private boolean isLoading = true;
	private boolean initDate = false;

	@Override
	protected View initView(Bundle savedInstanceState) {

		// 注册广播
		receiver = new SearchReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("second");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

		return getInflater().inflate(R.layout.fragment2, null);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void loadData() {
		if (isLoading) {
			isLoading = false;
			initDate = true;
		}
		if (initDate) {
			// setView must come before getData, since the response callback uses the refreshFL,
			// listAll and adapter that setView assigns.
			setView();
			getData();
			initDate = false;
		}

	}

	private void setView() {
		refreshFL = (PtrClassicFrameLayout) getView().findViewById(
				R.id.load_more_list_view_ptr_frame);
		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		loadMoreListViewContainer = (LoadMoreListViewContainer) getView()
				.findViewById(R.id.load_more_list_view_container);

		ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(
				getActivity());

		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0,
				DensityUtils.dip2px(getActivity(), 1));
		customMoreView.setLayoutParams(lp);

		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

		listAll = new ArrayList<>();

		// The adapter is attached once, on the empty listAll; later pages reach it through
		// setList.
		if (adapter == null) {
			adapter = new InvRecordAdapter(getActivity(), listAll);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		initEvent();
	}

	private void initEvent() {
		refreshFL.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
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

	private void getData() {

		showLoadingDialog("加载中...");
		// Unlike Fragment1, the first load clears map, so it starts with only the paging and
		// account keys.
		map.clear();
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount()
				.getAccountID());
		getResult();
	}

	private void onRefreshHttp() {
		pageNum = 1;
		// A refresh also discards search filters and goes back to page 1.
		map.clear();
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount()
				.getAccountID());
		getResult();
		
		// currentItem "1" tells a "changeImg" listener that this list refreshed; Fragment1 sends
		// "0".
		Intent intent = new Intent();
		intent.setAction("changeImg");
		intent.putExtra("currentItem", "1");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	private void loadMoreHttp() {

		showLoadingDialog("加载中...");
		pageNum = pageNum + 1;
		// Only the page index moves; the other keys, including search filters, stay in map.
		map.put("PageIndex", pageNum);
		getResult();
	}

	private void getResult() {
		BaseRequest request = new BaseRequest(getActivity(),
				"/Storage/ProduceStorageIndexForMobile", map, new IFeedBack() {

					@Override
					public void feedBack(NetResult netResult) {
						dismissLoadingDialog();
						// refreshComplete runs on every reply, success or not, so the header never
						// stays pulled down.
						refreshFL.refreshComplete();
						if (netResult != null) {
							if (netResult.getStatusCode() == 0) {
								list = getJsonList(netResult.getObject()
										.toString());
								if (pageNum == 1) {
									listAll.clear();
								}
								// Exactly 10 rows leaves loading open with loadMoreFinish(true,
								// true); an empty page, or 1 to 9 rows beyond page 1, closes it
								// with (false, false). For example, page 3 returning 7 rows hits
								// the first branch and stops further loads, while page 1 returning
								// 7 hits no branch.
								if ((list.size() < 10) && (list.size() > 0)
										&& (pageNum > 1)) {
									loadMoreListViewContainer.loadMoreFinish(
											false, false);
								} else if ((list.size() == 0) && (pageNum == 1)) {
									loadMoreListViewContainer.loadMoreFinish(
											false, false);
								}

								else if (list.size() == 10) {
									loadMoreListViewContainer.loadMoreFinish(
											true, true);
								}

								else if ((list.size() == 0) && (pageNum > 1)) {
									loadMoreListViewContainer.loadMoreFinish(
											false, false);
								}
								// Appends every time; the clear above is what makes page 1 a
								// replacement.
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

	private List<InventorRecord.InventorRecord2> getJsonList(String res) {

		List<InventorRecord.InventorRecord2> list = new ArrayList<>();
		// Falls back to the empty list when fastjson yields no record.
		InventorRecord inventorRecord = JSON.parseObject(res,
				InventorRecord.class);
		if (inventorRecord != null) {
			list = inventorRecord.getData();
		}
		return list;
	}

	private BroadcastReceiver receiver;

	@Override
	public void onDestroy() {
		// Unregisters the receiver added in initView before the fragment goes away.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class SearchReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {

				String searchString = intent.getStringExtra("searchString");
				String startString = intent.getStringExtra("startString");
				String endString = intent.getStringExtra("endString");
				// A search resets to page 1 and overwrites the three filter keys; PageSize and
				// AccountId stay from the earlier request.
				pageNum = 1;
				map.put("PageIndex", pageNum);
				map.put("searchContent", searchString);
				map.put("searchStartDate", startString);
				map.put("searchEndDate", endString);

				showLoadingDialog("加载中...");
				getResult();
			}
		}
	}
}
