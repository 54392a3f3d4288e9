/*
 * Shows one stock-in record fetched from the server by the PutInID extra: a header of storage and
 * supplier fields, a product list, and a collapsible log list. The response object's string form
 * is kept in inventoryData and passed unchanged to the two print screens offered by the top-bar
 * dialog. A local "InvenFindResult" broadcast can replace one product row by index while the
 * screen is open. initView builds the views, dialog and receiver; initData creates the adapters,
 * hooks up the dialog callbacks and starts the request.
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
import com.selnevex.yunbu.adapter.jinxiaocun.InvDetailRecordAdapter;
import com.selnevex.yunbu.adapter.jinxiaocun.InvDetailResultAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.Metion;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Inventor.SupplierInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.shangquan.BusiessPageActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 入库单详情活动
 */
public class InventoryDetailActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;

    @Bind(R.id.lv_detail)
    CustomListView detaliLv;
    /**
     * Replaced by the server's product list after a successful load; ResultReciver writes single
     * entries into whatever list this field holds at that moment.
     */
    private List<ProductInfo> resultList;
    private InvDetailResultAdapter detailAdapter;


    @Bind(R.id.lv_record)
    CustomListView recordLv;
    private InvDetailRecordAdapter recordAdapter;
    private List<Metion> recordList;

    /**
     * "down" pairs with the log list shown and the down arrow icon; onClickArow flips both
     * together.
     */
    private String arrow = "down";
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

    /**
     * Holds -1 when the intent carries no PutInID, and in that case getDetailHttp sends nothing.
     */
    private int PutInID;

    private PicDialog dialog;
    /**
     * Stays null until a successful response arrives, so a print screen opened before then
     * receives a null extra.
     */
    private String inventoryData;
    private BroadcastReceiver receiver;

    @OnClick(R.id.ll_record)
    void onClickArow() {
        // Starting from "down", the first tap hides recordLv and shows the up arrow, and the
        // second tap restores both.
        if (arrow.equals("down")) {
            recordLv.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.drawable.uparror);
            arrow = "up";
        } else {
            recordLv.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.downarror);
            arrow = "down";
        }
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_inventory_detail);
        receiver = new ResultReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("InvenFindResult");
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(InventoryDetailActivity.this).registerReceiver(receiver, filter);
        PutInID = this.getIntent().getIntExtra("PutInID", -1);

        topBar.setTitle("入库详情");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built here so that initEvent, reached through initData, can attach its two callbacks to
        // it.
        dialog = new PicDialog(this, "打印单据", "打印货品二维码", 1);


        topBar.setRightImageVisibility(View.VISIBLE);
        topBar.setRightImage(R.drawable.printqr);
        topBar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
    }


    @Override
    public void initData() {
        resultList = new ArrayList<>();
        recordList = new ArrayList<>();
        // The adapters start on empty lists, so the list views can be given their adapters before
        // any response arrives.
        detailAdapter = new InvDetailResultAdapter(this, resultList);
        recordAdapter = new InvDetailRecordAdapter(this, recordList);
        detaliLv.setAdapter(detailAdapter);
        recordLv.setAdapter(recordAdapter);
        // initEvent needs the dialog from initView. The request comes last because its callback
        // calls setList on both adapters.
        initEvent();
        getDetailHttp(PutInID);

    }

    /**
     * 监听
     */
    private void initEvent() {
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog mDialog) {
                // The edit callback opens InvenPrintBill and the delete callback opens
                // InvenPrintQr, each with the stored response text; the dialog is dismissed after
                // the start call.
                Intent intent = new Intent(InventoryDetailActivity.this, InvenPrintBill.class);
                intent.putExtra("inventoryData", inventoryData);
                startActivity(intent);
                mDialog.dismiss();
            }
        });
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog mDialog) {
                Intent intent = new Intent(InventoryDetailActivity.this, InvenPrintQr.class);
                intent.putExtra("inventoryData", inventoryData);
                startActivity(intent);
                mDialog.dismiss();
            }
        });


    }

    @Override
    protected void onResume() {
        // Redraws the log rows each time the screen returns to the foreground, so recordAdapter
        // must already exist from initData.
        recordAdapter.notifyDataSetChanged();
        super.onResume();
    }


    private void getDetailHttp(int id) {
        // With the default -1, no loading dialog is shown and both lists stay empty.
        if (id != -1) {
            showLoadingDialog("加载中...");
            Map<String, Object> map = new HashMap<>();
            map.put("PutInID", id);
            // Needs a logged-in session, because the account id is read from SessionManager's
            // current user without any check.
            map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
            BaseRequest request = new BaseRequest(this, "/Storage/GetFinishedStorageByIdForMobile", map, new IFeedBack() {
                @Override
                public void feedBack(NetResult netResult) {
                    // Dismissed first, so the loading dialog closes on every outcome, including a
                    // null result.
                    dismissLoadingDialog();
                    if (netResult != null) {
                        // Only status 0 fills the screen. Any other code leaves it as it was with
                        // no message, while a null result gets the network-error toast.
                        if (netResult.getStatusCode() == 0) {
                            inventoryData = netResult.getObject().toString();
                            InventDetail InventoryDetail = InventDetail.getData(inventoryData);
                            // Each part of the parsed detail is checked for null separately, so a
                            // response with no product list still fills the log list and the
                            // header.
                            if (InventoryDetail != null) {
                                if (InventoryDetail.getyPutInProductsInfoList() != null) {
                                    // resultList is reassigned before setList, so later broadcast
                                    // edits go to the same list reference handed to the adapter
                                    // here.
                                    resultList = InventoryDetail.getyPutInProductsInfoList();
                                    detailAdapter.setList(resultList);
                                }
                                if (InventoryDetail.getLog() != null) {
                                    recordAdapter.setList(InventoryDetail.getLog());
                                }
                                Strorage strorage = InventoryDetail.getStorageModel();
                                if (strorage != null) {
                                    tv_date.setText(strorage.getPutInDate());
                                    tv_merchandiser.setText(strorage.getMerchandiser());
                                    tv_num.setText(strorage.getPutInNo());
                                    tv_location.setText(strorage.getPositionAndArea());
                                    tv_note.setText(strorage.getNote());
                                    SupplierInfo Supplier = strorage.getSupplier();
                                    // The supplier name is the only header field that also needs
                                    // the supplier object to be present.
                                    if (Supplier != null) {
                                        tv_name.setText(Supplier.getSupplierName());
                                    }

                                }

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

    /**
     * 接收InvenFindResult广播返回来的结果
     */
    private class ResultReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The position must index an existing row: with three products, 0 to 2 are
                // replaced, while 3 or the default -1 is ignored.
                int position = intent.getIntExtra("position", -1);
                if (position >= 0 && resultList != null && position < resultList.size()) {
                    Object extra;
                    // Reading the serializable extra can throw when it cannot be restored; such a
                    // broadcast is dropped without touching the list.
                    try {
                        extra = intent.getSerializableExtra("InvenFindResult");
                    } catch (RuntimeException e) {
                        return;
                    }
                    // Anything other than a ProductInfo, null included, is ignored.
                    if (extra instanceof ProductInfo) {
                        resultList.set(position, (ProductInfo) extra);
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in initView before the base class teardown.
        LocalBroadcastManager.getInstance(InventoryDetailActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
