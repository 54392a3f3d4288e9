/*
 * Lists put-in stock records page by page for the user's account so that one can be picked as a
 * stock-out order, with pull-to-refresh, load-more and a search popup. Every request goes through
 * getResult, which posts the shared parameter map and merges the returned page into listAll, the
 * list the adapter shows. pageNum and map are the shared state: refresh resets both, load-more
 * raises the page but keeps the other keys, and search resets the page while adding filter keys.
 */
package com.selnevex.yunbu.ui.erweima;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.SelectStorageAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.PutStorage;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.PopAnim;
import com.selnevex.yunbu.views.TopBarView;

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

/**
 * 选择出库单
 */
public class SelectOutMenu extends NewBaseActivity {
    private int pageNum = 1;
    private List<PutStorage.PutStorage2> list;
    private List<PutStorage.PutStorage2> listAll;
    private String searchString;
    private String startString;
    private String endString;
    private PopAnim popAnim;
    private PtrClassicFrameLayout refreshFl;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    private ListView listView;
    private SelectStorageAdapter adapter;
    /**
     * Request parameters shared by all loads; keys stay between calls until onRefreshHttp clears
     * the map.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_out_menu);
        topBarView = (TopBarView) findViewById(R.id.topbar);
        topBarView.setTitle("选择出库单");
        topBarView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBarView.setRightImageVisibility(View.VISIBLE);
        topBarView.setRightImage(R.drawable.preseach);
        topBarView.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAnim = new PopAnim(SelectOutMenu.this, v);

                popAnim.setOnSureClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        searchString = popAnim.getSearchString();
                        startString = popAnim.getStartString();
                        endString = popAnim.getEndString();
                        // voerTime decides whether the date range is valid. On false, the popup
                        // stays open and a toast is shown; otherwise the search runs and the popup
                        // closes.
                        if (!popAnim.voerTime()) {
                            Toast.makeText(SelectOutMenu.this, "起始时间应小于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            search(searchString, startString, endString);
                            popAnim.dismiss();
                        }

                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        setView();
    }


    private void setView() {
        refreshFl = (PtrClassicFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreListViewContainer.useDefaultHeader();
        // listAll is created here, handed to the adapter and reused for every later page;
        // getResult clears it only for page 1.
        listAll = new ArrayList<>();
        if (adapter == null) {
            adapter = new SelectStorageAdapter(this, listAll);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // 设置监听事件
        initEvent();
        // 获取网络数据
        getData();
    }

    protected void initEvent() {
        refreshFl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新操作
                onRefreshHttp();
            }
        });
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // 加载更多操作
                loadMoreHttp();
            }
        });

    }

    protected void getData() {
        showLoadingDialog("加载中...");
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        // Assumes a logged-in session, since the account id is read through the user and account
        // chain.
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        getResult();

    }

    protected void onRefreshHttp() {
        // Restores the plain search icon, because clearing the map below drops any searchContent
        // and date filters; the list goes back to unfiltered page 1.
        topBarView.setRightImage(R.drawable.preseach);
        pageNum = 1;
        map.clear();
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        getResult();
    }

    protected void loadMoreHttp() {
        showLoadingDialog("加载中...");
        // Only PageIndex changes, so an active search stays applied: after a search, loading more
        // sends page 2 with the same searchContent and dates.
        pageNum++;
        map.put("PageIndex", pageNum);
        getResult();
    }

    protected void getResult() {

        BaseRequest request = new BaseRequest(this, "/Storage/PutStockIndexForAndroid", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog and the refresh header are closed on every reply, failures included,
                // so a failed request does not leave them spinning.
                dismissLoadingDialog();
                refreshFl.refreshComplete();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        list = SelectOutMenu.this.getJsonList(netResult.getObject().toString());
                        // Page 1 (initial load, refresh or search) replaces the list; higher pages
                        // append to it.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // The page size of 10 decides the footer: 7 items means there are no more
                        // pages, so load-more is turned off, while exactly 10 allows another page.
                        if (list.size() < 10) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 10) {
                            loadMoreListViewContainer.loadMoreFinish(true, true);
                        } else if (list.size() == 0 && pageNum > 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);

                        }
                        if (list != null) {
                            listAll.addAll(list);
                        }
                        adapter.setList(listAll);
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Parses the JSON into PutStorage and returns its data list, or an empty list when parsing
     * yields null or no data, so callers get a non-null list.
     */
    private List<PutStorage.PutStorage2> getJsonList(String res) {

        List<PutStorage.PutStorage2> list = new ArrayList<>();
        PutStorage putStorage = JSON.parseObject(res, PutStorage.class);
        if (putStorage != null && putStorage.getData() != null) {
            list = putStorage.getData();
        }

        return list;
    }

    private void search(String searchString, String startString, String endString) {

        // Switches to the searching icon, so the active filter stays visible until a refresh
        // clears it.
        topBarView.setRightImage(R.drawable.searching);
        pageNum = 1;
        // PageSize and AccountId remain from the earlier load; only the page and the filters are
        // written, so page 1 of the filtered results replaces the list.
        map.put("PageIndex", pageNum);
        map.put("searchContent", searchString);
        map.put("searchStartDate", startString);
        map.put("searchEndDate", endString);
        showLoadingDialog("加载中...");
        getResult();

    }

}
