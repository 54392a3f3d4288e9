/*
 * Shows the user's samples in a paged grid, lets the user toggle which ones are offered, and
 * submits the changes. initData builds the paging map and loads page 1 through getResult, which
 * copies each parsed SqSell into the adapter's list; the refresh handler resets the page and
 * load-more advances it. Grid taps and broadcasts from the search screen both fill two pending
 * lists, sample IDs to add and sell IDs to delete. getSubmit joins them into comma strings and
 * posts them, and a successful post broadcasts "refreshcs" and closes the screen.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.MySqGridViewAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSellSampleAdapter2;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.model.shangquan.SqSellFb;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//采样发布
public class SqSellListActivity extends NewBaseActivity {

	@Bind(R.id.gridview)
	GridViewWithHeaderAndFooter gridview;
	@Bind(R.id.topbar)
	TopBarView topBar;
	@Bind(R.id.load_more_gride_view_container)
	LoadMoreGridViewContainer loadMoreGridViewContainer;
	@Bind(R.id.ptr_frame)
	PtrFrameLayout ptrFrameLayout;
	private SqSellSampleAdapter2 mAdapter;
	/**
	 * Parameters for the sample list request; PageIndex is rewritten before each page, so initData
	 * must have built this map before any refresh or load-more.
	 */
	private Map<String, Object> map;
	/**
	 * Parameters for the submit request, filled by getSubmit.
	 */
	private Map<String, Object> map1;
	/**
	 * Page last requested; load-more raises it before requesting and refresh sets it back to 1.
	 */
	private int pageNum = 1;// 当前页
	private BroadcastReceiver receiver;
	/**
	 * Items shown in the grid, rebuilt on page 1 and grown by later pages; taps index into it by
	 * grid position.
	 */
	private ArrayList<SqSell> list;
	private ArrayList<SqSell> listAll = new ArrayList<SqSell>();
	private String param2 = "", param1 = "";

	/**
	 * Items chosen so far, seeded from the "listPro" extra and handed to the search screen as
	 * "paramList".
	 */
	private ArrayList<SqSell> listparam = new ArrayList<SqSell>();
	/**
	 * Sample IDs waiting to be added on submit.
	 */
	private ArrayList<Integer> listparam1 = new ArrayList<Integer>();
	/**
	 * Sell IDs waiting to be deleted on submit.
	 */
	private ArrayList<Integer> listparam2 = new ArrayList<Integer>();
	Map<String, Object> mapp = new HashMap<String, Object>();

	DisplayMetrics dm;


	@Bind(R.id.gv_param)
	GridView gv_param;

	@Bind(R.id.hrl)
	HorizontalScrollView hrl;

	@OnClick(R.id.ll_search)
	void startSearch(){
		Intent intent = new Intent(
				SqSellListActivity.this,
				SqSellFbSearch.class);
		intent.putExtra("paramList", listparam);
		startActivity(intent);
	}
	private MySqGridViewAdapter adapter;

	@Override
	public void initView() {
		setContentView(R.layout.activity_sq_list);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Listens on the local broadcast manager for the two actions sent back from the search
		// screen; onDestroy unregisters it.
		receiver = new MySearchRecicer();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cancelSqList");
		filter.addAction("addSqList");
		LocalBroadcastManager.getInstance(SqSellListActivity.this).registerReceiver(receiver, filter);
		
		topBar.setTitle("发布产品");
		topBar.setRightText("发布");
		topBar.setRightTextVisibility(View.VISIBLE);
		topBar.setRightTextOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSubmit();
			}
		});

		hrl.setVisibility(View.GONE);
		// Sizes v_right to a third of the screen width less 13 dp, e.g. 360 px less the converted
		// margin on a 1080-px-wide display.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels/3 -DensityUtils.dip2px(this, 13),ViewGroup.LayoutParams.WRAP_CONTENT);
		v_right.setLayoutParams(params);

		// A missing extra becomes an empty list, so listparam simply starts empty.
		ArrayList<SqSell> list2 = (ArrayList<SqSell>) getIntent().getSerializableExtra("listPro");
		if(list2 == null){
			list2 = new ArrayList<>();
		}
		listparam.addAll(list2);
		initEvent();
	}
	@Override
	public void initData() {
		mAdapter = new SqSellSampleAdapter2(this);
		gridview.setAdapter(mAdapter);

		map = new HashMap<String, Object>();
		map1 = new HashMap<String, Object>();
		map.put("PageIndex", 1);
		map.put("UserId", SessionManager.getInstance().getUser().getUserId());
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount()
				.getAccountID());
		showLoadingDialog("加载中...");
		getResult();
	}

	private void getResult() {

		BaseRequest request = new BaseRequest(SqSellListActivity.this,
				"/BusinessCircle/getSampleList", map, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				// Every response, even a null one, first hides the dialog and ends the refresh and
				// load-more indicators.
				ptrFrameLayout.refreshComplete();
				// Marks the load finished with more pages assumed; an empty page below overrides
				// that with no more pages.
				loadMoreGridViewContainer.loadMoreFinish(false, true);
				if (netResult != null) {
					if (netResult.getStatusCode() == 0) {
						List<SqSell> inventorList = getJsonList(netResult
								.getObject().toString());
						// An empty page leaves the adapter as it was. A non-empty first page builds a
						// new list of copied SqSell items, later pages append to it, and the same list
						// goes to both setmList and setmList2.
						if (inventorList.size() > 0) {
							if (pageNum == 1 || list == null) {
								list = new ArrayList<SqSell>();
							}
							for (int i = 0; i < inventorList.size(); i++) {
								SqSell sqsell = new SqSell();
								sqsell.setIschecked(inventorList.get(i).getIschecked());
								sqsell.setToTa(inventorList.get(i).isToTa());
								sqsell.setSampleCurrentPicUrl(inventorList.get(i).getSampleCurrentPicUrl());
								sqsell.setSampleID(inventorList.get(i).getSampleID());
								sqsell.setSampleName((inventorList.get(i).getSampleName()));
								sqsell.setSampleNo((inventorList.get(i).getSampleNo()));
								sqsell.setSelectedSampleID(inventorList.get(i).isSelectedSampleID());
								sqsell.setSellId((inventorList.get(i).getSellId()));
								list.add(sqsell);
							}
							mAdapter.setmList(list);

							mAdapter.setmList2(list);

						} else {
							// Reports an empty result only if nothing has loaded yet, e.g. an
							// empty first page; an empty later page just stops further loading.
							loadMoreGridViewContainer.loadMoreFinish(list == null || list.isEmpty(), false);
						}
					}
				} else {
					UHelper.showToast("网络异常，请检查！");
				}
			}

		});
		request.doRequest();
	}

	/**
	 * Parses the body into an SqSellFb wrapper and returns its data list; a null parse result
	 * yields an empty list.
	 */
	private List<SqSell> getJsonList(String res) {
		List<SqSell> list = new ArrayList<SqSell>();
		SqSellFb inventorRecord = JSON.parseObject(res, SqSellFb.class);
		if (inventorRecord != null) {
			list = inventorRecord.getData();
		}
		return list;
	}


	@TargetApi(Build.VERSION_CODES.M)
	private void initEvent() {
		// 下拉刷新，上拉加载
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
											 View header) {
				return false;
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Restarts paging at page 1, so the current list is replaced when the response
				// arrives.
				onRefreshHttp();
			}
		});

		loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				loadMoreHttp();
			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {

				// Each tap flips the selection. Deselecting undoes a pending add in listparam1, or
				// else appends the item's sell ID to listparam2; selecting undoes a pending delete
				// in listparam2, or else appends its sample ID to listparam1.
				if (list.get(position).isSelectedSampleID()) {
					list.get(position).setSelectedSampleID(false);
					SqSell bean = list.get(position);
					if (!listparam1.remove(Integer.valueOf(bean.getSampleID()))) {
						listparam2.add(bean.getSellId());
					}
				} else {
					list.get(position).setSelectedSampleID(true);
					SqSell bean = list.get(position);
					if (!listparam2.remove(Integer.valueOf(bean.getSellId()))) {
						listparam1.add(bean.getSampleID());
					}
				}

				mAdapter.notifyDataSetChanged();
			}
		});
	}



	// topbar菜单点击提交
	public void getSubmit() {
		// Clears strings left from any earlier submit before rebuilding them.
		param1 = "";
		param2 = "";
		// Appends each pending ID plus a comma, e.g. [12, 7] gives "12,7,".
		for (int i = 0; i < listparam1.size(); i++) {
			param1 = param1 + String.valueOf(listparam1.get(i)) + ",";
		}
		for (int i = 0; i < listparam2.size(); i++) {
			param2 = param2 + String.valueOf(listparam2.get(i)) + ",";
		}

		// Drops the trailing comma, turning "12,7," into "12,7"; with no pending IDs the string
		// stays empty.
		if (param1.length() > 1) {
			param1 = param1.substring(0, param1.length() - 1);
		}

		if (param2.length() > 1) {
			param2 = param2.substring(0, param2.length() - 1);
		}

		map1.put("SampleIdStr", param1);
		map1.put("SellIdDelStr", param2);
		map1.put("SampleIdDelStr", "");

		BaseRequest request = new BaseRequest(SqSellListActivity.this,
				"/BusinessCircle/SubmitSaletobuy", map1, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				if (netResult != null) {
					// Only status 0 confirms, broadcasts "refreshcs" locally and finishes; any
					// other status leaves the screen open without a message.
					if (netResult.getStatusCode() == 0) {
						UHelper.showToast("发布成功");
						Intent intent = new Intent();
						intent.setAction("refreshcs");
						LocalBroadcastManager.getInstance(SqSellListActivity.this).sendBroadcast(intent);
						finish();
					}
				} else {
					UHelper.showToast("网络异常，请检查！");
				}
			}

		});
		request.doRequest();
	}
	private void onRefreshHttp() {
		pageNum = 1;
		map.put("PageIndex", pageNum);
		getResult();
	}

	private void loadMoreHttp() {
		showLoadingDialog("加载中...");
		// The page number advances before the request, which reuses map with the new PageIndex.
		pageNum++;
		map.put("PageIndex", pageNum);
		getResult();
	}

	@Bind(R.id.v_right)
	View v_right;
	/**
	 * Removes the first chosen item whose sample number equals num; breaking right after the
	 * removal stops the loop from iterating the changed list.
	 */
	public void cancleParam(String num) {
		for(SqSell info : listparam){
			if(info.getSampleNo().equals(num)){
				listparam.remove(info);
				break;
			}
		}
	}

	/* 广播接收器 */
	private class MySearchRecicer extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A pick in SqSellFbSearch counts like a tap on the same item here.
			SqSell bean = (SqSell) intent.getSerializableExtra("proNo");
			// Only "addSqList" and "cancelSqList" are registered, so the else branch handles
			// cancellation: it drops the item from listparam and queues its sell ID for deletion.
			if (intent.getAction().equals("addSqList")) {
				listparam.add(bean);
				listparam1.add(bean.getSampleID());
			} else {
				cancleParam(bean.getSampleNo());
				listparam2.add(bean.getSellId());
			}
		}

	}


	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so the local broadcast manager no longer holds this
		// activity's receiver.
		LocalBroadcastManager.getInstance(SqSellListActivity.this).unregisterReceiver(receiver);
		super.onDestroy();
	}

}
