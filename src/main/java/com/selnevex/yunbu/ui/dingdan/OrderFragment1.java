/*
 * Lists the account's customer orders from /Order/GetAllOrderListForApp, ten per page, with
 * pull-to-refresh, load-more at the bottom, and search by local broadcast. The first load,
 * refresh, load-more and search paths all edit one shared request map and the pageNum field, then
 * call getResult. Its callback replaces listAll when pageNum is 1 and appends to it otherwise. The
 * receiver is registered in initView and unregistered in onDestroy. The callbacks use refreshFL,
 * listView and the load-more container, so initData must have run before any reply arrives.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.dingdan.OrderAdapter1;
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

/**
 * 客户订单
 */
public class OrderFragment1 extends InventorFragment {

	private PtrClassicFrameLayout refreshFL;
	private LoadMoreListViewContainer loadMoreListViewContainer;
	private ListView listView;
	private ILoadMoreFooterView customMoreView;
	private BroadcastReceiver receiver;

	@Bind(R.id.rl_empty)
	RelativeLayout rl_empty;
	@Bind(R.id.tv_empty_public)
	TextView tv_empty_public;
	@Bind(R.id.iv_empty)
	ImageView iv_empty;

	private int pageNum = 1;
	private OrderAdapter1 adapter;
	/**
	 * Request parameters kept across calls. Keys set by one path, such as search filters, stay in
	 * later requests until the map is cleared.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private List<Order1> list;
	/**
	 * Running total of received orders. The adapter shows this list, and item clicks index into
	 * it.
	 */
	private List<Order1> listAll = new ArrayList<Order1>();
	/**
	 * Gate for loadData. It starts true and is cleared on the first call, so the automatic load
	 * runs only once.
	 */
	private boolean isLoading = true;
	private boolean initDate = false;

	@Override
	protected View initView(Bundle savedInstanceState) {

		receiver = new SearchReciver();
		IntentFilter intentFilter = new IntentFilter("order1");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);

		return getInflater().inflate(R.layout.order_fragment, null);
	}

	@Override
	protected void initData() {
		tv_empty_public.setText("暂无应收款项");
		iv_empty.setImageResource(R.drawable.addcaiwu);
		refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);

		// Looks the empty-state text up again by id and sets different wording. If this is the
		// same view as the bound field, this later text is the one shown.
		TextView tv_empty = (TextView) getView().findViewById(R.id.tv_empty_public);
		tv_empty.setText("暂无客户订单");

		customMoreView = new ILoadMoreFooterView(getActivity());

		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1));
		customMoreView.setLayoutParams(lp);

		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

		initEvent();
	}

	@Override
	protected void loadData() {
		// Only the first call sends a request. initDate is set and cleared around getData, so the
		// inner check always passes on that call.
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
		refreshFL.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-down starts only when listView is scrolled to its top. The check uses
				// listView rather than the content view passed in.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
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

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is used directly as an index into listAll, the same list the adapter
				// was built on. The detail screen opened is OrderDetail, with the order id passed
				// as extra "id".
				int orderID = listAll.get(position).getOrderID();
				Intent intent = new Intent(getActivity(), OrderDetail.class);
				intent.putExtra("id", orderID);
				startActivity(intent);
			}
		});
	}

	private void getData() {
		showLoadingDialog("加载中...");
		/*** PageSize 每页共多少条 * */
		map.put("PageSize", 10);
		/*** PageIndex 当前页数 * */
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		map.put("searchOrderType", "1");
		getResult();
	}

	/** 下拉刷新 **/
	private void onRefreshHttp() {
		pageNum = 1;
		// Clearing the map drops any searchContent, date and status filters a broadcast added, so
		// pull-to-refresh reloads the unfiltered first page. It also sends an orderImg broadcast
		// with currentItem 0.
		map.clear();
		/*** PageSize 每页共多少条 * */
		map.put("PageSize", 10);
		/*** PageIndex 当前页数 * */
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		map.put("searchOrderType", "1");
		getResult();

		Intent intent = new Intent();
		intent.setAction("orderImg");
		intent.putExtra("currentItem", 0);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	/** 上拉加载更多 **/
	private void loadMoreHttp() {
		showLoadingDialog("加载中...");
		// The page number moves forward before the request is sent; a failed reply moves it back.
		pageNum++;
		customMoreView.setPage(pageNum);
		map.put("PageIndex", pageNum);
		getResult();

	}

	private void getResult() {
		BaseRequest baseRequest = new BaseRequest(getActivity(), "/Order/GetAllOrderListForApp", map, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				// The dialog and the refresh header are closed on every reply, whether or not it
				// succeeded.
				dismissLoadingDialog();
				refreshFL.refreshComplete();
				// A failed load-more gives its page back and ends loading, so the next one asks for
				// that page again.
				if ((netResult == null || netResult.getStatusCode() != 0) && pageNum > 1) {
					pageNum--;
					loadMoreListViewContainer.loadMoreFinish(false, true);
				}

				if (netResult != null) {
					// A non-zero status code leaves the list untouched.
					if (netResult.getStatusCode() == 0) {
						list = getJsonList(netResult.getObject().toString());
						if (pageNum == 1) {
							listAll.clear();
							if (list.size() == 0) {
								rl_empty.setVisibility(View.GONE);
							} else {
								rl_empty.setVisibility(View.VISIBLE);
							}
						}

						// The page size decides the load-more state. Loading ends on a short
						// non-empty later page, on any first page under 10, or on an empty later
						// page; exactly 10 keeps it open. For example, page 3 with 4 orders takes
						// the first branch, and page 2 with 0 orders takes the last. More than 10
						// matches no branch and leaves the state unchanged.
						if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);

						} else if (list.size() < 10 && pageNum == 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);

						} else if (list.size() == 10) {
							loadMoreListViewContainer.loadMoreFinish(true, true);
						} else if ((list.size() == 0) && pageNum > 1) {
							loadMoreListViewContainer.loadMoreFinish(false, false);
						}

						listAll.addAll(list);
						// The adapter is created once over listAll on the first successful reply.
						// After that, changes to listAll only need a notify.
						if (adapter == null) {
							adapter = new OrderAdapter1(getActivity(), listAll);
							listView.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					// With no reply, the toast shows and the empty view is hidden. A failed later
					// page was already rolled back above.
					UHelper.showToast("网络异常，请检查！");
					rl_empty.setVisibility(View.GONE);
				}
			}
		});
		baseRequest.doRequest();
	}

	/**
	 * Returns an empty list when the reply has no data key or any parsing step throws, so callers
	 * see no orders rather than an exception.
	 */
	private List<Order1> getJsonList(String s) {
		List<Order1> mList = new ArrayList<Order1>();
		try {
			JSONObject object = new JSONObject(s);
			if (object.has("data")) {
				CustomOrder order = JSON.parseObject(object.getJSONObject("data").toString(), CustomOrder.class);
				mList = order.getList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	@Override
	public void onDestroy() {
		// Matches the registration in initView, so the broadcast manager stops delivering to this
		// fragment's receiver.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onDestroy();
	}

	// 接受广播
	private class SearchReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A search resets to the first page and writes its filters into the shared map. A
			// missing string extra is stored as null. Missing times default to 0 before being
			// formatted as yyyy-MM-dd.
			if (intent != null) {
				String searchString = intent.getStringExtra("searchString");
				long startTime = intent.getLongExtra("startTime", 0);
				long endTime = intent.getLongExtra("endTime", 0);
				String selectString = intent.getStringExtra("selectString");

				pageNum = 1;
				map.put("PageIndex", pageNum);
				map.put("searchContent", searchString);
				map.put("searchStartDate", DateTool.getStringDate(startTime, "yyyy-MM-dd"));
				map.put("searchEndDate", DateTool.getStringDate(endTime, "yyyy-MM-dd"));
				map.put("searchOrderStatus", selectString);
				showLoadingDialog("加载中...");
				getResult();
			}
		}

	}

}
