/*
 * Drives a home tab that shows six business counters and a paged list of the user's own buy and
 * sale posts, and routes taps on its tiles to other screens. initView inflates the layout.
 * initData, which needs the annotated view fields already bound, wires click listeners, attaches
 * one adapter over the accumulated list and fires two server requests. getCount creates the shared
 * parameter map and fetches the counters; getResult then adds the user id and page number to that
 * same map, so the two must run in that order. Pages from getResult pass through getList and are
 * appended to listall, which the adapter displays.
 */
package com.selnevex.yunbu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.SySGDTAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.SyCount;
import com.selnevex.yunbu.model.SyList;
import com.selnevex.yunbu.model.SyListData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.ui.erweima.CaptureCxActivity;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragmentActivity;
import com.selnevex.yunbu.ui.shangquan.ListViewForScrollView;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.ui.shouye.NoticeBoardListActivity;
import com.selnevex.yunbu.ui.shouye.XiangGuanDongTaiActivity;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.views.PullToRefreshView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouYeFragment1 extends BaseFragment implements View.OnClickListener {

    private View view;

    private TextView tv_xiangguandongtai;

    private LinearLayout layout_renwyutongzhi, layout_gonggaolan, ll_capture;
    private ListViewForScrollView listView;
    ShangQuanFragment1 fragment1 = new ShangQuanFragment1();


    private Intent intent;

    private Map<String, Object> map = null;
    private ScrollView sv;
    private PtrClassicFrameLayout refreshFL;
    /**
     * list holds only the page returned by the latest getResult reply, while listall collects
     * every page received so far and is the list handed to the adapter.
     */
    private List<SyListData> list = new ArrayList<SyListData>();
    private List<SyListData> listall = new ArrayList<SyListData>();
    private SySGDTAdapter adapter;
    private Fragment mContent = new Fragment();
    public static PullToRefreshView refreshView;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    /**
     * Sent as PageIndex. It starts at 1, and the load-more rules in getResult treat page 1
     * differently from later pages.
     */
    private int pageNum = 1;


    @Bind(R.id.tv_yp_count)
    TextView tv_yp_count;
    @Bind(R.id.tv_qg_count)
    TextView tv_qg_count;
    @Bind(R.id.tv_cs_count)
    TextView tv_cs_count;
    @Bind(R.id.tv_bj_count)
    TextView tv_bj_count;
    @Bind(R.id.tv_dd_count)
    TextView tv_dd_count;
    @Bind(R.id.tv_jxc_count)
    TextView tv_jxc_count;
    @Bind(R.id.rl_1)
    RelativeLayout rl_1;
    @Bind(R.id.rl_2)
    RelativeLayout rl_2;
    @Bind(R.id.rl_3)
    RelativeLayout rl_3;
    @Bind(R.id.rl_4)
    RelativeLayout rl_4;
    @Bind(R.id.rl_5)
    RelativeLayout rl_5;


    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflating with a null root and no attach leaves the returned view unattached to any
        // parent. The scroll view inside it is then asked to scroll to its top.
        view = getInflater().inflate(R.layout.shouye_fragment1, null, false);
        sv = (ScrollView) view.findViewById(R.id.act_solution_4_sv);
        sv.smoothScrollTo(0, 0);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        intent = new Intent();

        layout_renwyutongzhi = (LinearLayout) view.findViewById(R.id.layout_renwutongzhi);
        layout_gonggaolan = (LinearLayout) view.findViewById(R.id.layout_gonggaolan);
        ll_capture = (LinearLayout) view.findViewById(R.id.ll_capture);

        tv_xiangguandongtai = (TextView) view.findViewById(R.id.tv_xiangguandongtai);

        // These two lookups go through getView() rather than the inflated view field, so they need
        // the fragment's root view to be in place already when initData runs.
        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);

        listView = (ListViewForScrollView) getView().findViewById(R.id.act_solution_3_mylinearlayout);


        layout_renwyutongzhi.setOnClickListener(this);
        tv_xiangguandongtai.setOnClickListener(this);
        layout_gonggaolan.setOnClickListener(this);

        // rl_1 to rl_5 come from the ViewBinder, not findViewById, so binding must have happened
        // before this point or these calls meet null.
        rl_5.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_1.setOnClickListener(this);

        ll_capture.setOnClickListener(this);

        // The adapter is built only once, so it stays attached to listall; on a repeat call the
        // existing adapter is just told its data may have changed.
        if (adapter == null) {
            adapter = new SySGDTAdapter(getActivity(), listall);
            listView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }

        // getCount must come first, because it assigns the map that getResult then fills.
        getCount();
        getResult();

    }

    /**
     * Fetches the six counters. Only a non-null result with status code 0 is read; its object is
     * parsed as JSON and, if a data key exists, mapped to SyCount. A JSONException is printed and
     * otherwise ignored, leaving the counters showing whatever they held before.
     */
    public void getCount() {

        map = new HashMap<String, Object>();
        BaseRequest request = new BaseRequest(getActivity(), "/BusinessCircle/GetDataCount", map, new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                if (null != netResult && netResult.getStatusCode() == 0) {
                    String res = netResult.getObject()
                            .toString();
                    JSONObject object ;
                    try {
                        object = new JSONObject(res);

                        if (object.has("data")) {
                            SyCount data = JSON.parseObject(object.getJSONObject("data").toString(), SyCount.class);
                            if(data!=null){
                                // String concatenation turns each count into text so setText
                                // displays the number; an int passed directly would instead be
                                // read as a string resource id.
                                tv_qg_count.setText(""+data.getBuyCount());
                                tv_bj_count.setText(""+data.getInquiryCount());
                                tv_dd_count.setText(""+data.getOrderCount());
                                tv_yp_count.setText(""+data.getSampleCount());
                                tv_jxc_count.setText(""+data.getYPutInStorageCount());
                                tv_cs_count.setText(""+data.getSellCount());
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        request.doRequest();
    }

    /**
     * Requests the current page of the user's own posts. It writes UserId and PageIndex into the
     * map built by getCount, so calling it before getCount leaves map null. A successful reply is
     * converted by getList, appended to listall and handed to the adapter again.
     */
    public void getResult() {
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("PageIndex", pageNum);
        BaseRequest request = new BaseRequest(getActivity(),

                "/BusinessCircle/getbuyAndSaleByMySelf", map, new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                if (null != netResult && netResult.getStatusCode() == 0) {

                    String res = netResult.getObject()
                            .toString();

                    list = getList(res);

                    // the load-more container is optional; skip its state update when absent
                    if (loadMoreListViewContainer != null) {
                        // Ten items count as a full page. For example, page 2 returning 7 items,
                        // or page 1 returning none, ends loading with no more data, while exactly
                        // 10 items reports that more may follow. Other combinations, such as page
                        // 1 with 5 items, match no branch and leave the container as it was.
                        if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);

                        } else if (list.size() == 0 && pageNum == 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 10) {
                            loadMoreListViewContainer.loadMoreFinish(true, true);

                        }
                    }

                    // Appending rather than replacing keeps earlier pages in the list that the
                    // adapter shows.
                    listall.addAll(list);

                    adapter.setList(listall);

                }

            }

        });
        request.doRequest();
    }

    /**
     * Maps the whole response body to SyList and returns its data list. When parsing yields null,
     * the empty list created here is returned instead.
     */
    public List<SyListData> getList(String res) {
        // 返回的获取的数据
        List<SyListData> list = new ArrayList<SyListData>();

        SyList data = JSON.parseObject(res, SyList.class);

        if (data != null) {
            list = data.getData();
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // The same Intent is reused for every tap. setClass replaces its target component each
        // time, so only the tapped screen is started.
        switch (v.getId()) {
            case R.id.ll_capture:
                intent.setClass(getActivity(), CaptureCxActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_4:

                intent.setClass(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_5:
                intent.setClass(getActivity(), InventorFragmentActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_1:

                intent.setClass(getActivity(), SampleCxActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_2:

                // This tile starts no activity; it simulates a tap on MainActivity's static r3
                // view, so that view must already exist when the tile is tapped.
                MainActivity.r3.performClick();
                break;
            case R.id.rl_3:

                intent.setClass(getActivity(), XjListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_renwutongzhi:

                intent.setClass(getActivity(), AddSampleActivity2.class);
                startActivity(intent);
                break;
            case R.id.layout_gonggaolan:

                intent.setClass(getActivity(), NoticeBoardListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_xiangguandongtai:

                intent.setClass(getActivity(), XiangGuanDongTaiActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

}
