/*
 * Shows one account's orders of search type "3" as a list paged ten at a time, refreshed by
 * pull-down, extended by load-more and filtered by local broadcasts on the "order3" action.
 * getResult sends the shared parameter map for each of these. On success, getResult resets listAll
 * when pageNum is 1 and appends to it otherwise. initView registers the search receiver that
 * onDestroy unregisters, initData finds the views and attaches the listeners, and loadData
 * requests the first page once.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.dingdan.OrderAdapter3;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.dingdan.CustomOrder;
import com.selnevex.yunbu.model.dingdan.Order1;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.utils.DateTool;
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

import org.json.JSONObject;

public class OrderFragment3 extends InventorFragment {

	private PtrClassicFrameLayout refreshFL;
	private ListView listView;
	private LoadMoreListViewContainer loadMoreListViewContainer;
	@Bind(R.id.rl_empty)RelativeLayout rl_empty;
	
	/**
	 * One-based page index sent as PageIndex. Refresh and search set it to 1, load-more increments
	 * it, and a failed later page steps it back.
	 */
	private int pageNum = 1;
	/**
	 * Parameters for every request. Search filters stay in the map across load-more calls until a
	 * refresh clears it.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private OrderAdapter3 adapter;
	private BroadcastReceiver receiver;
	/**
	 * Items from the latest successful response.
	 */
	private List<Order1> list;
	/**
	 * All items loaded so far; item clicks look up order IDs here by position.
	 */
	private List<Order1> listAll = new ArrayList<Order1>();

	@Override
	protected View initView(Bundle savedInstanceState) {
		receiver = new SearchReciver();
		IntentFilter filter = new IntentFilter("order3");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

		return getInflater().inflate(R.layout.order_fragment, null);
	}

	@Override
	protected void initData() {
		refreshFL = (PtrClassicFrameLayout) getView().findViewById(
				R.id.load_more_list_view_ptr_frame);
		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		loadMoreListViewContainer = (LoadMoreListViewContainer) getView()
				.findViewById(R.id.load_more_list_view_container);
		TextView my_empty = (TextView) getView().findViewById(
				R.id.tv_empty_public);
		my_empty.setText("暂无加工单");
		// Unlike the page counter, the footer is kept only in this local variable, so load-more
		// does not pass it page numbers.
		ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0,
				DensityUtils.dip2px(getActivity(), 1));
		customMoreView.setLayoutParams(lp);
		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
		
		initEvent();
	}
	
	private boolean isLoading = true;
	private boolean initDate = false;
	@Override
	protected void loadData() {
		// Only the first call passes this check, because isLoading is cleared right away; later
		// calls fetch nothing.
		if (isLoading) {
			isLoading = false;
			initDate = true;
			if (initDate) {
				getData();
				initDate = false;
			}
		}
	}

	private void initEvent() {
		// 设置下拉刷新监听
		refreshFL.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// A pull starts a refresh only when listView is already scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefreshHttp();
			}
		});
		// 设置加载更多监听
		loadMoreListViewContainer
				.setLoadMoreHandler(new LoadMoreHandler() {
					@Override
					public void onLoadMore(LoadMoreContainer loadMoreContainer) {
						loadMoreHttp();
					}
				});
		// 设置列表点击监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The order ID for the detail screen comes from listAll at the clicked position.
				int orderID = listAll.get(position).getOrderID();
				Intent intent = new Intent(getActivity(), OrderDetail2.class);
				intent.putExtra("id", orderID);
				intent.putExtra("title", "加工详情");
				startActivity(intent);
			}
		});
	}

	/**
	 * Adds the fixed paging, account and type-3 entries to the map as it is, then requests page
	 * pageNum, normally 1 at this point.
	 */
	private void getData() {
		showLoadingDialog("加载中...");

		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser()
				.getAccount().getAccountID());
		map.put("searchOrderType", "3");// 加工单
		getResult();
	}

	private void onRefreshHttp() {
		pageNum = 1;
		// Clearing the map discards search filters, so a refresh always shows the unfiltered first
		// page.
		map.clear();
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser()
				.getAccount().getAccountID());
		map.put("searchOrderType", "3");// 加工单
		getResult();
		//添加广播通知刷新tab
		Intent intent = new Intent();
		intent.setAction("orderImg");
		intent.putExtra("currentItem", 2);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	/**
	 * Requests the next page with the current filters. pageNum goes up first and is stepped back
	 * in getResult if the request fails.
	 */
	private void loadMoreHttp() {
		showLoadingDialog("加载中...");
		pageNum++;
		map.put("PageIndex", pageNum);
		getResult();
	}

	private void getResult() {
		// Every response, whether from a refresh, load-more or search, ends the loading dialog and
		// the refresh animation. A zero status code then parses the items, resets listAll for page
		// 1, and appends the page.
		BaseRequest request = new BaseRequest(getActivity(), "/Order/GetAllOrderListForApp", map,
				new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				refreshFL.refreshComplete();
				// A failed load-more gives its page back and ends loading, so the next one asks for
				// that page again.
				if ((netResult == null || netResult.getStatusCode() != 0) && pageNum > 1) {
					pageNum--;
					loadMoreListViewContainer.loadMoreFinish(false, true);
				}
				if(netResult!=null){
					if(netResult.getStatusCode()==0){
						list = getJsonList(netResult.getObject().toString());
						if (pageNum == 1) {
							listAll.clear();
							if(list.size()==0){
								rl_empty.setVisibility(View.GONE);
							}else{
								rl_empty.setVisibility(View.VISIBLE);
							}
						}
						// With a page size of 10: page 3 returning 7 items stops loading, a full
						// page of 10 allows more, and an empty page stops it. A first page of 1 to
						// 9 items fits no branch, so the footer keeps its previous state.
						if (list.size() < 10 && list.size() >0 && pageNum > 1) {//没有下页
							loadMoreListViewContainer.loadMoreFinish(false, false);
						} else if (list.size() == 0 && pageNum == 1) {//初始无数据，不可点击
							loadMoreListViewContainer.loadMoreFinish(false,
									false);
						} else if (list.size() == 10) {//可能有下页
							loadMoreListViewContainer.loadMoreFinish(true, true);
						}else if(list.size()==0 && pageNum >1){//上拉至无数据
							loadMoreListViewContainer.loadMoreFinish(false,
									false);
						}

						listAll.addAll(list);
						// The adapter is created over listAll only once; later pages extend that
						// list and just trigger a notify.
						if (adapter == null) {
							adapter = new OrderAdapter3(getActivity(), listAll);
							listView.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
					}
				}else{
					// Only a null result shows the network toast; a nonzero status is handled only
					// by the page rollback above.
					UHelper.showToast("网络异常，请检查！");
					rl_empty.setVisibility(View.GONE);
				}
			}
		});
		request.doRequest();
	}

	/**
	 * 解析
	 */
	private List<Order1> getJsonList(String object) {
		// With no "data" key or unparsable text, the result is an empty list rather than an
		// exception.
		List<Order1> list = new ArrayList<Order1>();
		try {
			JSONObject jsonObject = new JSONObject(object);
			if (jsonObject.has("data")) {
				// The "data" object is converted by fastjson into CustomOrder, whose list is
				// returned.
				CustomOrder customOrder = JSON.parseObject(jsonObject
						.getJSONObject("data").toString(), CustomOrder.class);
				list = customOrder.getList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Handles searches on the "order3" action. It returns to page 1 and writes the filter entries
	 * over any earlier ones, leaving the paging, account and type entries in place.
	 */
	private class SearchReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String searchString = intent.getStringExtra("searchString");
				// Absent time extras become 0 before being formatted as yyyy-MM-dd.
				long startTime = intent.getLongExtra("startTime", 0);
				long endTime = intent.getLongExtra("endTime", 0);
				String selectString = intent.getStringExtra("selectString");
				pageNum = 1;
				map.put("PageIndex", pageNum);
				map.put("searchContent", searchString);
				map.put("searchStartDate",
						DateTool.getStringDate(startTime, "yyyy-MM-dd"));
				map.put("searchEndDate",
						DateTool.getStringDate(endTime, "yyyy-MM-dd"));
				map.put("searchOrderStatus", selectString);
				// listAll is emptied by the page-1 response in getResult, not here.
				showLoadingDialog("加载中...");
				getResult();
			}
		}
	}
    @Override
    public void onDestroy() {
    	// Unregisters the receiver that initView registered, so "order3" broadcasts stop reaching
    	// this fragment after it is destroyed.
    	LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    	super.onDestroy();
    }
}
