/*
 * Shows one invoicing record in an activity. initData reads the record id from the intent, sets up
 * two lists whose adapters start on empty lists, and requests
 * "/Financial/GetFinancialInvoiceByID". The callback parses data.info into KpDetailInfo and fills
 * the header fields and both lists from it.
 */
package com.selnevex.yunbu.ui.caiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.caiwu.KpDownAdapter;
import com.selnevex.yunbu.adapter.caiwu.KpUpAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.caiwu.KpDetailInfo;
import com.selnevex.yunbu.model.caiwu.KpUpInfo;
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
 * 开票详情界面
 */
public class KpDetail extends NewBaseActivity{
    @Bind(R.id.topbar)TopBarView topBar;
    @Bind(R.id.tv_gs)TextView tv_gs;
    @Bind(R.id.iv_user)ImageView iv_user;
    @Bind(R.id.tv_first_name)TextView tv_first_name;
    @Bind(R.id.tv_name)TextView tv_name;
    @Bind(R.id.tv_bian_hao)TextView tv_bian_hao;
    @Bind(R.id.tv_total)TextView tv_total;
    @Bind(R.id.tv_total2)TextView tv_total2;
    @Bind(R.id.tv_bei_zhu)TextView tv_bei_zhu;
    @Bind(R.id.lv_fang_shi)CustomListView lv_fang_shi;
    @Bind(R.id.lv_list)CustomListView lv_list;
    @Bind(R.id.tv_empty)TextView tv_empty;
    // 适配器
    private KpUpAdapter upAdapter;
    private KpDownAdapter downAdapter;
    /**
     * These start empty so the adapters have data before the response. The callback replaces both
     * with the lists from KpDetailInfo and passes them to setList.
     */
    private List<KpUpInfo> upList = new ArrayList<KpUpInfo>();
    private List<KpUpInfo> downList = new ArrayList<KpUpInfo>();
    // id
    private int InvoiceID;

    @Override
    public void initView() {
        setContentView(R.layout.activity_kp_detail);
    }

    @Override
    public void initData() {
        // Without an "id" extra, the request is sent with InvoiceID 0.
        InvoiceID = getIntent().getIntExtra("id", 0);
        topBar.setTitle("开票详情");
        lv_list.setFocusable(false);
        lv_list.setFocusableInTouchMode(false);
        upAdapter = new KpUpAdapter(this, upList);
        lv_fang_shi.setAdapter(upAdapter);
        downAdapter = new KpDownAdapter(this, downList);
        lv_list.setAdapter(downAdapter);
        // By ListView's empty-view rule, tv_empty shows in place of lv_list while downAdapter
        // reports no rows.
        lv_list.setEmptyView(tv_empty);
        getDetailData();
    }

    // 详情
    private void getDetailData(){
        // Identifies the record by InvoiceID plus the signed-in user's account id and user id from
        // SessionManager.
        Map<String,Object> map = new HashMap<>();
        map.put("InvoiceID", InvoiceID);
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        BaseRequest request = new BaseRequest(KpDetail.this, "/Financial/GetFinancialInvoiceByID",map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if(netResult != null){
                    try {
                        // The callback parses whenever a result arrives. Missing data or info keys
                        // leave the screen as it is, and JSON errors are only printed.
                        JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
                        if(jsonObject.has("data")){
                            JSONObject json = jsonObject.getJSONObject("data");
                            if(json.has("info")){
                                KpDetailInfo kpDetailInfo = JSON.parseObject(json.getJSONObject("info").toString(), KpDetailInfo.class);
                                if(kpDetailInfo != null){
                                    tv_gs.setText(kpDetailInfo.getInvoiceTitle());
                                    //头像处理
                                    String img = kpDetailInfo.getHeadImage();
                                    String name = kpDetailInfo.getUserName();
                                    // An empty HeadImage shows the first character of the name in
                                    // place of the picture, e.g. "Anna" gives "A", and an empty
                                    // name leaves that text unset. Otherwise the image is loaded
                                    // into iv_user and the initial is hidden.
                                    if(img.equals("")){
                                        tv_first_name.setVisibility(View.VISIBLE);
                                        iv_user.setVisibility(View.GONE);
                                        if(name.length()>0){
                                            tv_first_name.setText(name.substring(0, 1));
                                        }
                                    }else{
                                        iv_user.setVisibility(View.VISIBLE);
                                        tv_first_name.setVisibility(View.GONE);
                                        ImageUtils.loadImg(img,iv_user,KpDetail.this);
                                    }
                                    //头像处理结束
                                    tv_name.setText(name);
                                    tv_bian_hao.setText(kpDetailInfo.getOrderNumber());
                                    // Amounts are shown with the unit after a space, e.g. total
                                    // 120 and unit "m" gives "120 m".
                                    tv_total.setText(kpDetailInfo.getTotalAmount()+" "+kpDetailInfo.getUnit());
                                    tv_total2.setText(kpDetailInfo.getInvoiceAmount() + " "+kpDetailInfo.getUnit());
                                    tv_bei_zhu.setText(kpDetailInfo.getRemark());
                                    // lv_fang_shi gets the mode detail list and lv_list gets the
                                    // record detail list.
                                    upList = kpDetailInfo.getModeFinancialInvoiceDetailList();
                                    upAdapter.setList(upList);
                                    downList = kpDetailInfo.getRecordFinancialInvoiceDetailList();
                                    downAdapter.setList(downList);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // A null result is reported by a toast, and nothing on screen changes.
                    UHelper.showToast("网络异常,请检查！");
                }
            }
        });
        request.doRequest();
    }
}
