/*
 * Lets the user enter an outbound package count and quantity against a put-in record and submits
 * them. initView registers a local receiver, reads the PutInStroage and PutOutStroage extras and
 * calls pp once. initData fills the header from the put-in record and makes the top bar and the
 * detail row open an edit dialog. Saving in that dialog replaces putOutList with one row, rebuilds
 * sendinfo through pp, writes the typed numbers into the row, posts sendinfo as JSON and returns
 * to CheckPutStorage. putOut, putOutList and sendinfo are shared across these steps, so pp must
 * run before the typed values are set.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.Inventor.PutInStroage;
import com.selnevex.yunbu.model.Inventor.PutOutStroage;
import com.selnevex.yunbu.model.Inventor.SendInfo;
import com.selnevex.yunbu.model.Inventor.YPutOutDetailInfo;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPutStroage extends NewBaseActivity {
    private Display display;
    @Bind(R.id.topbar)
    TopBarView topBar;
    private Context context;
    private Dialog dialog;
    private AlertDialog.Builder builder;
    private	LayoutInflater minflater;
    private List<PutInStroage> resultlist;
    private ResultReciver receiver;
    private String detail;
    private PutInStroage info;
    @Bind(R.id.tv_scan_code_put)
    TextView tv_scan_code_put;
    @Bind(R.id.ll_detail_list)
    LinearLayout ll_detail_list;
    @Bind(R.id.tv_customer_name)
    TextView tv_customer_name;
    @Bind(R.id.tv_product_js)
    TextView tv_product_js;
    @Bind(R.id.tv_product_num)
    TextView tv_product_num;
    @Bind(R.id.tv_bad_pro_num)
    TextView tv_bad_pro_num;
    @Bind(R.id.tv_bad_pro_js)
    TextView tv_bad_pro_js;
    @Bind(R.id.iv_select_storage)
    ImageView iv_select_storage;
    @Bind(R.id.tv_time)
    TextView tv_time;
    private PutOutStroage putOut;
    /**
     * Holds the rows sent with sendinfo; it is cleared and refilled with one row on each save.
     */
    List<YPutOutDetailInfo> putOutList = new ArrayList<>();
    private SendInfo sendinfo;
    /**
     * Builds a new SendInfo from putOut's product id and name, attaches putOutList and copies
     * putOut's header fields onto each row. putOut must be non-null. On the call from initView the
     * list is still empty, so only the product fields are set.
     */
    public void pp(){
        sendinfo = new SendInfo();
        sendinfo.setProductID(putOut.getProductID());
        sendinfo.setProductName(putOut.getProductName());
        sendinfo.setPutOutList(putOutList);
        for (YPutOutDetailInfo odi : putOutList){
            odi.setLastChanged(putOut.getLastChanged());
            odi.setAccountID(putOut.getAccountID());
            odi.setInsertTime(putOut.getInsertTime());
            odi.setColor(putOut.getColor());
            // Copies putOut's package count into the row; a save sets its own count afterwards,
            // which overwrites this value.
            odi.setNumberPackages(putOut.getNumberPackages());
            odi.setProductNo(putOut.getProductNo());
            odi.setPutOutID(putOut.getPutOutID());
        }
        String send = JSON.toJSONString(SendInfo.class);
        System.out.print(send);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select);
        receiver = new ResultReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SelectPutStroage");
        LocalBroadcastManager.getInstance(SelectPutStroage.this).registerReceiver(receiver, filter);
        // Both extras are required: getResult dereferences info and pp dereferences putOut without
        // null checks, and an extra of the wrong type throws on the cast.
        info = (PutInStroage)getIntent().getSerializableExtra("PutInStroage");
        putOut = (PutOutStroage) getIntent().getSerializableExtra("PutOutStroage");

        topBar.setTitle("选择出库货品");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("保存");
        getLayoutInflater();
		minflater = LayoutInflater.from(this);
        // Runs before any row exists; the save handler calls pp again once a row has been added.
        pp();
    }

    @Override
    public void initData() {
        getResult();

        // Any tap on the top bar opens the edit dialog, whose save sends the record.
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }
    /**
     * Fills the header from info and sets the click handlers; it runs from initData after initView
     * has read info.
     */
    private void getResult(){
        tv_customer_name.setText(info.getSupplierName());
        tv_bad_pro_js.setText(info.getAlreadyNumberPackages() + "");
        tv_bad_pro_num.setText(info.getAlreadyQuantity() + "");
        tv_time.setText(info.getPutInDateStr());
        // Example: 5 packages and 120 give "5卷120m".
        tv_product_js.setText(info.getTotalNumberPackages() + "卷" + info.getTotalQuantity() + "m");
        tv_product_num.setText(info.getPositions()+info.getPartition());
        // Reads the two counts back from the text just set, and when both are 0 the already-out
        // views are hidden. Text that is not a whole number would throw NumberFormatException
        // here.
        if(Integer.valueOf(tv_bad_pro_num.getText().toString())==0&&(Integer.valueOf(tv_bad_pro_js.getText().toString())==0)){
            tv_bad_pro_js.setVisibility(View.GONE);
            tv_bad_pro_num.setVisibility(View.GONE);
        }
        tv_scan_code_put.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Status 1 shows the selected icon; every other value shows the unselected one.
        if (info.getStatus() == 1) {
            iv_select_storage.setImageResource(R.drawable.selected);
        } else {
            iv_select_storage.setImageResource(R.drawable.unselect);
        }
        ll_detail_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }
    /**
     * Builds a new dialog and layout on each call, so the input fields start empty every time.
     */
    public void dialog(){
        builder = new AlertDialog.Builder(this);
        View layout = minflater.inflate(R.layout.update_select_update, null);
        builder.setView(layout);
        //取消监听
        ImageView iv_left = (ImageView) layout.findViewById(R.id.iv_left);
        //保存监听
        ImageView iv_save = (ImageView) layout.findViewById(R.id.iv_save);
        EditText et_putoutnum = (EditText) layout.findViewById(R.id.et_putoutnum);
        EditText et_putoutjs = (EditText) layout.findViewById(R.id.et_putoutjs);

        // Both cancel paths finish the whole activity, not only the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SelectPutStroage.this.finish();
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPutStroage.this.finish();
            }
        });

        iv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String js = et_putoutjs.getText().toString().trim();
                    String num = et_putoutnum.getText().toString().trim();
                    // trim makes blank input count as empty; both fields must be filled to save.
                    if (!js.equals("") && js != null && !num.equals("") && num != null) {
                            tv_bad_pro_js.setText(js);
                            tv_bad_pro_num.setText(num);
                            // one row: the typed packages and quantity over the header fields pp() copies
                            YPutOutDetailInfo odi = new YPutOutDetailInfo();
                            // Clearing and then adding keeps exactly one row, so repeated saves do
                            // not pile up rows.
                            putOutList.clear();
                            putOutList.add(odi);
                            // pp runs after the row is added, so the row gets putOut's header
                            // fields. The two setters come after it, because otherwise pp would
                            // overwrite the typed package count with putOut's.
                            pp();
                            // Integer.valueOf throws NumberFormatException if the typed text is
                            // not a whole number.
                            odi.setNumberPackages(Integer.valueOf(js));
                            odi.setQuantity(Integer.valueOf(num));
                            // getHttp serializes sendinfo at this moment, so it includes the
                            // values just set; the next screen opens without waiting for the
                            // reply.
                            getHttp();
                            Intent intent= new Intent(SelectPutStroage.this, CheckPutStorage.class);
                            // back to the CheckPutStorage below, which holds the product extra
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                    } else if(js.equals("")){
                                Toast.makeText(SelectPutStroage.this,"请填写件数",Toast.LENGTH_LONG).show();
                    } else if(num.equals("")){
                                Toast.makeText(SelectPutStroage.this, "请填写数量", Toast.LENGTH_LONG).show();
                    }

            }
        });

        // The save path does not dismiss this dialog.
        builder.create().show();
    }

    /**
     * Posts sendinfo to the submit endpoint. A zero status shows a success toast, any other status
     * shows nothing, and a null result shows a network-error toast.
     */
    public void getHttp() {
        Map<String, Object> map = new HashMap<>();
        // as JSON text: the form encoder drops objects
        map.put("SendInfo", JSON.toJSONString(sendinfo));
        showLoadingDialog("加载中...");

        HttpRequest request = new BaseRequest(this, "/Storage/SubmitPutOutRecordsForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // Dismissed before the checks so the spinner closes on every outcome.
                dismissLoadingDialog();
                if (null != netResult) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast(SelectPutStroage.this, "修改成功!");
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initView.
        LocalBroadcastManager.getInstance(SelectPutStroage.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
    /**
     * On a "SelectPutStroage" broadcast, replaces one entry of resultlist with the PutInStroage
     * found under the CheckPutStorage extra; the header views are not refreshed.
     */
    private class ResultReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
                int position = intent.getIntExtra("position", -1);
                // The index must lie inside resultlist; a missing position extra yields -1 and is
                // ignored.
                if (position>=0 && resultlist!=null && position<resultlist.size()){
                    Object extra = intent.getSerializableExtra("CheckPutStorage");
                    if(extra instanceof PutInStroage){
                        resultlist.set(position,(PutInStroage) extra);

                    }
                }
            }
        }
    }
}
