/*
 * Shows the user's collected buy entries in a list. initData binds the list view to an adapter
 * over the list field, installs the item click handler and requests the collection from the
 * server. The response callback replaces the list and hands it to the adapter. The click handler
 * reads the same field, so a tapped position indexes the list the adapter last received.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.CollectAdapter;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.MyInformation;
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

/**
 * 我的收藏界面
 */
public class CollectFragment1 extends InventorFragment {
    private ListView listView;
    private List<DateBuy> list = new ArrayList<>();
    private CollectAdapter adapter;
    /**
     * Request parameters kept between calls, so each request overwrites the same keys.
     */
    private Map<String, Object> map = new HashMap<>();
    private boolean isLoading = true;
    private boolean initDate = false;


    @Override
    protected View initView(Bundle savedInstanceState) {
        return getInflater().inflate(R.layout.sq_collect_frg, null);
    }

    @Override
    protected void initData() {
        listView = (ListView) getView().findViewById(R.id.lv_sq_collect);
        if (adapter == null) {
            adapter = new CollectAdapter(getActivity(), list);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        initEvent();
        getResult();
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped entry with its buy-or-sell id and circle
                // status, then finishes the host activity.
                Intent intent = new Intent(getActivity(), SqDetailActivity.class);
                intent.putExtra("id", list.get(position).getBuyIdOrSellId());
                intent.putExtra("status", list.get(position).getBusinessCircleStatus());
                startActivity(intent);
                getActivity().finish();
            }
        });
    }


    @Override
    protected void loadData() {

    }


    private void getResult() {
        showLoadingDialog("加载中...");
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        // SendStatus 1 is sent only by this list; the other collection tab omits it.
        map.put("SendStatus", 1);
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getMyCollection", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A null result means the request failed and shows a toast. A non-zero status code
                // leaves the list as it was, with no message.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            // The payload is read with org.json only to check for a data key. That
                            // object is then serialized again and mapped onto MyInformation with
                            // fastjson. Any parse error is caught and printed, leaving the list
                            // unchanged.
                            JSONObject js = new JSONObject(netResult.getObject().toString());
                            if (js.has("data")) {
                                MyInformation modle = JSON.parseObject(js.getJSONObject("data").toString(), MyInformation.class);
                                if (modle != null) {
                                    // Replaces the field rather than copying into it, so the click
                                    // handler sees the new entries.
                                    list = modle.getDataBuy();
                                    if (adapter == null) {
                                        adapter = new CollectAdapter(getActivity(), list);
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
                    UHelper.showToast("网络异常，请检查！");
                }


            }
        });
        request.doRequest();
    }
}
