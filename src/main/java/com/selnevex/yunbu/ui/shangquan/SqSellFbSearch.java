/*
 * Searches samples by name and lets the user mark results for selection. A shared request map is
 * created in initData with page size 10 and the user id. search, refresh and load more update that
 * map before calling getResult, which posts it to the sample list endpoint and copies each
 * returned item into list for the grid adapter. pageNum drives paging: search and refresh reset it
 * to 1, which replaces list, while load more increments it, which appends to list. Tapping an item
 * toggles its selected flag and announces the change by a local broadcast that carries the item.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.MySqGridViewAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSellSampleAdapter2;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.model.shangquan.SqSellFb;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqSellFbSearch extends NewBaseActivity {

    @Bind(R.id.gridview)
    GridViewWithHeaderAndFooter gridview;
    @Bind(R.id.load_more_gride_view_container)
    LoadMoreGridViewContainer loadMoreGridViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.gv_param)
    GridView gv_param;
    @Bind(R.id.hrl)
    HorizontalScrollView hrl;
    @Bind(R.id.v_search_right)
    View v_right;

    /**
     * Filled from the default display in initView and used only to size v_right.
     */
    private DisplayMetrics dm;
    /**
     * Results shown in the grid; replaced on page 1, appended on later pages, and indexed by grid
     * position in the click handler.
     */
    private ArrayList<SqSell> list;
    private SqSellSampleAdapter2 mAdapter;
    /**
     * Sent as PageIndex; starts at 1.
     */
    private int pageNum = 1;
    //所有数据
    private ArrayList<SqSell> listAll = new ArrayList<>();
    //已选的
    private ArrayList<SqSell> listparam = new ArrayList<>();
    /**
     * Request parameters shared by every call to getResult; entries added by a search stay in
     * place for later refresh and load-more requests.
     */
    private Map<String, Object> map;
    private MySqGridViewAdapter2 adapter;

    @OnClick(R.id.iv_cancel)
    void clearText(){
        et_search.getText().clear();
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_search)
    void searchSample(){
        search();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sq_sample_search);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is a third of the screen width minus DensityUtils.dip2px(this, 13); on a 1080
        // px wide screen that is 360 minus the offset.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 3 - DensityUtils.dip2px(this, 13), ViewGroup.LayoutParams.WRAP_CONTENT);
        v_right.setLayoutParams(params);
        // paramList may be absent from the intent; a null becomes an empty list so addAll still
        // runs and listparam starts empty.
        ArrayList<SqSell> list2 = (ArrayList<SqSell>) getIntent().getSerializableExtra("paramList");
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        listparam.addAll(list2);
        initEvent();
    }

    @Override
    public void initData() {
        mAdapter = new SqSellSampleAdapter2(this);
        gridview.setAdapter(mAdapter);

        map = new HashMap<String, Object>();
        map.put("PageSize", 10);
        map.put("PageIndex", pageNum);
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
    }

    private void search() {
        final String content = et_search.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and only shows the
        // toast.
        if (content == null || content.equals("")) {
            UHelper.showToast("搜索数据不能为空");
        } else {
            // A new search always restarts at page 1 and adds AccountId and SampleName to map.
            pageNum = 1;
            map.put("PageIndex", pageNum);
            map.put("UserId", SessionManager.getInstance().getUser().getUserId());
            map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
            map.put("SampleName", content);
            showLoadingDialog("加载中...");
            getResult();
        }


    }

    private void getResult() {
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/getSampleList", map,
                new IFeedBack() {

                    @Override
                    public void feedBack(NetResult netResult) {
                        // The dialog, refresh header and load-more footer are all settled first,
                        // whatever the outcome, so none stays active after a failed call.
                        dismissLoadingDialog();
                        ptrFrameLayout.refreshComplete();
                        // The arguments false, true report a non-empty result with more pages; an
                        // empty page overrides this below.
                        loadMoreGridViewContainer.loadMoreFinish(false, true);
                        if (netResult != null) {
                            // Only status 0 counts as success; any other status just ends the
                            // loading state and leaves list unchanged.
                            if (netResult.getStatusCode() == 0) {
                                String res = netResult.getObject().toString();

                                List<SqSell> sells = getJsonList(res);
                                if (sells.size() > 0) {

                                    // Page 1 replaces the previous results and later pages append
                                    // to them; a search returning 10 items followed by load more
                                    // leaves page 2's items after those 10.
                                    if (pageNum == 1 || list == null) {
                                        list = new ArrayList<>();
                                    }
                                    for (int i = 0; i < sells.size(); i++) {
                                        // Each returned item is copied into a new SqSell with only
                                        // the eight fields set here, so other values do not reach
                                        // the grid.
                                        SqSell sqsell = new SqSell();
                                        sqsell.setIschecked(sells.get(i).getIschecked());
                                        sqsell.setToTa(sells.get(i).isToTa());
                                        sqsell.setSampleCurrentPicUrl(sells.get(i).getSampleCurrentPicUrl());
                                        sqsell.setSampleID(sells.get(i).getSampleID());
                                        sqsell.setSampleName(sells.get(i).getSampleName());
                                        sqsell.setSampleNo(sells.get(i).getSampleNo());
                                        sqsell.setSelectedSampleID(sells.get(i).isSelectedSampleID());
                                        sqsell.setSellId(sells.get(i).getSellId());
                                        list.add(sqsell);
                                    }
                                    // Both adapter setters receive the same list object.
                                    mAdapter.setmList(list);
                                    mAdapter.setmList2(list);
                                } else {
                                    // An empty page means no more data; emptyResult is true only
                                    // when nothing has been loaded at all.
                                    loadMoreGridViewContainer.loadMoreFinish(list == null || list.isEmpty(), false);
                                }

                            }
                        } else {
                            UHelper.showToast("网络异常，请检查！");
                        }
                    }
                });
        request.doRequest();
    }

    /**
     * Parses the response body as SqSellFb and returns its data; if parsing yields null, an empty
     * list is returned instead.
     */
    private List<SqSell> getJsonList(String res) {
        List<SqSell> sells = new ArrayList<>();
        SqSellFb inventorRecord = JSON.parseObject(res, SqSellFb.class);
        if (inventorRecord != null) {
            sells = inventorRecord.getData();
        }
        return sells;
    }

    private void initEvent() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false tells the frame not to start a refresh from a pull gesture.
                return false;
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
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout while the field
                // is empty.
                if (s.toString().length() > 0) {
                    iv_cancel.setVisibility(View.VISIBLE);
                } else {
                    iv_cancel.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped item is attached under proNo for both actions.
                intent.putExtra("proNo", list.get(position));
                // The action follows the current flag: a selected item is deselected and announced
                // as cancelSqList; otherwise it is added to listparam, marked selected and
                // announced as addSqList.
                if (list.get(position).isSelectedSampleID()) {
                    list.get(position).setSelectedSampleID(false);
                    intent.setAction("cancelSqList");
                } else {
                    listparam.add(list.get(position));
                    list.get(position).setSelectedSampleID(true);
                    intent.setAction("addSqList");
                }
                LocalBroadcastManager.getInstance(SqSellFbSearch.this).sendBroadcast(intent);
                // Redraws the grid so the changed flag shows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onRefreshHttp() {

        // Refresh keeps the other map entries from the last search and only resets the page.
        pageNum = 1;
        map.put("PageIndex", pageNum);
        getResult();
    }

    private void loadMoreHttp() {

        // pageNum is raised before the request, so after page 1 the next call asks for PageIndex
        // 2.
        showLoadingDialog("加载中...");
        pageNum = pageNum + 1;
        map.put("PageIndex", pageNum);
        getResult();

    }
}
