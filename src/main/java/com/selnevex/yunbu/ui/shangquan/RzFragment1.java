/*
 * Shows certified business listings fetched with search type "qg" in a list, and opens
 * SqDetailActivity for a tapped row. initData registers a local receiver for "refresh1", finds the
 * list view, wires the row click and starts the first fetch. Each later "refresh1" broadcast runs
 * the same fetch again. The response callback fills the shared list and either builds RzAdapter
 * over it or notifies the existing adapter. The receiver is unregistered in onDestroy.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.RzAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.model.shangquan.RenZhengPhone;
import com.selnevex.yunbu.model.shangquan.SqDetaile;
import com.selnevex.yunbu.model.shangquan.SqRzDetailList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RzFragment1 extends BaseFragment {

	private View view;
	/**
	 * Request parameters reused by every fetch; each call overwrites the same three keys.
	 */
	private Map<String,Object> map=new HashMap<String,Object>();
	private BroadcastReceiver receiver;
	/**
	 * Stays null until the first status-0 response that carries data. After that it is cleared and
	 * refilled in place, and click positions index into it.
	 */
	private List<SqDetaile> list;
	private RzAdapter adapter;
	private CustomListView listView;
	/**
	 * Set from the "bean" extra of a "refresh1" broadcast.
	 */
	private RenZhengPhone phone=null;
	
	@Override
	protected View initView(Bundle savedInstanceState) {
		view=getInflater().inflate(R.layout.sq_frg, null, false);
		return view;
	}

	@Override
	protected void initData() {
		receiver=new MySqReciever();
		IntentFilter filter=new IntentFilter();
		filter.addAction("refresh1");
		// Paired with the unregister in onDestroy; each matching broadcast reruns getHttpData.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
		
		listView=(CustomListView) view.findViewById(R.id.lv_qg);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		initEvent();
		getHttpData(1);
	}


	private void initEvent() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent(getActivity(), SqDetailActivity.class);
				// arg2 is the tapped row's position, used directly as an index into list, so list
				// must hold the rows the adapter is showing.
				intent.putExtra("id", list.get(arg2).getBuyIdOrSellId());
				intent.putExtra("status", list.get(arg2).getBusinessCircleStatus());
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 1表示第一次加载数据，2表示区域刷新
	 */
	private void getHttpData(int type) {
		// The site identity comes from the "pp" fragment argument, read again on every call;
		// without it SiteIndenty is sent as an empty string.
		RenZhengPhone phone=(RenZhengPhone) getArguments().getSerializable("pp");
		if (phone!=null&&!phone.equals("")) {
			map.put("SiteIndenty", phone.getSiteIndenty());
		}else{
			map.put("SiteIndenty","");
		}
		map.put("SeacrhType", "qg");
		// This method only ever requests page 1.
		map.put("PageIndex", 1);
		showLoadingDialog("加载中...");
		BaseRequest request=new BaseRequest(getActivity(), "/BusinessCircle/getCertifiedBusinessBuyAndSellInfo",
				map, new IFeedBack() {
					@Override
					public void feedBack(NetResult netResult) {
						dismissLoadingDialog();
						// The response can arrive after the fragment is detached. getActivity() is
						// then null, so nothing past the dialog dismissal runs.
						if (getActivity()==null) {
							return;
						}
						Intent intent=new Intent();
						// Sent on every response that reaches an attached fragment, whether or not
						// the result is usable.
						intent.setAction("refreshing");
						LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
						if (netResult!=null) {
							// Only status 0 updates the list. Other codes change nothing and show
							// no message, while a null result shows the network-error toast.
							if (netResult.getStatusCode()==0) 
							{
								SqRzDetailList sqRzDetailList=JSON.parseObject(netResult.getObject().toString(), SqRzDetailList.class);
								if (sqRzDetailList!=null&&sqRzDetailList.getData()!=null) {
									if (list==null) {
										list=sqRzDetailList.getData();
									} else {
										// Refilling rather than replacing keeps the list object
										// the adapter was built on, so notifyDataSetChanged shows
										// the new rows.
										list.clear();
										list.addAll(sqRzDetailList.getData());
									}
									int size=list.size();
								}
								// The adapter is created on the first status-0 response and reused
								// after that.
								if(adapter==null){
									adapter=new RzAdapter(getActivity(), list,RzFragment1.this);
									listView.setAdapter(adapter);
								}else{
									adapter.notifyDataSetChanged();
								}
							}
						}else {
							UHelper.showToast("网络异常，请检查！");
						}
					}
				});
		request.doRequest();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}

	private class MySqReciever extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any "refresh1" broadcast triggers a new fetch.
			if (intent.getAction().equals("refresh1")) {
				phone=(RenZhengPhone) intent.getSerializableExtra("bean");
				getHttpData(2);
			}
		}
	}
}
