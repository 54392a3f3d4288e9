/*
 * Shows a filtered list of companies with pull-to-refresh and load-more. It narrows the list by
 * region, company type or a search screen's result. Each filter writes keys into the shared
 * request map, then calls getResult. getResult posts that map to the company-list endpoint and
 * replaces the adapter's list with the response. The area and type popups are built on tap, and
 * they call back into this fragment. A local broadcast receiver re-runs the request when a
 * "refreshrz" broadcast arrives.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.RenZhengAdapter;
import com.selnevex.yunbu.adapter.shangquan.RenZheng;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;
import com.selnevex.yunbu.ui.shangquan.SqSearchRzActivity;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;
import com.selnevex.yunbu.views.MyPop3;
import com.selnevex.yunbu.views.SqRzQyTypePop;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FragmentRenZheng extends InventorFragment implements View.OnClickListener {

	/**
	 * Registered in initData and unregistered in onDestroy, so the two methods must run as a pair.
	 */
	private BroadcastReceiver receiver;
	private RenZhengAdapter adapter;
	private List<RenZheng.Company> list;

	@Bind(R.id.ll_rb_1)
	LinearLayout ll_rb_1;
	@Bind(R.id.ll_rb_2)
	LinearLayout ll_rb_2;
	@Bind(R.id.ll_rb_3)
	LinearLayout ll_rb_3;

	@Bind(R.id.tab_diqu)
	TextView tab_diqu;
	@Bind(R.id.tab_qytype)
	TextView tab_qytype;
	@Bind(R.id.tab_search)
	TextView tab_search;
	private SqRzQyTypePop sqrztypePop;
	private String arrow = "down";
	/**
	 * Holds the ids chosen in the area popup under keys "1", "2" and "3". initData sets all three
	 * to 0, and getAreaId treats a 0 under "1" as no choice made.
	 */
	public Map<String, Integer> mapArea = new HashMap<String, Integer>();

	/**
	 * Creates a new popup on every tap. setList2, setList3 and getAreaId's hide call all use
	 * myPop, so they depend on this method having run first.
	 */
	@OnClick(R.id.tab_diqu)
	void selectArea() {
		tab_diqu.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
		tab_diqu.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

		myPop = new MyPop3(tab_diqu, getActivity(), this);
		myPop.showPop();
	}

	/**
	 * Under "searchtitle", holds either the initial empty string or the list of type ids that
	 * getAreaType joins.
	 */
	public Map<String, Object> maptype = new HashMap<String, Object>();

	/**
	 * sqrztypePop exists only after this runs, and getAreaType hides it.
	 */
	@OnClick(R.id.tab_qytype)
	void select_type() {
		tab_qytype.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
		tab_qytype.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

		sqrztypePop = new SqRzQyTypePop(tab_qytype, getActivity(), this);
		sqrztypePop.showPop();

	}

	@OnClick(R.id.tab_search)
	void select_tab_search() {
		Intent intent = new Intent(getActivity(), SqSearchRzActivity.class);
		// The search screen's reply is matched in onActivityResult by its result code 1010, not by
		// this request code.
		startActivityForResult(intent, 1010);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 1010) {
			String txt = data.getStringExtra("txt");
			String diqu = data.getStringExtra("diqu");
			String type = data.getStringExtra("type");
			// These keys are added to the shared map, so keys left by earlier filters are sent
			// along with them.
			map.put("SearchTitle", txt);
			map.put("LocationId", diqu);
			map.put("SourceSite", 8);
			map.put("Keywords", type);
			showLoadingDialog("加载中...");
			getResult();
		}
	}

	@Override
	protected View initView(Bundle savedInstanceState) {
		return getInflater().inflate(R.layout.fragment_renzheng, null);
	}

	@Override
	protected void initData() {
		// Sets up the receiver, the default filter values, the list views and the adapter, and
		// ends with initEvent. initEvent needs refreshFL and loadMoreListViewContainer, so it must
		// run after they are found.
		receiver = new BusinessRzReciever();
		IntentFilter filter = new IntentFilter();
		filter.addAction("refreshrz");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
		iv.setVisibility(View.GONE);
		mapArea.put("1", 0);
		mapArea.put("2", 0);
		mapArea.put("3", 0);
		maptype.put("searchtitle", "");
		refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);
		ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
		// Width 0 and a 1dp height make the load-more footer close to invisible while it still
		// acts as the container's footer.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1));
		customMoreView.setLayoutParams(lp);// 设置加载更多的尾部
		loadMoreListViewContainer.setLoadMoreView(customMoreView);
		loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

		list = new ArrayList<>();

		ll_rb_1.setOnClickListener(this);

		// The adapter is created only once. On a later call the existing adapter is notified
		// instead of being replaced.
		if (adapter == null) {
			adapter = new RenZhengAdapter(getActivity(), list);
			listView.setAdapter(adapter);
		}
		else {
			adapter.notifyDataSetChanged();
		}

		initEvent();
	}

	private boolean isLoading = true;
	private boolean initDate = false;

	@Override
	protected void loadData() {
		// isLoading is cleared on the first call, so getData runs only once per fragment instance.
		if (isLoading) {
			// 在这里加载数据.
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
	}

	private int pageNum = 1;

	private Map<String, Object> map = new HashMap<String, Object>();

	/**
	 * Sends the first request with SourceSite and PageIndex added to whatever keys the map already
	 * has.
	 */
	private void getData() {
		showLoadingDialog("加载中...");
		map.put("SourceSite", "8");
		map.put("PageIndex", 1);
		getResult();
	}

	private void onRefreshHttp() {
		// Clearing the map drops any area, type or search filter, so a pull-down always reloads
		// the unfiltered list for the current account.
		pageNum = 1;
		map.clear();
		map.put("SourceSite", 8);
		map.put("PageSize", 10);
		map.put("SeacrhType", "qg");
		map.put("PageIndex", pageNum);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		getResult();

		// Tells other listeners, through a local broadcast, to switch their shown item to "0"
		// after each refresh.
		Intent intent = new Intent();
		intent.setAction("changeImg");
		intent.putExtra("currentItem", "0");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	private void loadMoreHttp() {
		// pageNum grows by one per load-more, starting from the 1 that onRefreshHttp sets.
		pageNum++;
		map.put("PageIndex", pageNum);
		map.put("SourceSite", 8);
		getResult();
	}

	private void getResult() {
		showLoadingDialog("加载中...");
		map.put("PageIndex", 1);
		BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/GetCompanyList", map, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				// Both calls run for every response, including a null one, so the loading dialog
				// and the pull-down header always finish.
				dismissLoadingDialog();
				refreshFL.refreshComplete();
				if (netResult != null) {
					// A non-zero status code leaves the list as it is and shows no message.
					if (netResult.getStatusCode() == 0) {
						RenZheng company = JSON.parseObject(netResult.getObject().toString(), RenZheng.class);
						List<RenZheng.Company> data = company.getData();
						// A successful response replaces the list rather than appending to it, and
						// only address, introduction, name, logo and site id are copied into it.
						list = new ArrayList<>();
						for (int i = 0; i < data.size(); i++) {
							RenZheng renZheng = new RenZheng();
							RenZheng.Company cc = renZheng.new Company();
							cc.setAddress(data.get(i).getAddress());
							cc.setIntroduction(data.get(i).getIntroduction());
							cc.setCompanyName(data.get(i).getCompanyName());
							cc.setLogPic(data.get(i).getLogPic());
							cc.setSiteIndenty(data.get(i).getSiteIndenty());
							list.add(cc);
						}
						adapter.setList(list);
					}
				}
				else {
					// A toast is shown only when no result came back at all.
					UHelper.showToast("网络异常，请检查！");
				}

			}
		});
		request.doRequest();

	}

	@Bind(R.id.iv_edit)
	ImageView iv;

	@Override
	public void onClick(View v) {
		// The cast items are read one after another, so id ends up as the last item's value, or 0
		// when the list is empty.
		switch (v.getId()) {
			case R.id.iv_edit:
				int id = 0;
				Intent intent = new Intent(getActivity(), PostMessageInfoActivity.class);
				Iterator i = list.iterator();
				while (i.hasNext()) {
					ShangQuanMine.Data d = (ShangQuanMine.Data) i.next();
					id = d.getBuyIdOrSellId();
				}

				intent.putExtra("id", id);
				startActivityForResult(intent, 101);
				break;
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering before the super call uses the activity while the fragment still has it.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class BusinessRzReciever extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// the re-sent broadcast carries "BusinessLoadMore" and must not be re-sent again
			if (intent != null && !"f1".equals(intent.getStringExtra("BusinessLoadMore"))) {
				Intent intent1 = new Intent();
				intent1.setAction("refreshrz");
				intent1.putExtra("BusinessLoadMore", "f1");
				// The re-sent intent has the same action and comes back to this receiver, where
				// its "f1" marker stops a loop.
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);

				intent.getStringExtra("postmessage1");
				// Reloads using whatever filters the shared map holds at this moment.
				getResult();
			}
		}
	}

	private PtrClassicFrameLayout refreshFL;
	private ListView listView;
	private LoadMoreListViewContainer loadMoreListViewContainer;

	private MyPop3 myPop;
	public int pro;
	public int city;
	public int region;

	/**
	 * Joins the selected type ids with commas. For example, ["3","7"] first becomes "3,7," and the
	 * substring step then drops the last comma to give "3,7". An unset value shows a toast and
	 * returns "".
	 */
	public String getAreaType() {
		String type = "";
		List<String> ids = new ArrayList<String>();
		if (maptype.get("searchtitle") == null || maptype.get("searchtitle").toString().equals("")
				|| maptype.get("searchtitle").toString().equals(" ")) {
			UHelper.showToast("请选择搜索类型");
			type = "";
		}
		else {
			ids = (List<String>) maptype.get("searchtitle");
			sqrztypePop.hidePop();
			for (int i = 0; i < ids.size(); i++) {
				type += ids.get(i) + ",";
			}
			type = type.substring(0, type.length() - 1);
		}
		return type;
	}

	/**
	 * Sends a request only when getAreaType returned a non-empty list of ids, and stores it under
	 * Keywords.
	 */
	public void areaSearchType() {
		String ids = getAreaType();
		if (ids != null && !ids.equals("")) {
			map.put("Keywords", ids);
			map.put("SourceSite", 8);
			getResult();
		}
	}

	public void setList2(List<CityInfo> list) {
		myPop.setList2(list);
	}

	public void setList3(List<RegionInfo> list) {
		myPop.setList3(list);
	}

	/**
	 * Builds "province-city-region" from mapArea. For example, 5, 12 and 0 give "5-12-0". A 0
	 * under "1" gives "" and a toast instead.
	 */
	public String getAreaId() {
		String ids = "";
		if (mapArea.get("1") == 0) {
			UHelper.showToast("请选择搜索的范围");
			ids = "";
		}
		else {
			myPop.hidePop();
			ids += String.valueOf(mapArea.get("1")) + "-";
			ids += String.valueOf(mapArea.get("2")) + "-";
			ids += String.valueOf(mapArea.get("3"));
		}
		return ids;
	}

	/**
	 * Copies the three ids into pro, city and region before the request. getAreaId is called a
	 * second time to build LocationId.
	 */
	public void areaSearch() {
		String ids = getAreaId();
		if (ids != null && !ids.equals("")) {
			pro = mapArea.get("1");
			city = mapArea.get("2");
			region = mapArea.get("3");

			map.put("SourceSite", 8);
			map.put("LocationId", getAreaId());
			getResult();
		}

	}

}
