/*
 * Shows the detail of one receivable payment, fetched from the server by the id passed in the
 * launching intent. initData sets up three lists with adapters over empty lists and then starts
 * the request. The callback parses the response, fills the header text views and avatar, and swaps
 * in the three server lists through the adapters' setList. Until that single callback arrives, the
 * screen shows empty lists and their empty views.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.caiwu.FinancialAddAdapter;
import com.selnevex.yunbu.adapter.caiwu.FinancialDebitAdapter;
import com.selnevex.yunbu.adapter.caiwu.FinancialUpAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.caiwu.AddMoneyInfo;
import com.selnevex.yunbu.model.caiwu.FinancialDetailInfo;
import com.selnevex.yunbu.model.caiwu.PaymentInfo;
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

public class FinacialDetail extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.tv_gs)
    TextView tv_gs;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_first_name)
    TextView tv_first_name;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_bian_hao)
    TextView tv_bian_hao;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_total2)
    TextView tv_total2;
    @Bind(R.id.tv_bei_zhu)
    TextView tv_bei_zhu;
    @Bind(R.id.lv_fang_shi)
    CustomListView lv_fang_shi;
    @Bind(R.id.lv_add)
    CustomListView lv_add;
    @Bind(R.id.tv_empty1)
    TextView tv_empty1;
    @Bind(R.id.lv_debit)
    CustomListView lv_debit;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Start empty so the adapters can be built before the data exists; the callback later replaces
     * each field with the list from the server.
     */
    private List<AddMoneyInfo> upList = new ArrayList<>();
    private List<AddMoneyInfo> addList = new ArrayList<>();
    private List<AddMoneyInfo> debitList = new ArrayList<>();

    private FinancialUpAdapter upAdapter;
    private FinancialAddAdapter addAdapter;
    private FinancialDebitAdapter debitAdapter;
    /**
     * Server id of the payment shown; it is 0 when the intent carries no "id" extra, and that 0 is
     * still sent in the request.
     */
    private int PaymentID;

    @Override
    public void initView() {
        setContentView(R.layout.activity_finacial_detail);
    }

    @Override
    public void initData() {
        // Reads the bound view fields, so the binder must already have filled them after the
        // layout from initView was set.
        PaymentID = getIntent().getIntExtra("id", 0);
        topBar.setTitle("应收款项详情");
        lv_add.setFocusable(false);
        lv_add.setFocusableInTouchMode(false);
        upAdapter = new FinancialUpAdapter(this, upList);
        lv_fang_shi.setAdapter(upAdapter);

        addAdapter = new FinancialAddAdapter(this, addList);
        lv_add.setAdapter(addAdapter);
        // Only the add and debit lists get empty views; the payment way list simply shows nothing
        // when it is empty.
        lv_add.setEmptyView(tv_empty1);
        debitAdapter = new FinancialDebitAdapter(this, debitList);
        lv_debit.setAdapter(debitAdapter);
        lv_debit.setEmptyView(tv_empty);
        // Started last, once every adapter exists, because the callback calls setList on all
        // three.
        getDetailData();
    }

    private void getDetailData() {
        Map<String, Object> map = new HashMap<>();
        map.put("PaymentID", PaymentID);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());

        BaseRequest request = new BaseRequest(this, "/Financial/GetRecievePaymentDetailById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // A null result is treated as a network error and only shows a toast. A non-null
                // result missing "data" or "info" leaves the screen unchanged with no message.
                if (netResult != null) {
                    try {
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            if (obj.has("info")) {
                                // The outer envelope is walked with org.json, while the info value
                                // is read as a string and mapped with fastjson onto
                                // FinancialDetailInfo.
                                FinancialDetailInfo info = JSON.parseObject(obj.getString("info").toString(), FinancialDetailInfo.class);
                                if (info != null) {
                                    PaymentInfo paymentInfo = info.getFinancialPaymentInfo();
                                    tv_gs.setText(paymentInfo.getCompanyName());
                                    String img = paymentInfo.getUserLog();
                                    String name = paymentInfo.getUserName();
                                    // Without an avatar, show the first character of the name instead
                                    if (img.equals("")) {
                                        tv_first_name.setVisibility(View.VISIBLE);
                                        iv_user.setVisibility(View.GONE);
                                        // An empty name leaves the placeholder text as it was,
                                        // instead of calling substring(0, 1), which would throw on
                                        // an empty string.
                                        if (name.length() > 0)
                                            tv_first_name.setText(name.substring(0, 1));
                                    } else {
                                        iv_user.setVisibility(View.VISIBLE);
                                        tv_first_name.setVisibility(View.GONE);
                                        ImageUtils.loadImg(img, iv_user, FinacialDetail.this);
                                    }
                                    tv_name.setText(name);
                                    tv_total.setText(paymentInfo.getPaymentNote());
                                    tv_bian_hao.setText(paymentInfo.getOrderNumber());
                                    // Amount and unit are joined with two spaces, so an amount of
                                    // 100 with unit U shows as "100  U".
                                    tv_total2.setText(paymentInfo.getTotalAmount() + "  " + paymentInfo.getUnit());
                                    tv_bei_zhu.setText(paymentInfo.getRemark());
                                    // Each list field is replaced by the server's list, and that
                                    // same list is handed to its adapter, so the field and the
                                    // adapter point at one list.
                                    upList = info.getPaymentWayList();
                                    upAdapter.setList(upList);
                                    addList = info.getAddMoneyList();
                                    addAdapter.setList(addList);
                                    debitList = info.getDebitMoneyList();
                                    debitAdapter.setList(debitList);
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
        request.doRequest();
    }
}
