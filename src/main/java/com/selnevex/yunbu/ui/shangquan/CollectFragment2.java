/*
 * Shows the user's collected sell entries, built the same way as the buy tab. initData attaches a
 * CollectAdapter2 over the list field, wires item clicks and requests the collection. The callback
 * swaps in the sell entries from the response. The click handler and the adapter share the list
 * field, so a tapped position maps to the entry the adapter was last given.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.CollectAdapter2;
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

public class CollectFragment2 extends InventorFragment {
    private ListView listView;
    private List<DateBuy> list = new ArrayList<>();
    private CollectAdapter2 adapter;
    /**
     * Parameter map kept between requests; repeated puts overwrite the same two keys.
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
            adapter = new CollectAdapter2(getActivity(), list);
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
                // Passes the entry's buy-or-sell id and circle status to the detail screen and
                // finishes the host activity, so going back from the detail screen does not return
                // here.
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
        // Unlike the buy tab, this request sends no SendStatus and targets the _CS endpoint.
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getMyCollection_CS", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A null result means no response and shows a network toast. A non-zero status
                // code is dropped silently and the old list stays.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            // The body is parsed twice: org.json checks for a data key, then
                            // fastjson maps the data object onto MyInformation. Failures are
                            // printed and ignored.
                            JSONObject js = new JSONObject(netResult.getObject().toString());
                            if (js.has("data")) {
                                MyInformation modle = JSON.parseObject(js.getJSONObject("data").toString(), MyInformation.class);
                                if (modle != null) {
                                    // Takes the sell list from the same model type the buy tab
                                    // reads its buy list from.
                                    list = modle.getDataSell();
                                    if (adapter == null) {
                                        adapter = new CollectAdapter2(getActivity(), list);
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
