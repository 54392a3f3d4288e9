/*
 * Shows one return-to-storage record, loaded from the server by the PutInID intent extra, with its
 * product lines, its change log and its header fields. initView sets the layout, registers a local
 * receiver for product-edit broadcasts, reads the id and arms the top bar, including a print
 * button that forwards the raw response text. initData then builds both adapters over empty lists
 * and starts the request, using the dialog and PutInID that initView set. The response replaces
 * the product list and fills the log and header views, and later broadcasts swap single product
 * rows in place.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.InvDetailResultAdapter;
import com.selnevex.yunbu.adapter.jinxiaocun.ReturnDetailRecordAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.ReturnDetail;
import com.selnevex.yunbu.model.Inventor.ReturnRecord;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Inventor.SupplierInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnStorageDetailActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.lv_detail)
    CustomListView detaliLv;
    @Bind(R.id.lv_record)
    CustomListView recordLv;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_merchandiser)
    TextView tv_merchandiser;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.tv_note)
    TextView tv_note;
    private InvDetailResultAdapter detailAdapter;
    /**
     * Starts empty in initData, then points at the server's product list; the receiver checks its
     * index against this list's size.
     */
    private List<ProductInfo> resultList;
    private List<ReturnRecord> recordList;
    private PicDialog dialog;
    /**
     * Holds -1 when the extra is absent, which makes getDetailHttp return without a request.
     */
    private int PutInID;
    private BroadcastReceiver receiver;
    /**
     * Raw JSON text of the last successful response; it stays null until one arrives and is passed
     * as it is to the print screen.
     */
    private String returnData;
    ReturnDetail returnDetail;//详情实体类
    private ReturnDetailRecordAdapter recordAdapter;

    /**
     * "down" means the record list is shown; onClickArow flips the value between "down" and "up".
     */
    private String arrow = "down";
    @OnClick(R.id.ll_record)
    void onClickArow(){
        // Example: starting at "down", the first tap hides the record list, shows the up arrow and
        // stores "up"; the next tap restores both.
        if(arrow.equals("down")){
            recordLv.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.drawable.uparror);
            arrow = "up";
        }else{
            recordLv.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.downarror);
            arrow = "down";
        }
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_inventory_detail);
        // This receiver is unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks.
        receiver = new ResultReciver();
        IntentFilter filter = new IntentFilter();
        // The action name is also the extra key under which the receiver reads the edited
        // ProductInfo.
        filter.addAction("InvenFindResult");
        LocalBroadcastManager.getInstance(ReturnStorageDetailActivity.this).registerReceiver(receiver, filter);
        PutInID = getIntent().getIntExtra("PutInID",-1);
        topBar.setTitle("入库详情");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog = new PicDialog(this,"打印单据","打印货品二维码",1);
        topBar.setRightImageVisibility(View.VISIBLE);
        topBar.setRightImage(R.drawable.printqr);
        topBar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传数据到打印小票界面
                Intent intent = new Intent(ReturnStorageDetailActivity.this,ReturnPrintBill.class);
                intent.putExtra("returnData",returnData);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The lists exist before the adapters are built, so both lists render empty if the request
        // is skipped or fails.
        resultList = new ArrayList<>();
        recordList = new ArrayList<>();
        detailAdapter = new InvDetailResultAdapter(this,resultList);
        recordAdapter = new ReturnDetailRecordAdapter(this,recordList);
        detaliLv.setAdapter(detailAdapter);
        recordLv.setAdapter(recordAdapter);
        // initEvent needs the PicDialog built in initView.
        initEvent();
        getDetailHttp(PutInID);
    }

    private void initEvent() {
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {

            }
        });
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {

            }
        });
    }

    private void getDetailHttp(int putInID) {
        // No loading dialog is shown on this path, so nothing needs dismissing.
        if (putInID==-1){return;}
        showLoadingDialog("加载中...");
        Map<String,Object> map = new HashMap<>();
        map.put("PutInID",putInID);
        // The account id comes from the session's current user, so a user must be signed in before
        // this screen loads.
        map.put("AccountId",SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Storage/GetReturnStorageById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // Dismissed first so the spinner closes on every outcome, including a null result.
                dismissLoadingDialog();
                if (null != netResult){
                    // A non-zero status leaves the screen as it is and shows no message.
                    if (netResult.getStatusCode()==0){
                       returnData = netResult.getObject().toString();
                       returnDetail = ReturnDetail.getData(returnData);
                        if(returnDetail!=null){
                            if(returnDetail.getyPutInProductsInfoList()!=null){
                                // Replaces the field rather than filling the old list, so the
                                // receiver's index check and set() act on the response's list.
                                resultList = returnDetail.getyPutInProductsInfoList();
                                detailAdapter.setList(resultList);
                            }
                            if(returnDetail.getLog()!=null){
                                recordAdapter.setList(returnDetail.getLog());

                            }
                            // The header text views are filled only when the storage model is
                            // present. The supplier name has its own null check, so a record
                            // without a supplier keeps the layout text in tv_name.
                            Strorage small=returnDetail.getStorageModel();
                                if(small!=null){
                                    tv_date.setText(small.getPutInDate());
                                    tv_merchandiser.setText(small.getMerchandiser());
                                    tv_num.setText(small.getPutInNo());
                                    tv_location.setText(small.getPositionAndArea());
                                    tv_note.setText(small.getNote());
                                    SupplierInfo supplier=small.getSupplier();
                                    if(supplier!=null){
                                        tv_name.setText(supplier.getSupplierName());
                                    }
                                }
                        }

                    }

                }else{
                    // Only a null result counts as a network failure.
                    UHelper.showToast("网络异常，请检查！");
                }

            }
        });
        request.doRequest();
    }
    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initView.
        LocalBroadcastManager.getInstance(ReturnStorageDetailActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
    /**
     * Replaces one product row after it has been edited elsewhere.
     */
    private class ResultReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
                int position = intent.getIntExtra("position", -1);
                // Example: with three rows, positions 0 to 2 are applied, while 3, or the default
                // -1 when the extra is missing, is ignored.
                if (position>=0 && resultList!=null && position<resultList.size()){
                    Object extra = intent.getSerializableExtra("InvenFindResult");
                    // instanceof is also false for a missing extra, so null never enters the list.
                    if(extra instanceof ProductInfo){
                        resultList.set(position,(ProductInfo) extra);
                        // Only the product list is refreshed; the log and header views stay
                        // unchanged.
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
