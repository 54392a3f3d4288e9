/*
 * Lists the inquiries addressed to the logged-in user, using the "getYTaInquiryByTo" request.
 * initData attaches an adapter to the list view and registers a click handler that opens
 * XjDetailActivity with style 1. loadData fetches from the server only on its first call. The
 * response replaces the list, updates the adapter and sends a local "changeNum" broadcast with two
 * counts from the response.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.XjAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.XjAllInfo;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XjFragment1 extends InventorFragment {

    private ListView listView;
    private XjAdapter adapter;
    private List<XjInfo> list = new ArrayList<XjInfo>();
    /**
     * Request parameters are kept in a field, so each call to getResult writes the same keys into
     * the same map.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

    /**
     * Starts true and is cleared on the first loadData, so this fragment instance fetches only
     * once.
     */
    private boolean isLoading = true;
    private boolean initDate = false;

    @Override
    protected View initView(Bundle savedInstanceState) {
        return getInflater().inflate(R.layout.sq_fragment, null);
    }

    @Override
    protected void initData() {
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        // If initData runs again after the adapter exists, the adapter is given the current list
        // instead of being rebuilt.
        if (adapter == null) {
            adapter = new XjAdapter(getActivity(), list);
            listView.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }
        initEvent();
    }

    private void initEvent(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), XjDetailActivity.class);
                intent.putExtra("style",1);
                // Reads from the list field, which getResult replaces, so a click uses the row
                // data the adapter currently shows.
                intent.putExtra("ITaInquiryID",list.get(position).getTaInquiryID());
                intent.putExtra("ToUserId", list.get(position).getToUserID());
                // A status of 0 marks the inquiry as "sale"; any other value is sent as "buy".
                if (list.get(position).getBusinessCircleStatus() == 0){
                    intent.putExtra("info","sale");
                }else{
                    intent.putExtra("info","buy");
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // initDate is set just before it is tested, so the inner check always passes; isLoading
        // alone prevents repeat requests.
        if (isLoading) {
            isLoading = false;
            initDate = true;
            if (initDate) {
                getResult();
                initDate = false;
            }
        }
    }

    private void getResult(){
        System.out.println("111111");
        showLoadingDialog("加载中...");
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getYTaInquiryByTo", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Returns when the fragment is no longer attached, before any view update or
                // broadcast that needs an activity.
                if (getActivity() == null) {
                    return;
                }
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject mJsonObject = new JSONObject(netResult.getObject().toString());
                            if (mJsonObject.has("data")){
                                XjAllInfo information = JSON.parseObject(mJsonObject.getJSONObject("data").toString(),XjAllInfo.class);
                                if(information != null) {
                                    list = information.getResult();
                                    if (adapter == null) {
                                        adapter = new XjAdapter(getActivity(), list);
                                        listView.setAdapter(adapter);
                                    } else {
                                        adapter.setList(list);
                                    }

                                    // Local broadcast "changeNum" carries the "get" and "noSend"
                                    // counts from the response for any receiver registered in this
                                    // app.
                                    Intent intent = new Intent();
                                    intent.setAction("changeNum");
                                    intent.putExtra("get",information.getMyinfo());
                                    intent.putExtra("noSend",information.getMyNosend());
                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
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
}
