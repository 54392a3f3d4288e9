/*
 * Lists inquiries sent by the logged-in user, using the "getYTaInquiryBySend" request with
 * SendStatus 1. It follows the same sequence as XjFragment1: initData attaches the adapter and
 * click handler, and loadData fetches only on its first call. Rows open XjDetailActivity with
 * style 2, so the reply action stays hidden there. This fragment sends no count broadcast.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

public class XjFragment2 extends InventorFragment {

    private ListView listView;
    private XjAdapter adapter;
    private List<XjInfo> list = new ArrayList<XjInfo>();

    /**
     * A field reused across requests; getResult overwrites the same three keys on each call.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

    /**
     * Cleared on the first loadData call, so each fragment instance fetches at most once.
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
                intent.putExtra("ITaInquiryID",list.get(position).getTaInquiryID());
                intent.putExtra("ToUserId", list.get(position).getToUserID());
                // Style 2 tells XjDetailActivity not to show the reply text.
                intent.putExtra("style",2);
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
        // initDate is set just before it is tested, so the inner check always passes; only
        // isLoading stops a second fetch.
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
        showLoadingDialog("加载中...");
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        // SendStatus is fixed at 1 for this request.
        map.put("SendStatus",1);
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getYTaInquiryBySend", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog is closed before the result is checked, so it closes on success,
                // failure and exceptions alike.
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject mJsonObject = new JSONObject(netResult.getObject().toString());
                            if (mJsonObject.has("data")){
                                XjAllInfo information = JSON.parseObject(mJsonObject.getJSONObject("data").toString(),XjAllInfo.class);
                                if(information != null) {
                                    // The list field is replaced, so later clicks index into the
                                    // server's list rather than the initial empty one.
                                    list = information.getResult();
                                    if (adapter == null) {
                                        adapter = new XjAdapter(getActivity(), list);
                                        listView.setAdapter(adapter);
                                    } else {
                                        adapter.setList(list);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Only a null result shows this toast; a non-zero status code or a missing
                    // "data" key leaves the list as it was without any message.
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
}
