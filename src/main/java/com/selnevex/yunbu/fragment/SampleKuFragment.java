/*
 * Shows the current user's sample library as a paged grid with pull-to-refresh and load-more.
 * Every request goes through getResult, which sends paraMap to the sample list endpoint and merges
 * the returned page into listAll: page 1 replaces the contents and later pages are appended.
 * pageNum and paraMap are shared state, which httpRequest, onRefreshHttp, loadMoreHttp and the
 * search result in onActivityResult each set before calling getResult. The list reloads on a
 * "refreshList" local broadcast or when the add or detail screen returns RESULT_OK.
 */
package com.selnevex.yunbu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.YangPinKuAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleBaseModel;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.sample.SampleModelpre;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.GetSampleListRequest;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;
import com.selnevex.yunbu.ui.yangpin.SearchCpActivity;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SampleKuFragment extends BaseFragment {
    /**
     * Request code used by both addPro and handler message 2, and matched in onActivityResult.
     */
    private static int ADDSAMPLE = 100;
    private View view;
    @Bind(R.id.gridview)
    GridViewWithHeaderAndFooter gridview;
    @Bind(R.id.load_more_gride_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.empty)
    View empty;

    private String dialogtitle;
    private GetSampleListRequest getSampleListRequest;
    private YangPinKuAdapter mAdapter;
    private ILoadMoreFooterView customMoreView;

    private Intent intent;
    /**
     * The last search filters. They are handed to SearchCpActivity so it opens with them, and are
     * replaced by its result under request code 203.
     */
    private String txt = "";
    private String xilie = "";
    private String fenlei = "";
    /**
     * Holds only the most recent page. listAll accumulates every page.
     */
    private ArrayList<SampleModel> list;
    private BroadcastReceiver receiver;

    /**
     * Lets other code drive this fragment through message codes, reached via getHandler. Code 2
     * opens the add screen, 23 opens the search screen with the current filters, and 33 shows a
     * toast. Any other code does nothing.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                intent.setClass(getActivity(), AddSampleActivity2.class);
                startActivityForResult(intent, ADDSAMPLE);
            }
            if (msg.what == 23) {
                intent.setClass(getActivity(), SearchCpActivity.class);
                intent.putExtra("txt", txt);
                intent.putExtra("fenlei", fenlei);
                intent.putExtra("xilie", xilie);
                // Request code 203 routes the search result to the filter branch of
                // onActivityResult.
                startActivityForResult(intent, 203);
                getActivity().overridePendingTransition(R.anim.slide_top_in, 0);
            }

            if (msg.what == 33) {
                UHelper.showToast(getActivity(), "删除样品");
            }
        }

    };

    public Handler getHandler() {
        return handler;
    }

    @OnClick(R.id.addPro)
    void addPro() {
        intent.setClass(getActivity(), AddSampleActivity2.class);
        startActivityForResult(intent, ADDSAMPLE);

    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        view = getInflater().inflate(R.layout.yangpinku_fragment, null);
        return view;
    }

    /**
     * The same list instance is given to the adapter and is cleared and refilled in place, so the
     * adapter's reference stays current.
     */
    private  ArrayList<SampleModel> listAll = new ArrayList<SampleModel>();
    /**
     * Kept between requests. Load-more changes only PageIndex, so filters from the last search or
     * refresh carry over to later pages.
     */
    private Map<String, Object> paraMap = new HashMap<String, Object>();
    private int pageNum = 1;

    @Override
    protected void initData() {
        receiver = new SampleReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshList");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        customMoreView = new ILoadMoreFooterView(getActivity());

        // Footer layout params: width 0, and a height of 1 dip converted to pixels for this
        // screen.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0, DensityUtils.dip2px(getActivity(), 1));
        customMoreView.setLayoutParams(lp);
        loadMoreGridViewContainer.setLoadMoreView(customMoreView);
        loadMoreGridViewContainer.setLoadMoreUIHandler(customMoreView);
        customMoreView.setPage(pageNum);

        // Must exist before initEvent's listeners and the handler use it.
        intent = new Intent();
        mAdapter = new YangPinKuAdapter(getActivity(), listAll);
        gridview.setAdapter(mAdapter);
        initEvent();
        
        httpRequest();
        super.initData();
    }

    private void initEvent() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the grid can no longer scroll up, that is,
                // when it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, gridview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefreshHttp();
            }
        });

        loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreHttp();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent.setClass(getActivity(), SampleDetailsActivity.class);
                // The id is turned into a string and parsed back to an int, so this works whatever
                // numeric type getSampleId returns. A non-numeric value throws
                // NumberFormatException.
                intent.putExtra("SAMPLEID",Integer.parseInt(""+mAdapter.getItem(position).getSampleId()));
                startActivityForResult(intent, SampleDetailsActivity.EDITREQUEST);
            }
        });
    }

    //gridview的刷新
    private void onRefreshHttp() {
        // Pull-to-refresh returns to page 1 and rebuilds paraMap from scratch, so the name and
        // category filters become empty strings. The txt, fenlei and xilie fields are not reset.
        pageNum = 1;
        customMoreView.setPage(pageNum);

        SearchContent = "";
        paraMap.clear();
        paraMap.put("PageSize", 10);
        paraMap.put("PageIndex", pageNum);
        paraMap.put("UserId", SessionManager.getInstance().getUser().getUserId());
        paraMap.put("SampleName", "");
        paraMap.put("SampleCategoryPathStr", "");
        paraMap.put("SampleCategoryIDsStr", "");

        // Mode 2 shows no loading dialog, because the pull header already shows progress.
        getResult(2);
    }

    //gridview的分页显示
    private void loadMoreHttp() {
        // The next page number is set before the request. For example, after page 1 returns 10
        // items, the next load-more sends PageIndex 2.
        pageNum++;
        customMoreView.setPage(pageNum);
        paraMap.put("PageIndex", pageNum);
        getResult(1);
    }

    private String SearchContent;
    /**
     * 根据模式获取相应结果
     * @param mode 1 --》显示加载框，2 --》下拉刷新
     */
    private void getResult(final int mode) {
        // Only mode 1 shows the dialog, but the callback dismisses it in every mode.
        if(mode == 1)
            showLoadingDialog("加载中...");
        BaseRequest request = new BaseRequest(getActivity(), "/Sample/GetSampleList__", paraMap, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Runs on every response, so the pull header resets even after an initial load or
                // a load-more.
                ptrFrameLayout.refreshComplete();
                // A null result is treated as a network failure and shown as a toast. A non-zero
                // status code is ignored silently.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        //追加或更新数据
                        SampleBaseModel sampleBaseModel = JSON.parseObject(netResult.getObject().toString(), SampleBaseModel.class);
                        SampleModelpre smo = sampleBaseModel.getData();
                        if(null != smo)
                        {
                            list = smo.getList();
                            if(list == null)
                                list = new ArrayList<SampleModel>();
                            // pageNum is read when the response arrives, so any page-1 request
                            // replaces the accumulated items instead of adding to them.
                            if(pageNum == 1)
                                listAll.clear();
                            ptrFrameLayout.setVisibility(View.VISIBLE);
                            // Page size is 10. A page of 1 to 9 items ends load-more. Ten or more
                            // keeps it available. An empty later page also ends it, and an empty
                            // first page hides the grid frame. For example, page 3 returning 4
                            // items appends those 4 and stops further loads.
                            if(list.size() < 10 && list.size() > 0){
                                loadMoreGridViewContainer.loadMoreFinish(false, false);

                            }else if(list.size() >= 10){
                                loadMoreGridViewContainer.loadMoreFinish(true, true);
                            }else if(list.size() == 0 && pageNum > 1){
                                loadMoreGridViewContainer.loadMoreFinish(false, false);

                            }else if(list.size() == 0 && pageNum == 1){
                                ptrFrameLayout.setVisibility(View.GONE);
                            }
                            listAll.addAll(list);
                            // Passes the same listAll instance the adapter was built with, after
                            // it has been updated.
                            mAdapter.setmList(listAll);
                        }
                    }
                } else {
                    UHelper.showToast(getActivity(), "网络异常,请检查！");
                }
            }
        });

        request.doRequest();
    }

    //刷新样品库信息
    public void httpRequest()
    {
        // Resets to page 1 but leaves the other paraMap entries in place, so the last search
        // filters still apply.
        pageNum = 1;
        paraMap.put("UserId", SessionManager.getInstance().getUser().getUserId());

        paraMap.put("PageSize", 10);
        paraMap.put("PageIndex", pageNum);

        getResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 203) {
            // Returning without data leaves the filters and the list unchanged.
            if (data == null)
                return;

            txt = data.getStringExtra("txt");
            fenlei = data.getStringExtra("fenlei");
            xilie = data.getStringExtra("xilie");

            // Page 1 makes getResult clear listAll, so the search results replace the grid instead
            // of being appended.
            pageNum = 1;
            paraMap.put("PageIndex", pageNum);
            paraMap.put("SampleName", txt);//样品名称条件
                paraMap.put("SampleCategoryPathStr", fenlei);//品类ID
                paraMap.put("SampleCategoryIDsStr", xilie);//系类ID
            getResult(1);
        }
        if(requestCode == ADDSAMPLE) {
            // The add and detail screens trigger a reload only when they finish with RESULT_OK.
            if(getActivity().RESULT_OK == resultCode) {
                httpRequest();
            }
        }
        if(requestCode == SampleDetailsActivity.EDITREQUEST) {
            if(getActivity().RESULT_OK == resultCode) {
                httpRequest();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private class SampleReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast that passes the "refreshList" filter reloads page 1 with the current
            // filters.
            httpRequest();
        }
    }
}
