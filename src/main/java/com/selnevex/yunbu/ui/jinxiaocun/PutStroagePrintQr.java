/*
 * Lets the user set a count and queue QR codes for printing. initView loads the layout, keeps the
 * 'putstoragelData' extra and wires the top bar, whose right text calls getPrintResult. That
 * method posts the count, a fixed code type and status, a timestamp, and the session's account and
 * user ids to /Storage/JoinPrintList, then closes the screen on status 0. minus and add edit the
 * count in place. Three rows open ModelActivity or PrinterActivity for a result, but
 * onActivityResult takes no action on request codes 1 to 3.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.yangpin.PrinterActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PutStroagePrintQr extends NewBaseActivity {


    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.num)
    EditText totalnum;
    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;


    /**
     * Passed unchanged under the key 'inventoryData' to every screen started from OnClick; null
     * when the extra is missing.
     */
    private String inventoryData;
    @Override
    public void initView() {
       setContentView(R.layout.activity_inven_print_qr);
        inventoryData = getIntent().getStringExtra("putstoragelData");
        topBar.setTitle("打印二维码");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("打印");
        topBar.setRightTextOnClick(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                getPrintResult();
            }
        });




    }

    @Override
    public void initData() {




    }

    @OnClick(R.id.minus)
    void minus(View v) {
        // parseInt throws NumberFormatException on empty or non-numeric text. This button never
        // takes the count below 1: 1 stays 1, and 5 becomes 4.
        int num=Integer.parseInt(totalnum.getText().toString());
        if (num==1){

        }else{
            num=num-1;
        }
        totalnum.setText(""+num);

    }

    @OnClick(R.id.add)
    void add(View v) {
        int num=Integer.parseInt(totalnum.getText().toString());
        // Stops at Integer.MAX_VALUE instead of wrapping to a negative count.
        if (num<Integer.MAX_VALUE){
            num=num+1;
        }
        totalnum.setText(""+num);
    }



    @OnClick({R.id.lin_sample,R.id.lin_model,R.id.lin_printer})
    void OnClick(View v){
        // Request codes 1, 2 and 3 tell onActivityResult which row started the child screen.
        switch (v.getId()){
            case R.id.lin_sample:
                Intent intent1 = new Intent(this.ctx, ModelActivity.class);
                intent1.putExtra("inventoryData", inventoryData);
                startActivityForResult(intent1, 1);


                break;

            case R.id.lin_model:
                Intent intent2 = new Intent(this.ctx, ModelActivity.class);
                intent2.putExtra("inventoryData", inventoryData);
                startActivityForResult(intent2, 2);

                break;

            case R.id.lin_printer:
                Intent intent3 = new Intent(this.ctx, PrinterActivity.class);
                intent3.putExtra("inventoryData", inventoryData);
                startActivityForResult(intent3, 3);

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without a data intent are dropped; codes other than 1 to 3 go to the superclass.
        if(data!=null)
        {
            switch (requestCode){
                case 1:

                    break;
                case 2:


                    break;

                case 3:

                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;

            }

        }
    }


    private void getPrintResult(){

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("CodeType",3);
        // Count is sent as the trimmed text, a string rather than a parsed number, and LastChanged
        // is the device's local time formatted as year-month-day hours:minutes:seconds.
        map1.put("Count",totalnum.getText().toString().trim());
        map1.put("LastChanged",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map1.put("PrintStatus",0);
        map1.put("AccountID", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map1.put("UserID",SessionManager.getInstance().getUser().getUserId());

        showLoadingDialog("提交中...");
        BaseRequest request1 = new BaseRequest(this, "/Storage/JoinPrintList", map1, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog closes first on every reply. Only status 0 shows a toast and
                // finishes; any other status leaves the screen open with no message, and a null
                // result shows the network error toast.
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("已提交到打印列表");
                        finish();


                    }

                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request1.doRequest();

    }
}
