/*
 * Shows the current user's quotes in a list that the user can open or delete. It uses the same
 * flow as the purchase-request screen, but listens for "refresh2" and fills the list from the sell
 * entries of the same info endpoint. initData registers the receiver, wires up row clicks and then
 * loads the data. Each load broadcasts "refreshing" and replaces list and adapter. deleteQg
 * removes one quote on the server and then from the shared list. The receiver is unregistered in
 * onDestroy.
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
import com.selnevex.yunbu.adapter.shangquan.QgAdapter2;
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
 * 我的报价界面
 *
 */
public class QgFragment2 extends BaseFragment{

    private CustomListView listView;
    private QgAdapter2 adapter;
    private List<DateBuy> list;
    /**
     * Load parameters reused across calls; UserId and AccountId are rewritten before each request.
     */
    private Map<String,Object> map = new HashMap<>();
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
        filter.addAction("refresh2");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it; onDestroy removes it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        listView = (CustomListView)view.findViewById(R.id.lv_qg);
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        initEvent();
        // Type 1 shows a loading dialog; the refresh receiver passes 2 and loads silently.
        getHttpData(1);
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                Intent intent = new Intent(getActivity(), SqDetailActivity.class);
                // Reads the row straight from list by position, so list must match what the
                // adapter currently displays.
                intent.putExtra("id",list.get(position).getBuyIdOrSellId());
                intent.putExtra("status", list.get(position).getBusinessCircleStatus());
                startActivity(intent);
            }
        });
    }


    //删除报价
    public void deleteQg(final DateBuy dateBuy) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A separate local map keeps the quote ID out of the shared load parameters.
        map.put("TaSellID", dateBuy.getBuyIdOrSellId());

        showLoadingDialog("删除中...");

        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/DelYTaSellStatus", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {//请求成功
                        UHelper.showToast("删除成功");
                        // Removes the first element equal to dateBuy and then notifies the
                        // adapter, so the row disappears without a reload.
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

    private void getHttpData(final int type){
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());

        if (type == 1) {
            showLoadingDialog("加载中...");
        }

        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getMyBusinessCircleInfo", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // Called for every reply, even when a silent refresh never opened a dialog.
                dismissLoadingDialog();
                // A detached fragment has no activity for the broadcast or adapter, so the reply
                // is ignored.
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setAction("refreshing");
                // Broadcast before the outcome is checked, so it goes out after errors and null
                // results too.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                if (netResult != null) {
                    // Non-zero status codes fall through silently; only a null result triggers the
                    // toast.
                    if (netResult.getStatusCode() == 0) {//请求成功
                        try {
                            JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
                            if (jsonObject.has("data")){
                                // Only the data object is parsed; if data is missing or parsing
                                // throws, the previously shown quotes remain.
                                MyInformation myInformation = JSON.parseObject(jsonObject.getJSONObject("data").toString(), MyInformation.class);
                                if (myInformation != null) {
                                    // Takes the sell entries, where the purchase-request screen
                                    // takes the buy entries from the same reply.
                                    list = myInformation.getDataSell();

                                    // Every successful load gives the list a new adapter over
                                    // the new list.
                                    adapter = new QgAdapter2(getActivity(), list, QgFragment2.this);
                                    listView.setAdapter(adapter);
                                }
                            }
                        } catch (Exception e) {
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

    //自定义广播接收者
    private class MySqReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only "refresh2", so every delivered intent passes and reloads with
            // type 2.
            if (intent.getAction().equals("refresh2")){
                getHttpData(2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; refresh broadcasts stop reaching this fragment
        // after this.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
}
