/*
 * Lets the user pick sample products from a paged grid and hands the picks back to the caller.
 * Pages come from getResult using one shared request map whose PageIndex is rewritten by refresh
 * and load-more, and each reply is merged into listAll, which backs the main grid. Picks live in
 * listparam and are shown in a one-row, horizontally scrolling grid by setValue and setScroll.
 * Item taps and the local broadcasts handled by MySearchRecicer keep listparam and the select
 * flags in listAll in step. The confirm button returns listparam as result 101.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.MyGridViewAdapter;
import com.selnevex.yunbu.adapter.yangpin.YangPinKuAdapter2;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleBaseModel;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.sample.SampleModelpre;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SqListActivity extends NewBaseActivity {


    @Bind(R.id.gridview)
    GridViewWithHeaderAndFooter gridview;
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.load_more_gride_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrameLayout;
    private YangPinKuAdapter2 mAdapter;
    /**
     * Holds only the latest reply's items; grid positions index into listAll, which accumulates
     * every loaded page.
     */
    private ArrayList<SampleModel> list;
    /**
     * Request parameters reused for every page; after initData only PageIndex is rewritten.
     */
    private Map<String, Object> map;
    private int pageNum = 1;
    private ArrayList<SampleModel> listAll = new ArrayList<>();
    /**
     * Current picks, matched to grid items by sample number rather than by object identity, since
     * they may come from the intent or a broadcast.
     */
    private ArrayList<SampleModel> listparam = new ArrayList<>();
    @Bind(R.id.gv_param)
    GridView gv_param;
    @Bind(R.id.hrl)
    HorizontalScrollView hrl;
    @Bind(R.id.v_right)
    View v_right;
    private DisplayMetrics dm;
    private MyGridViewAdapter adapter;

    @OnClick(R.id.ll_search)
    void startSearch() {
        Intent intent = new Intent(this, SqSampleSearch.class);
        // ArrayList is Serializable, so the picks can travel as an extra under paramList.
        intent.putExtra("paramList", listparam);
        startActivity(intent);
    }

    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sq_list);
        dm = new DisplayMetrics();
        LinearLayout.LayoutParams params;
        // Screen width in pixels; the pick bar sizes its cells and spacer as one third of it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        receiver = new MySearchRecicer();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cancelSqList");
        filter.addAction("addSqList");
        // Registered for both actions here and unregistered in onDestroy; local broadcasts stay
        // inside this app's process.
        LocalBroadcastManager.getInstance(SqListActivity.this).registerReceiver(receiver, filter);
        topBar.setTitle("分享产品");
        topBar.setRightText("确定");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SqListActivity.this, XjDataActivity.class);
                intent.putExtra("listPro", listparam);
                // Result code 101 carries the picks under listPro, the same key initView reads its
                // starting picks from.
                setResult(101, intent);
                finish();

            }
        });
        // Spacer width is a third of the screen minus 13dp, e.g. 360 - dip2px(13) on a
        // 1080-pixel-wide screen.
        params = new LinearLayout.LayoutParams((dm.widthPixels / 3) - DensityUtils.dip2px(SqListActivity.this, 13), LinearLayout.LayoutParams.WRAP_CONTENT);
        v_right.setLayoutParams(params);
        setValue(listparam);
        // Starting picks from the caller; a missing extra is treated as an empty selection.
        ArrayList<SampleModel> list2 = (ArrayList<SampleModel>) getIntent().getSerializableExtra("listPro");
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        listparam.addAll(list2);
        setScroll(1);
        initEvent();

    }

    @Override
    public void initData() {
        mAdapter = new YangPinKuAdapter2(this);
        gridview.setAdapter(mAdapter);
        map = new HashMap<String, Object>();
        // Page size 10 is the count getResult compares against to decide whether more pages
        // remain.
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        showLoadingDialog("加载中...");
        getResult();

    }

    /**
     * method desc：获取样品库数据
     */
    private void getResult() {
        // Posts the map to the sample-list endpoint; the callback merges the reply into listAll
        // and updates the load-more state.
        BaseRequest request = new BaseRequest(SqListActivity.this, "/Sample/GetSampleList__",
                map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Called on every reply, including failures, so the refresh indicator never stays
                // open.
                ptrFrameLayout.refreshComplete();
                if (netResult != null) {
                    // Status 0 is the success case; other codes leave the grid unchanged without a
                    // message.
                    if (netResult.getStatusCode() == 0) {
                        SampleBaseModel sampleBaseModel = JSON.parseObject(netResult.getObject().toString(),
                                SampleBaseModel.class);
                        SampleModelpre sampleModelpre = sampleBaseModel.getData();
                        if (sampleModelpre != null) {
                            list = sampleModelpre.getList();
                        }
                        if (list != null) {
                            if (pageNum == 1) {
                                // Page 1 clears listAll, so a refresh replaces the grid rather
                                // than appending to it.
                                listAll.clear();
                            }
                            //判断当前界面上是否有选中的产品
                            if (list.size() > 0 && listparam.size() > 0) {
                                setValue(listparam);
                                for (SampleModel param : listparam)
                                    for (SampleModel info : list) {
                                        if (info.getSampleNo().equals(param.getSampleNo())) {
                                            info.setSelect(true);
                                        }
                                    }
                            }
                            //加载更多的情况
                            if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            } else if (list.size() == 0 && pageNum == 1) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            } else if (list.size() == 10) {
                                loadMoreGridViewContainer.loadMoreFinish(true, true);
                            } else if (list.size() == 0 && pageNum > 1) {
                                loadMoreGridViewContainer.loadMoreFinish(false, false);
                            }
                            // Appended after the flagging above, so the adapter receives items
                            // that already carry their selection state.
                            listAll.addAll(list);
                            mAdapter.setmList2(listAll);
                        }

                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    @TargetApi(23)
    private void initEvent() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                SqListActivity.this.onRefreshHttp();
            }
        });

        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                SqListActivity.this.loadMoreHttp();
            }
        });
        // Tapping toggles an item: selecting appends it to listparam, deselecting removes the
        // entry with the same sample number; the pick bar is redrawn and the grid refreshed either
        // way.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listAll.get(position).isSelect()) {
                    listAll.get(position).setSelect(false);
                    // Removal is by sample number because the listparam entry may be a different
                    // object than the grid item.
                    cancleParam(listAll.get(position).getSampleNo());
                    setValue(listparam);
                    setScroll(1);
                } else {
                    listAll.get(position).setSelect(true);
                    listparam.add(listAll.get(position));
                    setValue(listparam);
                    // Mode 0 shows the spacer and scrolls to the end so the newly added pick is in
                    // view.
                    setScroll(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the right spacer when mode is 0, hides it otherwise, then scrolls the
     * selection bar to its end.
     */
    public void setScroll(int mode) {
        // The scroll view's single child; its width grows with gv_param, so its measured width is
        // the scroll target.
        LinearLayout ll = (LinearLayout) hrl.getChildAt(0);
        if (mode == 0) {
            v_right.setVisibility(View.VISIBLE);
        } else {
            v_right.setVisibility(View.GONE);
        }
        // Requests a new layout so the changed spacer visibility and grid width are taken into
        // account.
        ll.requestLayout();
        hrl.smoothScrollTo(ll.getMeasuredWidth(), 0);
    }

    /**
     * method desc：下拉刷新样品库数据
     */
    private void onRefreshHttp() {
        // Resetting to page 1 makes getResult clear listAll before adding the reply.
        pageNum = 1;
        map.put("PageIndex", pageNum);
        getResult();
    }

    /**
     * method desc：上拉加载更多样品库数据
     */
    private void loadMoreHttp() {
        showLoadingDialog("加载中...");
        // Incremented before the request, so after page 1 the next call asks for page 2.
        pageNum++;
        map.put("PageIndex", pageNum);
        getResult();
    }

    /**
     * Shows the selected products in a single-row grid, one third of the screen width per item.
     */
    public void setValue(ArrayList<SampleModel> list) {
        // With no picks the whole bar is hidden.
        if (list.size() > 0) {
            hrl.setVisibility(View.VISIBLE);
        } else {
            hrl.setVisibility(View.GONE);
        }
        if (adapter == null) {
            // The adapter is created once and afterwards only given the new list.
            adapter = new MyGridViewAdapter(this, list);
            gv_param.setAdapter(adapter);
        } else {
            adapter.setList(list);

        }
        // Grid width is one third of the screen per pick, e.g. 4 picks on a 1080-pixel screen give
        // 4 * 360 = 1440 pixels inside the scroll view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount()
                * (dm.widthPixels / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
        gv_param.setLayoutParams(params);
        gv_param.setColumnWidth(dm.widthPixels / 3 - DensityUtils.dip2px(SqListActivity.this, 3));
        gv_param.setStretchMode(GridView.NO_STRETCH);
        int count = adapter.getCount();
        // One column per pick, with no stretching, so all picks sit in a single row.
        gv_param.setNumColumns(count);
    }

    public void cancleParam(String no) {
        // Removes only the first entry with a matching sample number; an empty list or no match
        // leaves it unchanged.
        for (SampleModel info : listparam) {
            if (info.getSampleNo().equals(no)) {
                listparam.remove(info);
                // The break is required: continuing the for-each loop after remove would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Clears the select flag of the first loaded item with this sample number and redraws the
     * grid; items not yet loaded are unaffected.
     */
    public void cancleItem(String no) {
        for (SampleModel info : listAll) {
            if (info.getSampleNo().equals(no)) {
                info.setSelect(false);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Receives picks added or removed on another screen through the cancelSqList and addSqList
     * actions, each carrying the SampleModel under proNo.
     */
    private class MySearchRecicer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                SampleModel proNo = (SampleModel) intent.getSerializableExtra("proNo");
                // Cancel removes the matching pick by sample number, redraws the bar with the
                // spacer hidden, then clears the flag on the loaded grid item.
                if (intent.getAction().equals("cancelSqList")) {
                    if (listparam != null)
                        for (int i = 0; i < listparam.size(); i++) {
                            if (listparam.get(i).getSampleNo().equals(proNo.getSampleNo())) {
                                listparam.remove(listparam.get(i));
                                setValue(listparam);
                                setScroll(1);
                                break;
                            }
                        }
                    cancleItem(proNo.getSampleNo());

                } else if (intent.getAction().equals("addSqList")) {
                    // Add appends the pick, shows the spacer while scrolling the bar to the end,
                    // and flags the first loaded grid item with the same sample number.
                    listparam.add(proNo);
                    setValue(listparam);
                    setScroll(0);
                    if (listAll != null)
                        for (int i = 0; i < listAll.size(); i++) {
                            if (listAll.get(i).getSampleNo().equals(proNo.getSampleNo())) {
                                listAll.get(i).setSelect(true);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView so it is no longer called after the
        // activity is gone.
        LocalBroadcastManager.getInstance(SqListActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }


}
