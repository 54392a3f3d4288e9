/*
 * Shows a paged list of purchase requests from the business-circle endpoint, with pull-down
 * refresh and load-more paging. All filters live in one shared request map and a page counter. The
 * header tabs, the area and type popups, the search screen's result and a local "refreshbuy"
 * broadcast each write their keys, reset the page to 1 and call getResult. Its reply replaces or
 * extends listAll and hands it to the adapter. The popups are handed this fragment, and their
 * lists and chosen ids come back through the public setters and mapArea, while initData registers
 * the broadcast receiver that onDestroy unregisters.
 */
package com.selnevex.yunbu.ui.shangquan.ShangQuanFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;
import com.selnevex.yunbu.views.MyPop;
import com.selnevex.yunbu.views.MyTypePop;
import com.selnevex.yunbu.views.SqBuySearchPop;
import com.selnevex.yunbu.views.TongYongPopSearch;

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

//采购
public class FragmentBuy extends InventorFragment implements View.OnClickListener {

    /**
     * Created once over listAll in initData; each successful reply passes listAll back through
     * setList.
     */
    private BusinessPagerAdapter businessPagerAdapter;

    /**
     * The four ll_rb rows are bound by the generated binder and later share this fragment's
     * onClick, which has a case only for iv_edit.
     */
    @Bind(R.id.ll_rb_1)
    LinearLayout ll_rb_1;
    @Bind(R.id.ll_rb_2)
    LinearLayout ll_rb_2;
    @Bind(R.id.ll_rb_3)
    LinearLayout ll_rb_3;
    @Bind(R.id.ll_rb_4)
    LinearLayout ll_rb_4;

    private AnimationSet animationSet;
    private ScaleAnimation scaleAnimation;

    @Bind(R.id.iv_edit)
    ImageView iv_edit;

    private Intent intent;

    /**
     * A new popup replaces this on every address-tab tap and it stays null until the first tap, so
     * setList2, setList3 and a chosen-level getAreaId need that tap first.
     */
    private MyPop myPop;
    /**
     * Created anew by each tab_leixing tap; setListRz2, setListRz3 and getAreaRzId use whichever
     * instance is current.
     */
    private MyTypePop myTypePop;//二级分类


    @Bind(R.id.tab_address)
    TextView tab_address;//区域
    @Bind(R.id.tab_leixing)
    TextView tab_leixing;//二级分类
    @Bind(R.id.tab_layyuan)
    TextView tab_layyuan;//平台类型

    /**
     * Highlights the type tab and opens a fresh type popup anchored to it, handing this fragment
     * to the popup.
     */
    @OnClick(R.id.tab_leixing)
    void tab_leixing() {
        tab_leixing.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
        tab_leixing.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        myTypePop = new MyTypePop(tab_leixing, getActivity(), this);
        myTypePop.showPop();
    }

    @Bind(R.id.tab_search)
    TextView tab_search;


    private SqBuySearchPop popBusinessSearch;

    /**
     * The request code is 1010, but onActivityResult checks the result code instead, so it applies
     * only a reply whose result code is also 1010.
     */
    @OnClick(R.id.tab_search)
    void select_tab_search() {
        startActivityForResult(new Intent(getActivity(), SqSearchQgActivity.class), 1010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result overwrites the search, area and type keys with the returned extras
        // (tag -1 when absent) and reloads from page 1. Other filters in map are kept.
        if (resultCode == 1010) {
            String txt = data.getStringExtra("txt");
            String diqu = data.getStringExtra("diqu");
            String fenlei = data.getStringExtra("fenlei");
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

    /**
     * Highlights the area tab and opens a fresh area popup, replacing any earlier myPop.
     */
    @OnClick(R.id.tab_address)
    void selectArea() {
        tab_address.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
        tab_address.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        myPop = new MyPop(tab_address, getActivity(), this);
        myPop.showPop();
    }

    /**
     * Level ids sit under keys "1" to "3" and are set to 0 in initData. getAreaId and getAreaRzId
     * treat 0 at level 1 as no choice, and otherwise join all three.
     */
    public Map<String, Integer> mapArea = new HashMap<>();
    public Map<String, Object> maptype = new HashMap<>();
    /**
     * Copies of the last applied area levels, written only by areaSearch after a non-empty id
     * string.
     */
    public int pro;
    public int city;
    public int region;
    /**
     * listAll accumulates rows across pages and is cleared when page 1 returns, while list holds
     * only the latest page.
     */
    private List<ShangQuanMine.Data> listAll;
    private List<ShangQuanMine.Data> list;

    private TongYongPopSearch tongYongPopSearch;
    /**
     * Besides the tab itself, areaSearch and getAreaRzId also force this back to "down".
     */
    private String arrow = "down";

    @OnClick(R.id.tab_layyuan)
    void select_tab_layyuan() {
        // arrow only ever holds "down" or "up". Either change reloads page 1: "up" with SourceSite
        // 0, back to "down" with SourceSite 8 and the idle look.
        if (arrow.equals("down")) {
            arrow = "up";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_header_border));
            tab_layyuan.setTextColor(getResources().getColor(R.color.white));
            map.put("SourceSite", 0);
            map.put("SeacrhType", "qg");
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        } else {
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));
            map.put("SourceSite", 8);
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        }
    }


    private BroadcastReceiver receiver;
    private PtrClassicFrameLayout refreshFL;
    private ListView listView;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Shared request parameters sent by getResult. onRefreshHttp is the only place that empties
     * it, dropping search, area and type filters alike.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected View initView(Bundle savedInstanceState) {
        return getInflater().inflate(R.layout.fragmentbuy, null);
    }

    private int status = 0;

    @Override
    protected void initData() {

        // The receiver is registered here and unregistered in onDestroy. Keep the pair balanced,
        // or the receiver leaks.
        receiver = new BusinessSqReciever();
        // Only the "refreshbuy" action reaches the receiver, and only through the app-local
        // broadcast manager.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshbuy");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        mapArea.put("1", 0);
        mapArea.put("2", 0);
        mapArea.put("3", 0);
        maptype.put("SearchTitle", "全部");

        // These lookups use getView(), so initData needs the layout from initView to be attached
        // already.
        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);

        ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
        // A width of 0 and a height of 1 dp keep the custom footer almost invisible in the list.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1));
        customMoreView.setLayoutParams(lp);
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

        listAll = new ArrayList<>();
        // On a repeated initData the old adapter is kept and only notified; the new listAll
        // reaches it when the next reply calls setList.
        if (businessPagerAdapter == null) {
            businessPagerAdapter = new BusinessPagerAdapter(getActivity(), listAll);

            listView.setAdapter(businessPagerAdapter);
        } else {
            businessPagerAdapter.notifyDataSetChanged();
        }
        initAnimation();
        // Page 1 is requested here without a loading dialog, and initEvent then wires the refresh
        // and load-more handlers.
        getResult();
        initEvent();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                status = position;
                // Only the parity of the position is passed on, so row 3 gives status 1 and row 4
                // gives 0. The row's data is not sent.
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
        // All five views share onClick, whose switch acts only on iv_edit.
        ll_rb_1.setOnClickListener(this);
        ll_rb_2.setOnClickListener(this);
        ll_rb_3.setOnClickListener(this);
        ll_rb_4.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        initEvent();
    }

    private boolean isLoading = true;
    private boolean initDate = false;//是否初始化数据

    @Override
    protected void loadData() {
        // The first call clears isLoading, so page 1 is fetched with a loading dialog once per
        // instance and later calls do nothing.
        if (isLoading) {
            isLoading = false;
            initDate = true;
            if (initDate) {
                getData();
                initDate = false;
            }
        }
    }

    public void getData() {
        showLoadingDialog("加载中...");
        getResult();

    }

    private void initEvent() {
        // Pull-down is allowed only while the list is scrolled to its top, as checked by
        // PtrDefaultHandler.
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
        // Reaching the list end triggers loadMoreHttp, which advances the page and appends.
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreHttp();
            }
        });
    }

    /**
     * A 1-based page index, which getResult copies into map as PageIndex on every request.
     */
    private int pageNum = 1;

    /**
     * 获取商圈
     */
    private void getResult() {
        // Each request is sent with the current page and SeacrhType "qg", and with SourceSite 8
        // unless a filter chose another source.
        if (!map.containsKey("SourceSite")) {
            map.put("SourceSite", 8);
        }
        map.put("SeacrhType", "qg");
        map.put("PageIndex", pageNum);
        // The reply arrives through feedBack. The loading dialog and refresh spinner close before
        // the status is checked, so a failed or null reply stops both and leaves the list as it
        // was.
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/getAsktobuyAndSaleList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                refreshFL.refreshComplete();
                if (netResult != null && netResult.getStatusCode() == 0) {
                    // The object's string form is parsed as one ShangQuanMine, and getJsonList
                    // turns a missing list into an empty one.
                    list = getJsonList(netResult.getObject().toString());
                    // Page 1 replaces the rows and later pages append; for example, a full page 1
                    // followed by a full page 2 leaves 20 rows.
                    if (pageNum == 1) {
                        listAll.clear();
                    }
                    // Pages hold 10 rows. A full page keeps load-more open, while a short or empty
                    // later page or an empty first page closes it. Other cases leave the load-more
                    // state as it was, for example a short first page.
                    if (list.size() < 10 && pageNum > 1) {
                        loadMoreListViewContainer.loadMoreFinish(false, false);
                    } else if (list.size() == 0 && pageNum == 1) {
                        loadMoreListViewContainer.loadMoreFinish(false, false);
                    } else if (list.size() == 10) {
                        loadMoreListViewContainer.loadMoreFinish(true, true);
                    }
                    listAll.addAll(list);
                    businessPagerAdapter.setList(listAll);
                }
            }
        });
        request.doRequest();
    }

    /**
     * Returns an empty list when parsing gives null or the reply carries no data list.
     */
    private List<ShangQuanMine.Data> getJsonList(String res) {
        List<ShangQuanMine.Data> list = new ArrayList<>();
        ShangQuanMine shangquan = JSON.parseObject(res, ShangQuanMine.class);
        if (shangquan != null && shangquan.getData() != null) {
            list = shangquan.getData();
        }
        return list;
    }

    /**
     * 下拉时刷新
     */
    private void onRefreshHttp() {
        // Unlike a new filter, a pull-down also clears every stored filter. Only PageSize 10 and
        // SourceSite 8 remain before getResult adds its keys.
        pageNum = 1;
        map.clear();
        map.put("PageSize", 10);
        map.put("SourceSite", 8);
        getResult();

        // The "BusinesschangeImg" broadcast goes out as soon as the request is sent, not when its
        // reply arrives.
        Intent intent = new Intent();
        intent.setAction("BusinesschangeImg");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * 加载更多请求
     */
    private void loadMoreHttp() {
        // pageNum grows by one on each load-more and goes back to 1 on a refresh or a new filter.
        pageNum++;
        map.put("PageIndex", pageNum);
        getResult();
    }

    @Override
    public void onClick(View v) {
        // The ll_rb rows also reach here but have no case, so their taps fall through.
        switch (v.getId()) {
            case R.id.iv_edit://编辑
                Intent intent = new Intent(getActivity(), PostMessageInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a 300 ms scale from 1.0 to 1.1 around the view's centre, which holds its end state
     * after it runs.
     */
    private void initAnimation() {
        animationSet = new AnimationSet(true);
        scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    /**
     * Returns the stored title and hides the search popup when maptype holds a non-blank value
     * under "searchtitle", where a single space counts as blank. Otherwise it shows a toast and
     * returns an empty string.
     */
    public String getAreaType() {
        String ids = "";
        if (maptype.get("searchtitle") != null && !maptype.get("searchtitle").toString().equals("") && !maptype.get("searchtitle").toString().equals(" ")) {
            popBusinessSearch.hidePop();
            ids = (String) maptype.get("searchtitle");
        } else {
            UHelper.showToast("请选择搜索的范围");
            ids = "";
        }
        return ids;
    }

    public void areaSearchType() {
        String ids = getAreaType();
        if (ids != null && !ids.equals("")) {
            // getAreaType runs again here, repeating its lookup and popup hide for the same value.
            map.put("SearchTitle", getAreaType());
            pageNum = 1;
            showLoadingDialog("加载中...");
            getResult();
        }
    }


    /**
     * Forwards to the current type popup, so tab_leixing must have created one first.
     */
    public void setListRz2(List<ChildrenList> list) {
        myTypePop.setListRz2(list);
    }

    public void setListRz3(List<Childrenest> list) {
        myTypePop.setListRz3(list);
    }

    /**
     * 获取分类id集合
     *
     * @return
     */
    public String getAreaRzId() {
        String ids = "";
        // Ids are joined as "level1-level2-level3". For example, 5, 12 and 0 give "5-12-0".
        // Choosing an item also closes the type popup and resets the platform tab to its idle look
        // with arrow "down".
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择搜索的范围");
            ids = "";
        } else {
            myTypePop.hidePop();
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));

            ids = ids + String.valueOf(mapArea.get("1")) + "-";
            ids = ids + String.valueOf(mapArea.get("2")) + "-";
            ids = ids + String.valueOf(mapArea.get("3"));
        }
        return ids;
    }


    public int typelist;
    public int childlist;
    public int childest;

    /**
     * Applies a type choice. It keeps the three levels, forces SourceSite 8 and sends the joined
     * id as ProcurementId from page 1, keeping other filters.
     */
    public void areaSearchRz() {
        String ids = getAreaRzId();
        if (ids != null && !ids.equals("")) {
            typelist = mapArea.get("1");
            childlist = mapArea.get("2");
            childest = mapArea.get("3");
            map.put("SourceSite", 8);
            pageNum = 1;
            // getAreaRzId runs a second time here, so its popup hide and tab reset repeat with the
            // same result.
            map.put("ProcurementId", getAreaRzId());

            showLoadingDialog("加载中...");
            getResult();
        }
    }

    /**
     * Forwards to the area popup created by the last selectArea tap.
     */
    public void setList2(List<CityInfo> list) {
        myPop.setList2(list);
    }


    public void setList3(List<RegionInfo> list) {
        myPop.setList3(list);
    }

    /**
     * 获取地区id集合
     *
     * @return
     */
    public String getAreaId() {
        // Joins the levels like getAreaRzId, so 11, 0 and 0 give "11-0-0", and closes the area
        // popup, but leaves the platform tab to areaSearch.
        String ids = "";
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择搜索的范围");
            ids = "";
        } else {
            myPop.hidePop();
            ids = String.valueOf(mapArea.get("1")) + "-";
            ids = ids + String.valueOf(mapArea.get("2")) + "-";
            ids = ids + String.valueOf(mapArea.get("3"));
        }
        return ids;
    }

    /**
     * Applies an area choice. It keeps the levels in pro, city and region, forces SourceSite 8 and
     * sends LocationId from page 1, then resets the platform tab to "down".
     */
    public void areaSearch() {
        String ids = getAreaId();
        if (ids != null && !ids.equals("")) {
            pro = mapArea.get("1");
            city = mapArea.get("2");
            region = mapArea.get("3");

            map.put("SourceSite", 8);
            pageNum = 1;
            map.put("LocationId", getAreaId());

            showLoadingDialog("加载中...");
            getResult();
            arrow = "down";
            tab_layyuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_layyuan.setTextColor(getResources().getColor(R.color.gray));
        }
    }


/*
* 刷新，信息变化等广播
* */

    private class BusinessSqReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "refreshbuy" broadcast reloads page 1 with SourceSite 8 but keeps the other
            // filters, unlike a pull-down. It shows a toast rather than a loading dialog.
            if (intent != null) {
                UHelper.showToast("加载中...");
                map.put("SourceSite", 8);
                pageNum = 1;
                getResult();
            }
        }
    }


}
