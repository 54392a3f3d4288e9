/*
 * Shows one tab of the enquiry/quote screen: a list of unsent enquiries with select-all, delete
 * and enquire actions, plus a grid of saved templates above it. The first call to loadData fetches
 * both lists in one request, and the response replaces the list and rebuilds the template grid.
 * Deleting enquiries, or receiving the local "XjF3" broadcast, refreshes the adapter and
 * broadcasts "changeNum" with the remaining count so the hosting activity can update its badge.
 * The receiver is registered in initData and unregistered in onDestroy.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.XjAdapter2;
import com.selnevex.yunbu.adapter.shangquan.XjGvAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.MbInfo;
import com.selnevex.yunbu.model.shangquan.XjAllInfo;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**询价/报价*/
public class XjFragment3 extends InventorFragment implements
		View.OnClickListener {


    private LinearLayout ll_gv;

	private XjAdapter2 adapter;
	private List<XjInfo> list = new ArrayList<>();
	private ListView listView;
	/**
	 * Reused for every fetch; each getResult overwrites the same two keys rather than building a
	 * new map.
	 */
	private Map<String,Object> map = new HashMap<>();

	private LinearLayout ll_select_all;
	private LinearLayout ll_delete;
	public ImageView iv;
	public TextView tv;
	/**
	 * Tracks the select-all toggle so the next click on ll_select_all does the opposite and swaps
	 * icon and label to match.
	 */
	public boolean isSelect = false;
	private LinearLayout ll_bottom;
	private LinearLayout ll_xj;
	/**
	 * 0 means the template grid is collapsed to at most three items, 1 means every template is
	 * shown; the arrow click flips it.
	 */
	private int gvSize = 0;

	private GridView gv;
	private ImageView iv_gv;
	private List<MbInfo> gvList;
	private XjGvAdapter gvAdapter;
	/**
	 * Public so the template grid adapter can set it; passed on to XjDataActivity when enquiring.
	 */
	public int mbId;
	private QgDialog qgDialog;
	private BroadcastReceiver receiver;

	/**
	 * Together with initDate, lets loadData fetch only once for the life of this fragment
	 * instance.
	 */
	private boolean isLoading = true;
	private boolean initDate = false;

	@Override
	protected View initView(Bundle savedInstanceState) {
		return getInflater().inflate(R.layout.sq_fragment, null);
	}

	@Override
	protected void initData() {

		receiver = new XjReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("XjF3");
		// Registering here pairs with the unregister in onDestroy; another screen sends "XjF3" to
		// make this tab refresh after a change.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,filter);

		listView = (ListView) getView().findViewById(R.id.load_more_listview);
		gv = (GridView) getView().findViewById(R.id.gv);
		ll_gv = (LinearLayout) getView().findViewById(R.id.ll_gv);
		ll_bottom = (LinearLayout) getView().findViewById(R.id.ll_bottom);
		ll_select_all = (LinearLayout) getView().findViewById(R.id.ll_select_all);
		ll_delete = (LinearLayout) getView().findViewById(R.id.ll_delete);
		ll_xj = (LinearLayout) getView().findViewById(R.id.ll_xj);
		iv = (ImageView) getView().findViewById(R.id.iv);
		tv = (TextView) getView().findViewById(R.id.tv);


		ll_bottom.setVisibility(View.VISIBLE);
		ll_select_all.setOnClickListener(this);
		ll_delete.setOnClickListener(this);
		ll_xj.setOnClickListener(this);


		iv_gv = (ImageView) getView().findViewById(R.id.iv_gv);

		// If the adapter survives from an earlier pass, only a refresh is needed and the same list
		// stays bound.
		if (adapter == null) {
			adapter = new XjAdapter2(getActivity(), list,this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		initEvent();
	}

	@Override
	protected void loadData() {
		// The first call moves isLoading to false and initDate to true, so getResult runs;
		// initDate is then cleared and isLoading never returns to true, so every later call does
		// nothing.
		if(isLoading){
			isLoading = false;
			initDate = true;
		}
		if(initDate){
			getResult();
			initDate = false;
		}
	}

	private void initEvent(){
		iv_gv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expanding passes the full template count to the adapter; collapsing passes
				// min(size, 3), e.g. 5 templates collapse to 3 and 2 templates stay 2.
				if(gvSize == 0){
					gvSize = 1;
					gvAdapter.setSize(gvList.size());
					iv_gv.setImageResource(R.drawable.downarror);
				}else{
					gvSize = 0;
					gvAdapter.setSize(gvList.size()>3?3:gvList.size());
					iv_gv.setImageResource(R.drawable.uparror);
				}
			}
		});
	}

	private void getResult(){
		showLoadingDialog("加载中...");
		map.put("UserId",SessionManager.getInstance().getUser().getUserId());
		map.put("AccountId",SessionManager.getInstance().getUser().getAccount().getAccountID());
		BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getYTaInquiryByNoSendForMobile", map, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if(netResult!=null){
					int statusCode = netResult.getStatusCode();
					try {
						if (statusCode == 0) {
							// Only status 0 is parsed; any other status leaves the screen
							// unchanged with no message, while a null result means no response and
							// shows the network toast.
							JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
							if(jsonObject.has("data")){
								XjAllInfo info = JSON.parseObject(jsonObject.getJSONObject("data").toString(), XjAllInfo.class);
								if(info != null){
									// The fetched list replaces the field, so later size checks in
									// the delete paths read this new object.
									list = info.getResult();
									if(adapter == null){
										adapter = new XjAdapter2(getActivity(),list,XjFragment3.this);
										listView.setAdapter(adapter);
									}else{
										adapter.setList(list);
									}

									gvList = info.getResultTemplate();
									if(gvList != null){
										// A new grid adapter is built on every successful fetch;
										// with more than three templates the expand arrow is shown
										// and the grid starts collapsed to three.
										gvAdapter = new XjGvAdapter(getActivity(),gvList,XjFragment3.this);
										if (gvList.size()>3){
											iv_gv.setVisibility(View.VISIBLE);
											gvAdapter.setSize(3);
										}else{
											gvAdapter.setSize(gvList.size());
										}
										gv.setAdapter(gvAdapter);

										// The grid row is only ever made visible here; an empty
										// template list leaves its visibility as the layout set
										// it.
										if(gvList.size()>0){
											ll_gv.setVisibility(View.VISIBLE);
										}
									}
								}
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}else {
					UHelper.showToast("网络异常，请检查！");
				}
			}
		});
		request.doRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ll_select_all:
				if(isSelect){
					iv.setImageResource(R.drawable.unselect);
					isSelect = false;
					adapter.selectAllOrNot(false);
					tv.setText("全选");
				}else{
					iv.setImageResource(R.drawable.selected);
					isSelect = true;
					adapter.selectAllOrNot(true);
					tv.setText("取消");
				}
				break;

			case R.id.ll_delete:
				// getIds returns the selected enquiry ids as one string; an empty string means
				// nothing is selected and deleteItem returns without a dialog.
				final String ss = adapter.getIds();
				deleteItem(ss);
				break;

			case R.id.ll_xj:
				String status = adapter.getstatus();
				Intent it = new Intent(getActivity(),XjDataActivity.class);
				it.putExtra("mbId",mbId);
				it.putExtra("msg","list");
				it.putExtra("list",(Serializable) adapter.getList_delete());
				// Status holds the codes of the selected rows: "0" alone opens XjDataActivity as
				// "sale", "1" alone as "buy", both together are refused, and an empty string means
				// nothing was selected. For example "00" opens as sale and "01" shows the
				// one-kind-only toast.
				if(status.length()>0){
					if(status.contains("0") && status.contains("1")){
						UHelper.showToast("求购和出售信息只能选择一种");
					}else{
						if(status.contains("0")){
							it.putExtra("info","sale");
						}else if(status.contains("1")){
							it.putExtra("info","buy");
						}
						startActivity(it);
					}
				}else{
					UHelper.showToast("请至少选择一条信息");
				}

				break;
		}
	}

	private void deleteItem(final String ss){
		if(!ss.equals("")){
			qgDialog = new QgDialog(getActivity(),"确定删除？","确定后,该信息将从系统中删除");
			qgDialog.show();
			qgDialog.setMakeTrueCallBack(new QgDialog.MakeTrueCallBack() {
				@Override
				public void CallBack() {
					qgDialog.dismiss();
					// A fresh local map, so the delete request does not carry the UserId and
					// AccountId left in the field map.
					Map<String,Object> map = new HashMap<>();
					map.put("ITaInquiryIDStr",ss);
					showLoadingDialog("删除中...");
					BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/DelYTaInquiryByNoSendByIdForMobile", map, new IFeedBack() {
						@Override
						public void feedBack(NetResult netResult) {
							dismissLoadingDialog();
							if(netResult!=null){
								if(netResult.getStatusCode() == 0){
									UHelper.showToast("已删除");
									adapter.notifyList();
									// Read after the adapter has dropped the deleted rows; when
									// none remain the bottom action bar is hidden.
									if(list.size() == 0){
										ll_bottom.setVisibility(View.GONE);
									}
									// Tells XjListActivity the new unsent count; the broadcast
									// carries no "get" extra, so that activity reads it as 0.
									Intent intent = new Intent();
									intent.setAction("changeNum");
									intent.putExtra("noSend",list.size());
									LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
								}
							}else{
								UHelper.showToast("网络异常，请检查！");
							}
						}
					});
					request.doRequest();
				}
			});
		}
	}

	public void deletePlate(final int id, final int position){
		Map<String,Object> map = new HashMap<>();
		map.put("InquiryTemplateID",id);
		showLoadingDialog("删除中...");
		BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/DelYTaInquiryTemplateById", map, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if(netResult!=null){
					if(netResult.getStatusCode() == 0){
						UHelper.showToast("已删除");

						gvAdapter.notifyList(id);
						// Clears the grid selection when the deleted template was the selected
						// one.
						if(position==gvAdapter.getSelectPosition()){
							gvAdapter.setSelectPosition(-1);
						}
						// Exactly three left means they all fit in the collapsed grid, so the
						// expand arrow is hidden; zero left hides the whole grid row.
						if(gvList.size() == 3){
							iv_gv.setVisibility(View.GONE);
						}
						if(gvList.size() == 0){
							ll_gv.setVisibility(View.GONE);
						}
					}
				}else{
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

	private class XjReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs the same refresh and count broadcast as a successful deleteItem, for deletions
			// reported by another screen.
			adapter.notifyList();
			if(list.size() == 0){
				ll_bottom.setVisibility(View.GONE);
			}
			Intent it = new Intent();
			it.setAction("changeNum");
			it.putExtra("noSend",list.size());
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
		}
	}

}
