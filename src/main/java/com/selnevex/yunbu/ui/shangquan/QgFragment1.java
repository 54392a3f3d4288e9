/*
 * Shows the current user's quotes in a list that the user can open or delete. initData registers a
 * local broadcast receiver for "refresh1", wires up row clicks, and then loads the data. Each load
 * posts the user and account IDs to the business-circle info endpoint, broadcasts "refreshing",
 * and replaces list and adapter with the buy entries from the reply. cancleQg and deleteQg send
 * one-item requests and, on success, change the shared list in place and notify the adapter
 * instead of reloading. The receiver is unregistered in onDestroy.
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
import com.selnevex.yunbu.adapter.shangquan.QgAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.MyInformation;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的求购界面
 *
 */
public class QgFragment1 extends BaseFragment{

    private CustomListView listView;
    /**
     * Request parameters kept across loads; each getHttpData call overwrites UserId and AccountId
     * before sending.
     */
    private Map<String,Object> map = new HashMap<String,Object>();
    /**
     * Null until the first successful load assigns it; cancel and delete edit this list and then
     * notify the adapter.
     */
    private List<DateBuy> list;
    private QgAdapter adapter;
    private View view;
    private BroadcastReceiver receiver;			//刷新

    @Override
    protected View initView(Bundle savedInstanceState) {
        view = getInflater().inflate(R.layout.sq_frg,null,false);
        return view;
    }

    @Override
    protected void initData() {
        //动态注册广播接收者
        receiver = new MySqReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh1");
        // Local broadcasts are delivered only inside this app; the matching unregister is in
        // onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        listView = (CustomListView) view.findViewById(R.id.lv_qg);
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        initEvent();
        // Type 1 marks the first load, which shows a loading dialog; the receiver passes 2, so a
        // refresh loads without one.
        getHttpData(1);
    }

    private void initEvent() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                Intent intent = new Intent(getActivity(), SqDetailActivity.class);
                // The click position indexes straight into list, so clicks depend on list holding
                // the rows the adapter shows.
                intent.putExtra("id", list.get(position).getBuyIdOrSellId());
                intent.putExtra("status", list.get(position).getBusinessCircleStatus());
                startActivity(intent);
            }
        });
    }

    private void getHttpData(final int type) {
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());

        if (type == 1) {
            showLoadingDialog("加载中...");
        }

        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getMyBusinessCircleInfo", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // Dismissed on every reply, including silent type-2 refreshes that never showed a
                // dialog.
                dismissLoadingDialog();
                // Once the fragment is detached there is no activity for the broadcast or the
                // adapter, so the reply is dropped.
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setAction("refreshing");
                // Sent before the result is checked, so listeners hear "refreshing" after failures
                // and network errors as well as after successes.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                if (netResult != null) {
                    // A non-zero status code is ignored without any message; only a null result
                    // shows the network toast.
                    if (netResult.getStatusCode() == 0) {//请求成功
                        try {
                            JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
                            if (jsonObject.has("data")){
                                // Only the data object is mapped to MyInformation; a reply without
                                // data leaves the current list on screen.
                                MyInformation myInformation = JSON.parseObject(jsonObject.getJSONObject("data").toString(), MyInformation.class);
                                if (myInformation != null) {
                                    list = myInformation.getDataBuy();
                                    // Every successful load builds a new adapter bound to the
                                    // list from that load.
                                    adapter = new QgAdapter(getActivity(), list, QgFragment1.this);
                                    listView.setAdapter(adapter);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged, and the previous list and adapter stay
                            // in place.
                            e.printStackTrace();
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    //取消求购
    public void cancleQg(final DateBuy dateBuy) {
        // Built locally, so the shared load parameters in map are untouched; status 2 is sent to
        // the server and copied to the item on success.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("TaBuyID", dateBuy.getBuyIdOrSellId());
        map.put("BuyStatus",2);

        showLoadingDialog("取消中...");

        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/UpdateYTaBuyBuyStatus", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {//请求成功
                        UHelper.showToast("已取消");
                        // Setting the status on the item itself and notifying the adapter shows
                        // the change without another request.
                        dateBuy.setBuyStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    //删除求购
    public void deleteQg(final DateBuy dateBuy) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("TaBuyID", dateBuy.getBuyIdOrSellId());

        showLoadingDialog("删除中...");

        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/DelYTaBuyStatus", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {//请求成功
                        UHelper.showToast("删除成功");
                        // remove(Object) drops the first element equal to dateBuy; if none
                        // matches, the list stays the same but the success toast has already
                        // shown.
                        list.remove(dateBuy);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    //自定义广播接收者
    private class MySqReciever extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "refresh1" is in the filter, so this check passes for every intent delivered
            // here.
            if (intent.getAction().equals("refresh1")){
                getHttpData(2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initData so refresh broadcasts stop reaching this
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
}
