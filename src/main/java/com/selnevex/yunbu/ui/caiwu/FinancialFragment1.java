/*
 * Shows a paged list of financial records from the server, with pull-to-refresh, pull-up
 * load-more, filtering driven by a local broadcast, and a tap that opens a detail screen. The
 * calls run in this order: initView registers the search receiver, initData finds the views and
 * wires the handlers, and loadData starts the first fetch only once. Every fetch path fills the
 * shared parameter map and pageNum, then calls getResult. Its callback parses the page, clears
 * listAll when pageNum is 1, appends the rows and refreshes the adapter. onDestroy unregisters the
 * receiver.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.caiwu.FinancialAdapter1;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.caiwu.FinancialInfo;
import com.selnevex.yunbu.model.caiwu.FinancialList;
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

public class FinancialFragment1 extends InventorFragment  {
    // 结构变量声明
    private PtrClassicFrameLayout refreshFL;
    private ListView listView;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Footer view shown by the load-more container; it is also told the current page number on
     * each load-more.
     */
    private ILoadMoreFooterView customMoreView;

    /**
     * Wraps listAll itself, so rows added to listAll appear after notifyDataSetChanged.
     */
    private FinancialAdapter1 adapter;

    /**
     * Holds only the rows of the most recent response, before they are appended to listAll.
     */
    private List<FinancialInfo> list;
    private BroadcastReceiver receiver;
    /**
     * One-based page index sent as PageIndex. Refresh and search reset it to 1 and load-more adds
     * 1; the callback checks it to decide whether to clear listAll.
     */
    private int pageNum = 1;

    //添参数
    private Map<String, Object> map = new HashMap<>();

    //数据变量声明
    private List<FinancialInfo> listAll = new ArrayList<>();

    /**
     * Starts true and loadData sets it false, so the initial fetch happens once per fragment
     * instance.
     */
    private boolean isLoading = true;
    private boolean initDate = false;

    /**
     * Set by the matching ViewBinder; the callback changes its visibility after a first-page
     * result or a missing response.
     */
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Registers the receiver for "CaiWu1" before the layout is inflated, and it stays registered
     * until onDestroy.
     */
    @Override
    protected View initView(Bundle savedInstanceState) {
        receiver = new SearchReciver();
        IntentFilter filter = new IntentFilter("CaiWu1");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        return getInflater().inflate(R.layout.order_fragment, null);
    }

    /**
     * Reads views from getView(), so it relies on the view returned by initView already being
     * attached.
     */
    @Override
    protected void initData() {
        //组件绑定
        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);

        customMoreView = new ILoadMoreFooterView(getActivity());
        // 设置loadmorewidget
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1.0F));
        // The footer gets a height of 1 dp converted to pixels by DensityUtils and a width value
        // of 0.
        customMoreView.setLayoutParams(lp);
        // The same footer object serves as the container's view and as its UI handler, so it
        // receives the container's state changes directly.
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

        //初始化ListAdapter
        adapter = new FinancialAdapter1(getActivity(), listAll);
        // The adapter is attached while listAll is still empty; rows arrive later through the
        // callback.
        listView.setAdapter(adapter);

        // Must run after the findViewById calls above, because the handlers it installs use
        // refreshFL, listView and loadMoreListViewContainer.
        initEvent();

    }

    /**
     * Only the first call fetches. After that, refresh, load-more and search are the only paths
     * that request data.
     */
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

    private void initEvent() {
        //设置下拉刷新事件触发器
        refreshFL.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when listView itself can no longer scroll up; the content
                // argument is not used.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The pull animation stops when the callback calls refreshComplete, not here.
                onRefreshHttp();
            }
        });
        //加载更多数据
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreHttp();
            }
        });
        //listView监听再某一项的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listAll directly, which is the list the adapter shows, and the
                // row's PaymentID is sent to FinacialDetail as the "id" extra.
                int id1 = listAll.get(position).getPaymentID();
                Intent intent = new Intent(getActivity(), FinacialDetail.class);
                intent.putExtra("id", id1);
                startActivity(intent);
            }
        });

    }

    //获取财务数据
    private void getData() {
        // Fills the map for the first load without clearing it: 10 rows per page, the current
        // pageNum (1 on first use), the session account ID, SearchPaymentType "1", and -1 for
        // ItemType and IsCloseOff.
        showLoadingDialog("加载中...");
        // The callback compares page sizes against this same value of 10 to tell whether another
        // page may follow.
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("SearchPaymentType", "1");
        map.put("ItemType", -1);
        map.put("IsCloseOff", -1);
        getResult();
    }

    //下拉刷新
    private void onRefreshHttp() {
        // Clearing the map drops any CompanyName set by a search and returns ItemType and
        // IsCloseOff to -1, so a refresh shows the unfiltered first page.
        pageNum = 1;
        map.clear();
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("SearchPaymentType", "1");
        map.put("ItemType", -1);
        map.put("IsCloseOff", -1);
        getResult();
        // After starting the request, sends a "CaiWuImg" local broadcast with currentItem 0.
        Intent intent = new Intent();
        intent.setAction("CaiWuImg");
        intent.putExtra("currentItem", 0);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    //上拉加载
    private void loadMoreHttp() {
        // Other map entries are kept, so a search filter stays in effect while paging. For
        // example, after page 1 this sends PageIndex 2.
        showLoadingDialog("加载中...");
        pageNum = pageNum + 1;
        customMoreView.setPage(pageNum);
        map.put("PageIndex", pageNum);
        getResult();
    }

    /**
     * Posts the current map to the endpoint; all fetch paths end here, and the response is handled
     * in the callback.
     */
    private void getResult() {
        BaseRequest request = new BaseRequest(getActivity(), "/Financial/GetRecievePaymenList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog is dismissed and the refresh indicator stopped for every response,
                // whatever its status.
                dismissLoadingDialog();
                refreshFL.refreshComplete();
                if (netResult != null) {
                    // A non-zero status code leaves listAll, the adapter and the empty view
                    // unchanged.
                    if (netResult.getStatusCode() == 0) {
                        list = getJsonList(netResult.getObject().toString());
                        // Clearing on page 1 makes refresh and search replace the rows rather than
                        // extend them.
                        if (pageNum == 1) {
                            listAll.clear();
                            if (list.size() == 0) {
                                rl_empty.setVisibility(View.GONE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                        // Worked cases: page 1 with 10 rows gives loadMoreFinish(true, true) and
                        // allows more; page 3 with 4 rows, or page 2 with 0 rows, gives (false,
                        // false). A page-1 result with 1 to 9 rows matches no branch here, so no
                        // loadMoreFinish call is made for it.
                        if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 0 && pageNum == 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 10) {
                            loadMoreListViewContainer.loadMoreFinish(true, true);
                        } else if (list.size() == 0 && pageNum > 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }

                        listAll.addAll(list);
                        // initData always builds the adapter, so after it has run this normally
                        // takes the notify branch.
                        if (adapter == null) {
                            adapter = new FinancialAdapter1(getActivity(), listAll);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                    rl_empty.setVisibility(View.GONE);
                }

            }
        });
        // The request is sent after the callback is set up; the callback runs later, so code after
        // this call still sees the old rows.
        request.doRequest();
    }

    //解析数据
    private List<FinancialInfo> getJsonList(String str) {
        // Returns an empty list when the text has no "data" key or when parsing throws. Otherwise
        // fastjson maps the "data" object to a FinancialList and its list is returned.
        List<FinancialInfo> orderList1 = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);

            if (jsonObject.has("data")) {
                FinancialList orderList = JSON.parseObject(jsonObject.getJSONObject("data").toString(), FinancialList.class);
                orderList1 = orderList.getList();
            }
        } catch (Exception e) {
            // A parse failure is logged and then handled like an empty page by the caller.
            e.printStackTrace();
        }
        return orderList1;
    }
    //定义内部类接受搜索广播
    private class SearchReciver extends BroadcastReceiver {

        /**
         * Each broadcast starts a fresh first-page fetch. PageSize, AccountId and
         * SearchPaymentType are kept from earlier calls, while the three extras overwrite their
         * keys; a missing extra yields null from getStringExtra and is stored as null.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String searchStr = intent.getStringExtra("searchString");
                String status1 = intent.getStringExtra("status1");
                String status2 = intent.getStringExtra("status2");
                // Setting the page to 1 makes the callback clear listAll before adding the search
                // results.
                pageNum = 1;
                map.put("PageIndex", pageNum);
                map.put("CompanyName", searchStr);
                map.put("ItemType", status1);
                map.put("IsCloseOff", status2);
                showLoadingDialog("加载中...");
                getResult();
            }
        }
    }

    /**
     * Undoes the registration made in initView before the base class tears down.
     */
    @Override
    public void onDestroy() {

        //销毁用于搜索功能的广播
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
