/*
 * Shows a paged list of buy and sell posts loaded from "/BusinessCircle/getAsktobuyAndSaleList".
 * All queries share one parameter map, which keeps the source site, location, procurement
 * category, search title and page index between requests. Each trigger edits that map and pageNum
 * and then calls getResult: the first load, the source toggle, a search result, an area or
 * category pick, the "refreshcs" local broadcast, pull-to-refresh and load-more. The callback
 * replaces the list on page 1 and appends on later pages. initData has to run before any request,
 * because it creates listAll, the adapter and the refresh and load-more views that the callback
 * uses.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.BusinessPagerAdapter;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;
import com.selnevex.yunbu.ui.shangquan.SqSellListActivity;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;
import com.selnevex.yunbu.views.MyPop2;
import com.selnevex.yunbu.views.MyTypePop2;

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

public class FragmentSell extends InventorFragment implements View.OnClickListener {
    @Bind(R.id.ll_rb_3)
    LinearLayout ll_rb_3;
    @Bind(R.id.ll_rb_2)
    LinearLayout ll_rb_2;
    @Bind(R.id.ll_rb_1)
    LinearLayout ll_rb_1;
    @Bind(R.id.iv_edit)
    ImageView iv_edit;

    @Bind(R.id.tab_layyuan)
    TextView tab_layyuan;
    @Bind(R.id.tab_address)
    TextView tab_address;
    @Bind(R.id.tab_leixing)
    TextView tab_leixing;

    /**
     * Registered for "refreshcs" in initData and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    private BusinessPagerAdapter businessPagerAdapter;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    private PtrClassicFrameLayout refreshFL;
    private ListView listView;
    private AnimationSet animationSet;
    private ScaleAnimation scaleAnimation;
    //记录点击任意地址
    public int pro, city, region;
    //记录点击任意分类
    public int typelist, childlist, childest;

    /**
     * Keys "1", "2" and "3" hold the three selection levels, all set to 0 in initData; a 0 under
     * "1" means nothing has been chosen.
     */
    public Map<String, Integer> mapArea = new HashMap<>();
    public Map<String, Integer> maptype = new HashMap<>();
    /**
     * One-based page index; every new query resets it to 1, and only load-more increments it.
     */
    private int pageNum = 1;
    /**
     * list holds the page just parsed; listAll holds every page shown so far and is what the
     * adapter receives.
     */
    private List<ShangQuanMine.Data> list, listAll;
    /**
     * Request parameters shared by every call to getResult; entries persist across requests until
     * onRefreshHttp clears the map.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Together with initDate, this makes loadData fetch only on its first call.
     */
    private boolean isLoading = true;
    private boolean initDate = false;
    private MyPop2 myPop;
    private MyTypePop2 myTypePop;
    /**
     * State of the source toggle, either "down" or "up".
     */
    private String arrow = "down";
    private int status = 0;

    /**
     * Each tap builds a new MyPop2 around this fragment. setList2, setList3 and getAreaId go
     * through myPop, so they depend on this having run first.
     */
    @OnClick(R.id.tab_address)
    void selectArea() {

        tab_address.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
        tab_address.setTextColor(getResources().getColor(R.color.white));
        myPop = new MyPop2(tab_address, getActivity(), this);
        myPop.showPop();
    }

    /**
     * Builds a new MyTypePop2 on each tap. setListRz2, setListRz3 and getAreaRzId use myTypePop,
     * so this must have run before them.
     */
    @OnClick(R.id.tab_leixing)
    void selectType() {
        tab_leixing.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
        tab_leixing.setTextColor(getResources().getColor(R.color.white));
        myTypePop = new MyTypePop2(tab_leixing, getActivity(), this);
        myTypePop.showPop();
    }

    @OnClick(R.id.tab_layyuan)
    void select_tab_layyuan() {
        // Either switch reloads page 1: "up" with SourceSite 0, back to "down" with SourceSite 8.
        if (arrow.equals("down")) {
            arrow = "up";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
            tab_layyuan.setTextColor(getResources().getColor(R.color.white));
            map.put("SourceSite", 0);
            map.put("SeacrhType", "cs");
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        } else {
            // Going back to "down" restores the plain background and gray text, and sets
            // SourceSite 8, the same value getResult uses when no source is set.
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));
            map.put("SourceSite", 8);
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        }
    }

    @OnClick(R.id.iv_edit)
    void select_edit() {
        Intent intent = new Intent(getActivity(), SqSellListActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the search screen with request code 1010; onActivityResult checks the result code
     * instead.
     */
    @OnClick(R.id.tab_search)
    void select_tab_search() {
        Intent intent = new Intent(getActivity(), SqSearchQgActivity.class);
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code 1010 returned by the search screen, not on the request code.
        // The extras stay in map for later requests.
        if (resultCode == 1010) {
            String txt = data.getStringExtra("txt");
            String diqu = data.getStringExtra("diqu");
            String fenlei = data.getStringExtra("fenlei");
            // A missing "tag" extra gives -1, and that -1 is sent as SourceSite; a missing string
            // extra puts null into map.
            int tag = data.getIntExtra("tag", -1);
            map.put("SearchTitle", txt);
            map.put("LocationId", diqu);
            map.put("ProcurementId", fenlei);
            map.put("SourceSite", tag);
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        }
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflated with no parent; the fragment base class places the returned view.
        View view = getInflater().inflate(R.layout.fragmentsell, null);
        return view;
    }

    @Override
    protected void initData() {
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app reach
        // it.
        receiver = new BusinessCsReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshcs");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        mapArea.put("1", 0);
        mapArea.put("2", 0);
        mapArea.put("3", 0);
        // These lookups go through getView(), so initData needs the fragment's view to exist
        // already.
        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);
// customize list view
        final ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
        // The load-more footer is 1 dp tall, converted to pixels for the current screen density.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1.0f));
        customMoreView.setLayoutParams(lp);
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);
        listAll = new ArrayList<>();
        // On a later run the existing adapter is kept and only notified; getResult then passes it
        // the new listAll through setList.
        if (businessPagerAdapter == null) {
            businessPagerAdapter = new BusinessPagerAdapter(getActivity(), listAll);
            listView.setAdapter(businessPagerAdapter);
        } else {
            businessPagerAdapter.notifyDataSetChanged();
        }
        initAnimation();
        initEvent();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Even rows give status 0 and odd rows give 1; for example, row 3 opens
                // XjListActivity with status 1.
                status = position;
                if (position % 2 == 0) {
                    status = 0;
                } else {
                    status = 1;
                }
                Intent intent = new Intent(getActivity(), XjListActivity.class);
                intent.putExtra("status", status);
                getActivity().startActivity(intent);
            }
        });
        ll_rb_1.setOnClickListener(this);
        ll_rb_2.setOnClickListener(this);
        ll_rb_3.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        if (isLoading) {
            isLoading = false;
            initDate = true;
        }
        if (initDate) {
            getData();
            initDate = false;
        }
    }

    public void getData() {
        showLoadingDialog("加载中...");
        getResult();
    }

    private void initEvent() {
        // checkCanDoRefresh passes listView as the content, so a pull starts a refresh only when
        // the list can be pulled down.
        refreshFL.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
    }

    private void getResult() {
        // Every request sends SeacrhType "cs", the current page, and SourceSite 8 unless a filter
        // chose another source.
        if (!map.containsKey("SourceSite")) {
            map.put("SourceSite", 8);
        }
        map.put("SeacrhType", "cs");
        map.put("PageIndex", pageNum);
        final BaseRequest request = new BaseRequest(getActivity(),
                "/BusinessCircle/getAsktobuyAndSaleList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The loading dialog and the refresh indicator are ended before the status check,
                // so they stop on failure too.
                dismissLoadingDialog();
                refreshFL.refreshComplete();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        // A non-zero status code leaves listAll and the load-more state as they
                        // were, and shows no message.
                        list = getJsonList(netResult.getObject().toString());
                        // Clearing only on page 1 makes a new query replace the list while later
                        // pages extend it.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // With a page size of 10, a full page leaves load-more enabled. A short
                        // or empty page disables it.
                        if (list.size() < 10 && list.size() > 0) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 0) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 10) {
                            loadMoreListViewContainer.loadMoreFinish(true, true);
                        }
                        // For example, a 4-item page 2 is appended after page 1's 10 items to make
                        // 14, and load-more is then turned off.
                        listAll.addAll(list);
                        businessPagerAdapter.setList(listAll);
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Returns an empty list when parsing yields no object or no data, so the callback never has to
     * handle null.
     */
    private List<ShangQuanMine.Data> getJsonList(String res) {
        List<ShangQuanMine.Data> list = new ArrayList<>();
        ShangQuanMine shangquan = JSON.parseObject(res, ShangQuanMine.class);
        if (shangquan != null && shangquan.getData() != null) {
            list = shangquan.getData();
        }
        return list;
    }

    private void onRefreshHttp() {
        // Clearing map drops every search, area, category and source filter; getResult then adds
        // SourceSite 8 and SeacrhType back. PageSize 10 is added here and stays for later
        // requests.
        pageNum = 1;
        map.clear();
        map.put("PageSize", 10);
        getResult();
        Intent intent = new Intent();
        // The "BusinesschangeImg" broadcast goes out after the request has been issued, on every
        // pull-to-refresh.
        intent.setAction("BusinesschangeImg");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void loadMoreHttp() {
        // Keeps every current filter and requests the next page; the callback appends it because
        // pageNum is no longer 1.
        pageNum++;
        map.put("PageIndex", pageNum);
        getResult();
    }


    @Override
    public void onClick(View v) {

    }


    private void initAnimation() {
        animationSet = new AnimationSet(true);
        // Scales from 1.0 to 1.1 about the view's center over 300 ms; fill-after keeps the
        // enlarged size when the animation ends.
        scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this != null) {
            // After the view is torn down, the fragment removes itself with a new transaction.
            // This is skipped when there is no manager or the manager is already destroyed, and
            // commit schedules the removal without running it at once.
            FragmentManager f = getFragmentManager();
            if (f != null && !f.isDestroyed()) {
                FragmentTransaction ft = f.beginTransaction();
                if (ft != null) {
                    ft.remove(this).commit();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    public void setListRz2(List<ChildrenList> list) {
        // Forwards to the category pop created in selectType.
        myTypePop.setListRz2(list);

    }

    public void setListRz3(List<Childrenest> list) {
        myTypePop.setListRz3(list);

    }


    /**
     * 点击任意一项获取的分类Id
     */
    public String getAreaRzId() {
        // Joins the three mapArea levels with dashes; for example, 5, 12 and 0 give "5-12-0". With
        // level 1 at 0 it shows a toast and returns "", and the pop stays open.
        String ids = "";
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择搜索的范围");
            ids = "";
        } else {
            myTypePop.hidePop();
            ids += mapArea.get("1") + "-";
            ids += mapArea.get("2") + "-";
            ids += mapArea.get("3");

        }
        return ids;
    }

    /**
     * 点击一个分类就搜索到相应的数据
     */
    public void areaSearchRz() {
        // An empty id string ends the search. Otherwise the levels are copied into typelist,
        // childlist and childest, the source toggle resets to "down" with SourceSite 8, and page 1
        // is loaded with the ids as ProcurementId.
        String ids = getAreaRzId();
        if (ids != null && !ids.equals("")) {
            typelist = mapArea.get("1");
            childlist = mapArea.get("2");
            childest = mapArea.get("3");
            map.put("SourceSite", 8);
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));
            map.put("SeacrhType", "cs");
            pageNum = 1;
            map.put("ProcurementId", getAreaRzId());
            showLoadingDialog("加载中...");
            getResult();
        }
    }

    public void setList2(List<CityInfo> list) {
        // Forwards to the area pop created in selectArea.
        myPop.setList2(list);

    }

    public void setList3(List<RegionInfo> list) {
        myPop.setList3(list);

    }


    /**
     * 点击任意一项获取的地址Id
     */
    public String getAreaId() {
        // Builds the same "a-b-c" string from mapArea, hiding the area pop when level 1 is set.
        String ids = "";
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择搜索的范围");
            ids = "";
        } else {
            myPop.hidePop();
            ids += mapArea.get("1") + "-";
            ids += mapArea.get("2") + "-";
            ids += mapArea.get("3");

        }
        return ids;
    }

    /**
     * 点击一个地址就搜索到相应的数据
     */
    public void areaSearch() {
        // Same flow as areaSearchRz, but it stores the levels in pro, city and region and sends
        // the ids as LocationId.
        String ids = getAreaId();
        if (ids != null && !ids.equals("")) {
            pro = mapArea.get("1");
            city = mapArea.get("2");
            region = mapArea.get("3");
            map.put("SourceSite", 8);
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));
            map.put("SeacrhType", "cs");
            pageNum = 1;
            map.put("LocationId", getAreaId());
            showLoadingDialog("加载中...");
            getResult();
        }
    }

    private class BusinessCsReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent reloads page 1 with the current filters, showing a toast instead
            // of the loading dialog.
            if (intent != null) {
                UHelper.showToast("加载中...");
                pageNum = 1;
                getResult();
            }
        }
    }
}
