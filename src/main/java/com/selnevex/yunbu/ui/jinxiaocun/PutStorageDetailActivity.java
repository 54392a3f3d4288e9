/*
 * Shows one stock-in record, identified by the "PutInID" intent extra. initView sets the layout,
 * registers a local receiver for "InventFindResult" and sets up the top bar. initData builds
 * adapters over empty lists, wires the dialog callbacks and requests the detail. It relies on the
 * dialog and bound views from initView, so initView must run first. A successful response fills
 * the product and history lists and the header text views and keeps the raw JSON, which the print
 * icon hands to PutStoragePrintBill. The receiver replaces single product rows by position, and
 * tapping the record header shows or hides the history list.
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
import com.selnevex.yunbu.adapter.jinxiaocun.PutDetailRecordAdapter;
import com.selnevex.yunbu.adapter.jinxiaocun.PutDetailResultAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.HistoryOperationInfo;
import com.selnevex.yunbu.model.Inventor.PutOutProductsInfoList;
import com.selnevex.yunbu.model.Inventor.PutStorageDetail;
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

public class PutStorageDetailActivity extends NewBaseActivity {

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
    @Bind(R.id.tv_PutOutType)
    TextView tv_PutOutType;
    @Bind(R.id.tv_note)
    TextView tv_note;

    /**
     * Holds -1 when the launching intent has no "PutInID" extra; getDetailHttp then sends no
     * request.
     */
    private int PutInID;
    private List<HistoryOperationInfo> recordList;
    /**
     * Shared by the response callback and ResultReciver; the callback swaps in the server's list,
     * and the receiver edits that list by index.
     */
    private List<PutOutProductsInfoList> resultList;
    private PutDetailResultAdapter detailAdapter;
    private PutDetailRecordAdapter recordAdapter;
    private BroadcastReceiver receiver;

    /**
     * Raw JSON of the detail response. It stays null until a request succeeds, so tapping print
     * earlier passes a null extra, and the print screen then skips parsing.
     */
    private String putstoragelData;
    private PicDialog dialog;
    /**
     * "down" means the history list is visible with the down arrow; onClickArow flips between
     * "down" and "up".
     */
    private String arrow = "down";

    @Override
    public void initView() {
        setContentView(R.layout.activity_putstorage_detail);

        // Registered here and unregistered in onDestroy. The two calls must stay paired or the
        // receiver leaks.
        receiver = new ResultReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("InventFindResult");
        LocalBroadcastManager.getInstance(PutStorageDetailActivity.this).registerReceiver(receiver,filter);

        PutInID = getIntent().getIntExtra("PutInID",-1);

        topBar.setTitle("入库详情");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog = new PicDialog(this, "打印单据", "打印货品二维码", 1);

        topBar.setRightImageVisibility(View.VISIBLE);
        topBar.setRightImage(R.drawable.printqr);


        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The print screen gets only the raw JSON string and parses it itself, so both screens
        // read the same response.
        topBar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PutStorageDetailActivity.this, PutStoragePrintBill.class);
                intent.putExtra("putstoragelData",putstoragelData);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        resultList = new ArrayList<>();
        recordList= new ArrayList<>();

        // Both adapters start on empty lists; rows appear only after the detail response calls
        // setList.
        detailAdapter = new PutDetailResultAdapter(this,resultList);
        recordAdapter = new PutDetailRecordAdapter(this,recordList);

        detaliLv.setAdapter(detailAdapter);
        recordLv.setAdapter(recordAdapter);

        initEvent();

        getDetailHttp(PutInID);
    }

    private void initEvent(){
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
            }
        });
    }

    /**
     * 获取入库详情
     */
    private void getDetailHttp(int putInID){
        // The -1 sentinel from the missing extra skips the request entirely, so no loading dialog
        // is shown and the lists stay empty.
        if(putInID!=-1){

            showLoadingDialog("加载中...");

            Map<String, Object> map = new HashMap<>();
            map.put("PutOutID", putInID);
            map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());

            BaseRequest request = new BaseRequest(PutStorageDetailActivity.this, "/Storage/OutboundOrderDetailByPutOutID", map, new IFeedBack() {
                @Override
                public void feedBack(NetResult netResult) {
                    // Dismissed first so the loading dialog closes on every outcome. A non-zero
                    // status changes nothing else, and no message is shown.
                    dismissLoadingDialog();
                    if (netResult != null) {
                        if (netResult.getStatusCode() == 0) {

                            // Stored before parsing, so the print screen receives the response
                            // even when PutStorageDetail.getData returns null.
                            putstoragelData =netResult.getObject().toString();

                            PutStorageDetail putStorageDetail =PutStorageDetail.getData(putstoragelData);

                            if(putStorageDetail!=null){
                                // A null list in the response leaves that adapter's current rows
                                // in place instead of clearing them.
                                if(putStorageDetail.getList().getYPutOutProductsInfoList()!=null){
                                    // Reassigned so the receiver's bounds check and set() use the
                                    // same list that was handed to detailAdapter.setList.
                                    resultList = putStorageDetail.getList().getYPutOutProductsInfoList();
                                    detailAdapter.setList(resultList);
                                }

                                if(putStorageDetail.getList().getHistoryOperationInfoList()!=null){
                                    recordAdapter.setList(putStorageDetail.getList().getHistoryOperationInfoList());
                                }


                                PutStorageDetail.PutStorageDetail2 pst=putStorageDetail.getList();

                                tv_date.setText(pst.getPutOutDate());
                                tv_PutOutType.setText(pst.getPutOutType());
                                tv_name.setText(pst.getCustomerName());
                                tv_num.setText(pst.getPutInNo());
                                tv_note.setText(pst.getNote());
                            }
                        }
                    } else {
                        UHelper.showToast("网络异常，请检查！");
                    }
                }
            });

            request.doRequest();
        }
    }


    @OnClick(R.id.ll_record)
    void onClickArow(){
        // For example, the first tap (arrow "down") hides the history list and shows the up arrow.
        // The next tap restores the list and the down arrow.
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
    protected void onDestroy() {
        // Unregisters the receiver from initView before the base class tears down.
        LocalBroadcastManager.getInstance(PutStorageDetailActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 广播接收更新后的货品信息
     */
    private class ResultReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                // A missing "position" extra yields -1, which fails the bounds check. With three
                // rows, only 0, 1 and 2 are accepted, and 3 is dropped.
                int position = intent.getIntExtra("position",-1);
                if(resultList!=null && position>=0 && position<resultList.size()){
                    Object extra;
                    // Reading a serializable extra can throw a RuntimeException if the payload
                    // cannot be deserialized; the broadcast is then ignored.
                    try {
                        extra = intent.getSerializableExtra("InvenFindResult");
                    } catch (RuntimeException e) {
                        return;
                    }
                    // The instanceof check also rejects a null or missing extra.
                    if(extra instanceof PutOutProductsInfoList){
                        PutOutProductsInfoList invenInfoList = (PutOutProductsInfoList) extra;
                        // The row is replaced in place, and notifyDataSetChanged redraws the
                        // product list.
                        resultList.set(position,invenInfoList);
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
