/*
 * Shows a paged list of invoicing records in a fragment, filled from the
 * "/Financial/GetAllFinancialInvoiceList" endpoint. The first load, pull-to-refresh,
 * scroll-to-bottom loading and a local "CaiWu3" search broadcast each edit the shared request map
 * and pageNum, then call getResult. The callback in getResult merges each page into listAll and
 * sets the footer state. Tapping a row opens KpDetail with that record's InvoiceID. The broadcast
 * receiver lives from initView until onDestroy.
 */
package com.selnevex.yunbu.ui.caiwu;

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
import com.selnevex.yunbu.adapter.caiwu.FinancialAdapter3;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.caiwu.KpInfo;
import com.selnevex.yunbu.model.caiwu.KpList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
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

/**
 * 开票
 */
public class FinancialFragment3 extends InventorFragment{
    private LoadMoreListViewContainer loadMoreListViewContainer;
    private PtrClassicFrameLayout refreshFL;
    private ListView listView;
    private ILoadMoreFooterView customMoreView;
    private FinancialAdapter3 adapter;
    /**
     * 1-based page index sent as PageIndex. Refresh and search reset it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    private List<KpInfo> list ;
    /**
     * Request parameters are kept across calls, so a search filter set by the receiver stays in
     * effect for later load-more pages until onRefreshHttp clears the map.
     */
    private Map<String,Object> map = new HashMap<>();
    @Bind(R.id.rl_empty)RelativeLayout rl_empty;
    @Bind(R.id.tv_empty_public)TextView tv_empty_public;
    @Bind(R.id.iv_empty)ImageView iv_empty;
    /**
     * Holds every page received since the last first-page response; the adapter and item clicks
     * index into this list.
     */
    private List<KpInfo> listAll = new ArrayList<KpInfo>();
    private boolean isLoading = true;
    private boolean initDate = false;
    private BroadcastReceiver receiver;

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. The two must stay paired.
        receiver = new SearchReciver();
        IntentFilter filter = new IntentFilter("CaiWu3");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        return getInflater().inflate(R.layout.order_fragment, null);
    }

    @Override
    protected void initData() {
        tv_empty_public.setText("暂无开票记录");
        iv_empty.setImageResource(R.drawable.addcaiwu);
        refreshFL =  (PtrClassicFrameLayout)getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView)getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer)getView().findViewById(R.id.load_more_list_view_container);
        //为底部加载更多页面赋值
        customMoreView = new ILoadMoreFooterView(getActivity());
        // Footer rows get width 0 and a height of 1dp, converted to pixels for the current screen
        // density.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(),1));
        customMoreView.setLayoutParams(lp);
        //设置自定义底部加载更多
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
        initEvent();
    }

    @Override
    protected void loadData() {
        // The two flags let only the first call fetch. That call flips isLoading to false and
        // initDate to true. Later calls find both flags false and do nothing.
        if (isLoading) {
            isLoading = false;
            initDate = true;
        }
        if (initDate) {
            getData();
            initDate = false;
        }
    }

    private void initEvent(){
        refreshFL.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the list is scrolled to its top, judged on listView
                // rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                onRefreshHttp();
            }
        });
        //上拉加载
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreHttp();
            }
        });
        //ListView条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the listAll index, matching the adapter that is
                // built on listAll.
                int InvoiceID = listAll.get(position).getInvoiceID();
                Intent intent = new Intent(getActivity(),KpDetail.class);
                intent.putExtra("id",InvoiceID);
                startActivity(intent);
            }
        });
    }

    private void getData(){
        showLoadingDialog("加载中...");
        // PageSize 10 matches the size checks in getResult that decide whether more pages exist.
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("InvoiceStatus","0");
        getResult();
    }

    private void onRefreshHttp(){
        pageNum = 1;
        // Clearing the map drops any searchContent and status set by a search broadcast, so a
        // refresh returns to the unfiltered list with InvoiceStatus "0".
        map.clear();
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("InvoiceStatus","0");
        getResult();
        // After the request is started, a local "CaiWuImg" broadcast is sent carrying currentItem
        // 2.
        Intent intent = new Intent();
        intent.setAction("CaiWuImg");
        intent.putExtra("currentItem",2);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void loadMoreHttp(){
        showLoadingDialog("加载中...");
        // The page number is advanced before the request. The other map entries are kept, so the
        // next page uses the same filters as the last query.
        pageNum++;
        customMoreView.setPage(pageNum);
        map.put("PageIndex",pageNum);
        getResult();
    }

    private void getResult(){
        BaseRequest request = new BaseRequest(getActivity(), "/Financial/GetAllFinancialInvoiceList",
                map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog and the pull-to-refresh header are closed for every response,
                // including a null one, before the result is checked.
                dismissLoadingDialog();
                refreshFL.refreshComplete();
                if(netResult != null){
                    // Only status 0 updates the list; other status codes leave the list and footer
                    // untouched.
                    if(netResult.getStatusCode() == 0){
                        String result = netResult.getObject().toString();
                        list = getJsonList(result);
                        // A first-page response replaces the list instead of appending to it,
                        // which refresh and search rely on.
                        if(pageNum == 1){
                            listAll.clear();
                            if(list.size() == 0){
                                rl_empty.setVisibility(View.GONE);
                            }else{
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example: PageSize is 10, so a full page of 10 tells the footer more may
                        // follow. Page 3 with 4 rows, or any later page with none, ends loading
                        // more.
                        if(list.size()<10 && list.size()>0 && pageNum>1){
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }else if(list.size()==0 && pageNum==1){
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }else if(list.size()==10){
                            loadMoreListViewContainer.loadMoreFinish(true,true);
                        }else if(list.size()==0 && pageNum >1){
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }
                        listAll.addAll(list);
                        // The adapter is created on the first successful response. After that,
                        // listAll is changed in place and the adapter is only notified.
                        if(adapter == null){
                            adapter = new FinancialAdapter3(getActivity(),listAll);
                            listView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // A null result means the request failed, and the user gets a toast.
                    UHelper.showToast("网络异常，请检查！");
                    rl_empty.setVisibility(View.GONE);
                }
            }
        });
        request.doRequest();
    }

    private List<KpInfo> getJsonList(String json){
        List<KpInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A response without a "data" key, or one that fails to parse, yields an empty list;
            // parse errors are only printed.
            if(jsonObject.has("data")){
                KpList customOrder = JSON.parseObject(jsonObject
                        .getJSONObject("data").toString(), KpList.class);
                list = customOrder.getList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Handles "CaiWu3" broadcasts. It sets the searchString and status1 extras as searchContent
     * and InvoiceStatus, resets to page 1 and reloads, so the callback clears listAll before
     * adding the results.
     */
    private class SearchReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                String searchString = intent.getStringExtra("searchString");
                String status1 = intent.getStringExtra("status1");
                pageNum = 1;
                map.put("PageIndex",pageNum);
                map.put("searchContent",searchString);
                map.put("InvoiceStatus",status1);
                showLoadingDialog("加载中...");
                getResult();
            }
        }
    }
}
