/*
 * Shows the details of one inquiry and lets the user start a reply to it. initView reads the
 * inquiry id, recipient user id and style from the launching intent and sets up the top bar.
 * initData attaches adapters to two empty lists and then calls getData, which asks the server for
 * the inquiry by id. When the response arrives, it fills the text fields and both lists and stores
 * the company used by the reply. The reply button passes a one-item XjInfo list built from
 * ToUserId and that company to XjDataActivity, then closes this screen.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.XjDetailProAdapter;
import com.selnevex.yunbu.adapter.shangquan.XjDetailRecAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.model.shangquan.YjDetail;
import com.selnevex.yunbu.model.shangquan.YjDetailInfo;
import com.selnevex.yunbu.model.shangquan.YjDetailRecord;
import com.selnevex.yunbu.model.shangquan.YjDetailSample;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XjDetailActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;

    @Bind(R.id.tv_theme)
    TextView tv_theme;
    @Bind(R.id.tv_get)
    TextView tv_get; //收件人
    @Bind(R.id.tv_send)
    TextView tv_send; //发件人
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.lv_pro)
    CustomListView lv_pro;

    @Bind(R.id.lv_record)
    CustomListView lv_record;

    private XjDetailProAdapter proAdapter;
    private XjDetailRecAdapter recAdapter;

    /**
     * Inquiry id sent to the server by getData; it is 0 when the intent carries no "ITaInquiryID"
     * extra.
     */
    private int ITaInquiryID;
    private int ToUserId;
    /**
     * 1 when opened from XjFragment1 and 2 when opened from XjFragment2; only 1 makes the reply
     * text visible.
     */
    private int style;

    private List<YjDetailSample> listPro = new ArrayList<>();
    private List<YjDetailRecord> listRecord = new ArrayList<>();

    /**
     * Stays empty until getData succeeds, so a reply started before the detail loads carries "" as
     * the company.
     */
    private String company = "";
    /**
     * getListInfo appends to this list each time it runs, and the list itself is what gets sent to
     * XjDataActivity.
     */
    private List<XjInfo> sendList = new ArrayList<>();  //回复

    @Override
    public void initView() {
        setContentView(R.layout.activity_xj_detail);
        ITaInquiryID = getIntent().getIntExtra("ITaInquiryID",0);
        ToUserId = getIntent().getIntExtra("ToUserId",0);
        style = getIntent().getIntExtra("style",0);

        topbar.setTitle("询价");
        topbar.setLeftimageVisibility(View.GONE);
        topbar.setLefttextVisibility(View.VISIBLE);
        topbar.setLefttext(getString(R.string.canel));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without braces, only the visibility call depends on style; the reply text and its click
        // listener are set for every style.
        if(style == 1)
            topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("回复");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XjDetailActivity.this,XjDataActivity.class);
                intent.putExtra("msg","XjDetail");
                // The cast works because getListInfo returns the ArrayList field, and ArrayList
                // implements Serializable.
                intent.putExtra("list", (Serializable) getListInfo());
                startActivity(intent);
                // Finishing after the start removes this screen from the back stack, so returning
                // from XjDataActivity skips it.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Adapters are attached to empty lists first, so both list views have an adapter before
        // the request returns.
        proAdapter = new XjDetailProAdapter(this,listPro);
        lv_pro.setAdapter(proAdapter);
        recAdapter = new XjDetailRecAdapter(this,listRecord);
        lv_record.setAdapter(recAdapter);
        getData();
    }

    private void getData(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ITaInquiryID", ITaInquiryID);
        // A null result means the request failed and shows a toast; a non-zero status code or a
        // missing "data" key updates nothing and shows no message.
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/GetYTaInquiryBySendDetailById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject mJsonObject = new JSONObject(netResult.getObject().toString());
                            if (mJsonObject.has("data")){
                                YjDetail detail = JSON.parseObject(mJsonObject.getString("data").toString(),YjDetail.class);
                                if (detail != null){
                                    YjDetailInfo info = detail.getInfo();
                                    // Saved for getListInfo, so the reply is addressed to the
                                    // company from the loaded inquiry.
                                    company = info.getToCompany();
                                    tv_theme.setText(info.getTitle());
                                    tv_send.setText(detail.getUserCompany());
                                    tv_get.setText(detail.getToUserName());
                                    tv_time.setText(detail.getInsertTime());
                                    tv_content.setText(info.getContent());

                                    // The field is replaced with the server's list, and the
                                    // adapter gets that new list, because the adapter was built
                                    // over the old empty one.
                                    listPro = detail.getResultSample();
                                    proAdapter.setList(listPro);
                                    // Each list view is made visible only when its list has at
                                    // least one entry; nothing here hides it again.
                                    if(listPro.size() >0){
                                        lv_pro.setVisibility(View.VISIBLE);
                                    }

                                    listRecord = detail.getResultBuy();
                                    recAdapter.setList(listRecord);
                                    if(listRecord.size() >0){
                                        lv_record.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Builds one recipient entry with an empty email, the ToUserId from the intent and the loaded
     * company, then adds it to sendList.
     */
    private List<XjInfo> getListInfo(){
        XjInfo info = new XjInfo();
        info.setToUserEmail("");
        info.setToUserID(ToUserId);
        info.setToCompany(company);
        sendList.add(info);
        return sendList;
    }
}
