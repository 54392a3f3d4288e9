/*
 * Shows one order in detail. The activity reads the order id and title from its launching intent,
 * attaches three list adapters to empty lists, then asks the server at /Order/GetOrderByOrderID
 * for that order. When the reply arrives, the callback parses its data object into an
 * OrderDetailInfo. It then fills the header text, the avatar or initial, the status label, and the
 * payment, product and related-order lists. The view fields must already be bound when initData
 * runs, because it uses topBar and the list views at once.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.dingdan.BundleOrderAdapter;
import com.selnevex.yunbu.adapter.dingdan.OrderDownAdapter;
import com.selnevex.yunbu.adapter.dingdan.OrderUpAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.dingdan.OrderDetailInfo;
import com.selnevex.yunbu.model.dingdan.OrderDownDtail;
import com.selnevex.yunbu.model.dingdan.OrderRelateInfo;
import com.selnevex.yunbu.model.dingdan.OrderUpDtail;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetail2 extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;

    @Bind(R.id.tv_bian_hao)
    TextView tv_bian_hao;

    @Bind(R.id.iv_user)
    ImageView iv_user;

    @Bind(R.id.tv_first_name)
    TextView tv_first_name;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_order_date)
    TextView tv_order_date;

    @Bind(R.id.tv_status)
    TextView tv_status;

    @Bind(R.id.tv_person)
    TextView tv_person;

    @Bind(R.id.tv_dian_hua)
    TextView tv_dian_hua;

    @Bind(R.id.tv_di_zhi)
    TextView tv_di_zhi;

    @Bind(R.id.tv_bei_zhu)
    TextView tv_bei_zhu;

    @Bind(R.id.lv_fang_shi)
    CustomListView lv_fang_shi;

    @Bind(R.id.lv_list)
    CustomListView lv_list;

    @Bind(R.id.lv_list0)
    CustomListView lv_list0;

    @Bind(R.id.ll_relate)
    LinearLayout ll_relate;

    /**
     * These adapters are created in initData and refilled through setList when the reply arrives.
     * The lists below are only their starting, empty content.
     */
    private OrderUpAdapter upAdapter;
    private OrderDownAdapter downAdapter;
    private BundleOrderAdapter bundleOrderAdapter;
    private List<OrderUpDtail> upList = new ArrayList<>();
    private List<OrderDownDtail> downList = new ArrayList<>();
    private List<OrderRelateInfo> relateList = new ArrayList<>();
    private String title = "";
    /**
     * Order id from the intent extra "id", which is 0 when the extra is missing. It is sent to the
     * server as OrderID.
     */
    private int orderId;


    @Override
    public void initView() {
        setContentView(R.layout.activity_order_detail2);
    }

    @Override
    public void initData() {

        orderId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        topBar.setTitle(title);

        lv_list.setFocusable(false);
        lv_list.setFocusableInTouchMode(false);

        // Each list view gets its adapter before the request goes out, so the reply only has to
        // swap data into existing adapters.
        upAdapter = new OrderUpAdapter(this, upList);
        lv_fang_shi.setAdapter(upAdapter);

        downAdapter = new OrderDownAdapter(this, downList);
        lv_list.setAdapter(downAdapter);

        bundleOrderAdapter = new BundleOrderAdapter(this, relateList);
        lv_list0.setAdapter(bundleOrderAdapter);

        // Called last, after all three adapters exist, because the callback writes into every one
        // of them.
        getDetailData();
    }

    private void getDetailData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("OrderID", orderId);
        // The callback runs when the request completes. A null result only shows a network-error
        // toast and leaves the screen as it was.
        BaseRequest baseRequest = new BaseRequest(this, "/Order/GetOrderByOrderID", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    try {
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        // Without a data key nothing is filled. A JSONException from parsing is
                        // printed and likewise leaves the views untouched.
                        if (object.has("data")) {
                            OrderDetailInfo info = JSON.parseObject(object.getJSONObject("data").toString(),
                                    OrderDetailInfo.class);
                            if (info != null) {
                                tv_bian_hao.setText(info.getOrderNumber());
                                tv_name.setText(info.getPrincipal());

                                String photo = info.getUserPhoto();
                                // An empty photo string shows the first character of the principal
                                // as a text avatar; for example, a principal of 张三 shows 张. An
                                // empty principal hides the initial instead. A non-empty photo
                                // shows the loaded image and hides the initial.
                                if (photo.equals("")) {
                                    if (info.getPrincipal().length() > 0) {
                                        tv_first_name.setText(info.getPrincipal().substring(0, 1));
                                    } else {
                                        tv_first_name.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_user.setVisibility(View.VISIBLE);
                                    tv_first_name.setVisibility(View.GONE);
                                    ImageUtils.loadImg(photo, iv_user, OrderDetail2.this);
                                }
                                tv_order_date.setText(info.getOrderDateStr());
                                int status = info.getOrderStatus();
                                // Status -1 reads 已结束 and keeps the text color the layout gives
                                // it. Status 2 reads 已完成 in red. Every other value, such as 0 or
                                // 1, reads 进行中 in green.
                                if (status == -1) {
                                    tv_status.setText("已结束");
                                } else if (status == 2) {
                                    tv_status.setText("已完成");
                                    tv_status.setTextColor(ContextCompat.getColor(OrderDetail2.this, R.color.order_red));
                                } else {
                                    tv_status.setText("进行中");
                                    tv_status.setTextColor(ContextCompat.getColor(OrderDetail2.this, R.color.cube_holo_green_dark));
                                }
                                tv_person.setText(info.getConsignee());
                                tv_dian_hua.setText(info.getContactInfo());
                                tv_di_zhi.setText(info.getDelivertAddress());
                                tv_bei_zhu.setText(info.getRemark());
                                upAdapter.setList(info.getOrderPaymentList());
                                downAdapter.setList(info.getOrderProductList());
                                // The related-order block is made visible only when the list has
                                // entries. With none, its visibility stays as the layout set it.
                                if (info.getOrderRelatedList().size() > 0) {
                                    ll_relate.setVisibility(View.VISIBLE);
                                    bundleOrderAdapter.setList(info.getOrderRelatedList());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UHelper.showToast("网络异常,请检查！");
                }
            }
        });
        baseRequest.doRequest();
    }
}
