/*
 * Shows a paged, pull-to-refresh list of orders fetched from "/Order/GetAllOrderListForApp" ten
 * rows at a time, and opens an order's detail screen on tap. Every request goes through getResult,
 * which posts the shared parameter map. getData, onRefreshHttp, loadMoreHttp and the search
 * receiver each set pageNum and the map before they call it. The reply replaces the rows when
 * pageNum is 1 and appends them otherwise, then tells the load-more container whether another page
 * may exist.
 */
package com.selnevex.yunbu.ui.baojia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.dingdan.OrderAdapter1;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.dingdan.CustomOrder;
import com.selnevex.yunbu.model.dingdan.Order1;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.dingdan.OrderDetail;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.utils.DateTool;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BjFragment1 extends InventorFragment{
    private PtrClassicFrameLayout refreshFL;
    private ListView listView;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    private OrderAdapter1 adapter;
    private ILoadMoreFooterView customMoreView;
    private List<Order1> list;

    /**
     * 1-based index of the last page requested; load-more raises it before its request, and the
     * reply lowers it again on failure.
     */
    private int  pageNum = 1;
    /**
     * Request parameters reused across calls. Search keys put in by the receiver stay for later
     * load-more requests until onRefreshHttp clears the map.
     */
    private Map<String,Object> map = new HashMap<String,Object>();
    /**
     * Every row shown so far; the adapter is built on this list and item taps index into it.
     */
    private List<Order1> listAll = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * True only until the first loadData call, so the initial fetch runs once however often
     * loadData is called.
     */
    private boolean isLoading = true;
    private boolean initDate = false;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    @Bind(R.id.tv_empty_public)
    TextView tv_empty_public;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;

    @Override
    protected View initView(Bundle savedInstanceState) {
        receiver =new SearchReciver();
        IntentFilter filter = new IntentFilter("order1");
        // Registered here, and unregistered in onDestroy with the same receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,filter);
        return getInflater().inflate(R.layout.order_fragment,null);
    }

    @Override
    protected void initData() {
        tv_empty_public.setText("暂无应收款项");
        iv_empty.setImageResource(R.drawable.addcaiwu);
        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);
        ((TextView)getView().findViewById(R.id.tv_empty_public)).setText("暂无客户订单");
        customMoreView = new ILoadMoreFooterView(getActivity());
        // Width 0 and a height of 1dp converted to pixels for the footer inside the list.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1.0F));
        customMoreView.setLayoutParams(lp);
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        // The same footer view acts as both the load-more view and its UI handler.
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
        initEvent();
    }


    @Override
    protected void loadData() {
        if (isLoading) {
            isLoading = false;
            initDate = true;
            if (initDate) {
                getData();
                initDate = false;
            }
        }
    }

    private void initEvent(){
        refreshFL.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is scrolled to its top.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into listAll.
                int orderID = listAll.get(position).getOrderID();
                Intent intent = new Intent(getActivity(),OrderDetail.class);
                intent.putExtra("id",orderID);
                startActivity(intent);

            }
        });



    }

    private void getData() {
        showLoadingDialog("加载中...");
        // PageSize 10 is the same value the reply handler compares against to decide whether more
        // pages exist.
        map.put("PageSize",10);
        map.put("PageIndex",pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("searchOrderType","1");
        getResult();
    }

    private void onRefreshHttp() {
        // Clearing the map drops any search filters, so a refresh always returns the unfiltered
        // first page.
        pageNum = 1;
        map.clear();
        map.put("PageSize",10);
        map.put("PageIndex",pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("searchOrderType","1");
        getResult();
        // Along with the refresh, a local "orderImg" broadcast is sent with currentItem 0.
        Intent intent =new Intent();
        intent.setAction("orderImg");
        intent.putExtra("currentItem",0);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    private void loadMoreHttp() {
        showLoadingDialog("加载中...");
        // The page is advanced before the request; if the reply fails, the callback moves it back.
        pageNum++;
        customMoreView.setPage(pageNum);
        map.put("PageIndex",pageNum);
        getResult();
    }

    private void getResult() {
        BaseRequest request = new BaseRequest(getActivity(), "/Order/GetAllOrderListForApp", map,
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        // Both the dialog and the refresh header are closed on every reply,
                        // whether it succeeds or fails.
                        dismissLoadingDialog();
                        refreshFL.refreshComplete();
                        // A failed load-more gives its page back and ends loading, so the next one asks for
                        // that page again.
                        if ((netResult == null || netResult.getStatusCode() != 0) && pageNum > 1) {
                            pageNum--;
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                        if (netResult != null) {
                            if (netResult.getStatusCode() == 0) {
                                // getJsonList returns an empty list when the payload has no "data"
                                // or cannot be parsed.
                                list = getJsonList(netResult.getObject().toString());
                                // A first-page reply replaces the old rows before the new ones are
                                // appended below.
                                if(pageNum==1){
                                    listAll.clear();
                                    if(list.size() == 0){
                                        rl_empty.setVisibility(View.GONE);
                                    }else{
                                        rl_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                                // For example, page 2 returning 4 rows, or page 1 returning 7,
                                // ends loading. Any page with exactly 10 rows keeps load-more
                                // enabled, and page 3 returning 0 rows ends it. When the last page
                                // has exactly 10 rows, one more request is made and comes back
                                // empty.
                                if (list.size() < 10 && list.size() > 0 && pageNum >1) {
                                    loadMoreListViewContainer.loadMoreFinish(false, false);
                                } else if (list.size() < 10 && pageNum == 1) {
                                    loadMoreListViewContainer.loadMoreFinish(false, false);
                                } else if (list.size() == 10) {
                                    loadMoreListViewContainer.loadMoreFinish(true, true);
                                } else if (list.size() == 0 && pageNum >1) {
                                    loadMoreListViewContainer.loadMoreFinish(false, false);
                                }

                                listAll.addAll(list);
                                // The adapter is built on the first successful reply and keeps a
                                // reference to listAll; after that, only a change notification is
                                // needed.
                                if(adapter == null){
                                    adapter = new OrderAdapter1(getActivity(), listAll);
                                    listView.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            // Reached only when there is no result object at all; a non-zero
                            // status code with a result shows no message.
                            UHelper.showToast("网络异常，请检查！");
                            rl_empty.setVisibility(View.GONE);
                        }

                    }
                });
        request.doRequest();

    }

    /**
     * Reads the "data" object with fastjson as a CustomOrder and returns its list; any exception
     * is printed and leaves the empty list made above.
     */
    private List<Order1> getJsonList(String json){
        List<Order1> list = new ArrayList<>();
        try{
            JSONObject objectAll =new JSONObject(json);
            if (objectAll.has("data")) {
                CustomOrder data = JSON.parseObject(
                        objectAll.getJSONObject("data").toString(), CustomOrder.class);
                list = data.getList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public void onDestroy() {
        // Removes the same receiver instance that initView registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private class SearchReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                // Missing start or end times default to 0, and both are formatted as yyyy-MM-dd
                // dates.
                String searchString = intent.getStringExtra("searchString");
                long startTime = intent.getLongExtra("startTime",0);
                long endTime= intent.getLongExtra("endTime",0);
                String selectString = intent.getStringExtra("selectString");
//              加载数据
                pageNum = 1;
                map.put("PageIndex",pageNum);
                map.put("searchContent",searchString);
                map.put("searchStartDate", DateTool.getStringDate(startTime, "yyyy-MM-dd"));
                map.put("searchEndDate", DateTool.getStringDate(endTime, "yyyy-MM-dd"));
                map.put("searchOrderStatus",selectString);
                showLoadingDialog("加载中...");
                getResult();
            }
        }
    }
}
