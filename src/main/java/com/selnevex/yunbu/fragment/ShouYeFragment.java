/*
 * Builds a home page from a row of counters filled by one request, four shortcut entries that open
 * other activities, and a pull-to-refresh list filled page by page from a second request. initData
 * wires the views and the list adapter, then calls getCount before getResult. That order matters
 * because getResult adds its parameters to the map that getCount creates. Each response passes a
 * NetResult null and status check and is parsed with fastjson into model classes before any view
 * is updated.
 */
package com.selnevex.yunbu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.selnevex.yunbu.ui.erweima.CaptureCxActivity;
import com.selnevex.yunbu.ui.shouye.NoticeBoardListActivity;
import com.selnevex.yunbu.ui.shouye.XiangGuanDongTaiActivity;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.ILoadMoreFooterView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouYeFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private LinearLayout layout_renwyutongzhi, layout_gonggaolan, ll_capture;
    private TextView tv_xiangguandongtai;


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
    /**
     * Request parameters: getCount creates the map empty and getResult then adds UserId and
     * PageIndex, so the map is null until getCount has run.
     */
    private Map<String, Object> map = null;
    /**
     * A single Intent serves every shortcut click; onClick only changes its target class.
     */
    private Intent intent;
    private SySGDTAdapter adapter;

    /**
     * list holds the page just received; listall collects every page and is the list the adapter
     * shows.
     */
    private List<SyListData> list = new ArrayList<>();
    private List<SyListData> listall = new ArrayList<>();

    private ListView listView;
    //最下面的加载布局
    private LoadMoreListViewContainer loadMoreListViewContainer;

    private PtrClassicFrameLayout refreshFL;

    /**
     * Page index sent as PageIndex, starting at 1; the page-size checks in getResult compare
     * against it.
     */
    private int pageNum = 1;

    @Override
    protected View initView(Bundle savedInstanceState) {

        view = getInflater().inflate(R.layout.shouye_fragment, null, false);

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


        refreshFL = (PtrClassicFrameLayout) getView().findViewById(R.id.load_more_list_view_ptr_frame);
        listView = (ListView) getView().findViewById(R.id.load_more_listview);
        loadMoreListViewContainer = (LoadMoreListViewContainer) getView().findViewById(R.id.load_more_list_view_container);

        ILoadMoreFooterView customMoreView = new ILoadMoreFooterView(getActivity());
        // The custom footer gets a 1 dp tall layout and is registered both as the container's
        // footer view and as the handler of its load-more states.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(0,
                DensityUtils.dip2px(getActivity(), 1));
        customMoreView.setLayoutParams(lp);
        loadMoreListViewContainer.setLoadMoreView(customMoreView);
        loadMoreListViewContainer.setLoadMoreUIHandler(customMoreView);

        layout_renwyutongzhi.setOnClickListener(this);
        tv_xiangguandongtai.setOnClickListener(this);
        layout_gonggaolan.setOnClickListener(this);
        ll_capture.setOnClickListener(this);

        // Builds the adapter once over listall; if initData runs again while an adapter exists, it
        // only refreshes that adapter.
        if (adapter == null) {
            adapter = new SySGDTAdapter(getActivity(), listall);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        getCount();
        getResult();

    }


    /**
     * 获取首页统计
     */
    public void getCount() {

        map = new HashMap<>();
        BaseRequest request = new BaseRequest(getActivity(),
                "/BusinessCircle/GetDataCount", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult obj) {
                if (obj != null) {

                    // Status 0 counts as success. Any other status updates nothing and shows no
                    // message, while a null result shows a network-error toast.
                    if (obj.getStatusCode() == 0) {

                        String res = obj.getObject().toString();

                        JSONObject object = null;
                        try {
                            object = new JSONObject(res);
                            if (object.has("data")) {

                                // The payload is read twice: org.json pulls out the "data" object,
                                // and fastjson maps that object onto SyCount.
                                SyCount count = JSON.parseObject(object.getJSONObject("data").toString(), SyCount.class);

                                if (count != null) {
                                    // Each count is joined with "" because TextView.setText(int)
                                    // would treat a bare int as a string resource id.
                                    tv_qg_count.setText(count.getBuyCount() + "");
                                    tv_bj_count.setText(count.getInquiryCount() + "");
                                    tv_dd_count.setText(count.getOrderCount() + "");
                                    tv_yp_count.setText(count.getSampleCount() + "");
                                    tv_jxc_count.setText(count.getYPutInStorageCount() + "");
                                    tv_cs_count.setText(count.getSellCount() + "");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 获取首页动态
     */
    public void getResult() {

        // Calls getUserId on the session's user, so a user must already be set in SessionManager.
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("PageIndex", pageNum);
        BaseRequest request = new BaseRequest(getActivity(),
                "/BusinessCircle/getbuyAndSaleByMySelf", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult obj) {
                if (obj != null) {

                    if (obj.getStatusCode() == 0) {

                        String res = obj.getObject().toString();
                        list = getList(res);

                        // Ten items per page counts as a full page. Exactly 10 items enables more
                        // loading. An empty first page ends it, and so does a short later page,
                        // such as 4 items on page 2. A short first page, such as 5 items, hits no
                        // branch, so the container keeps its previous state.
                        if (list.size() < 10 && list.size() > 0 && pageNum > 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 0 && pageNum == 1) {
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        } else if (list.size() == 10) {
                            loadMoreListViewContainer.loadMoreFinish(true, true);
                        }

                        // New items are appended to listall, and the whole accumulated list is
                        // passed back to the adapter.
                        listall.addAll(list);
                        adapter.setList(listall);

                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();


    }


    /**
     * Parses the whole response into SyList with fastjson and returns its data list; when parsing
     * yields null, it returns the empty list created here.
     */
    public List<SyListData> getList(String res) {

        List<SyListData> listSy = new ArrayList<SyListData>();
        SyList data = JSON.parseObject(res, SyList.class);
        if (data != null) {
            listSy = data.getData();
        }

        return listSy;

    }


    @Override
    public void onClick(View v) {

        // Each case points the shared intent at one activity and starts it; ids other than these
        // four are ignored.
        switch (v.getId()) {
            case R.id.tv_xiangguandongtai:
                intent.setClass(getActivity(),
                        XiangGuanDongTaiActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_capture:
                //扫描
                intent.setClass(getActivity(),
                        CaptureCxActivity.class);
                startActivity(intent);

                break;

            case R.id.layout_renwutongzhi:
                //任务通知
                intent.setClass(getActivity(),
                        AddSampleActivity2.class);
                startActivity(intent);
                break;
            case R.id.layout_gonggaolan:
                intent.setClass(getActivity(),
                        NoticeBoardListActivity.class);
                startActivity(intent);
                break;
        }

    }
}
