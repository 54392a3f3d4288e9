/*
 * Screen for recording a product's quality check. It reads a `ProductInfo` and list position from
 * the launching intent and shows the current result. The user can switch between "no defects" and
 * "defective" through a two-choice dialog. On save it posts the result with the defect count and
 * package count to the server. After a success response it broadcasts the updated product and
 * position, then closes. `DetectionResult` is shared state: the dialog callbacks change it, and
 * the save button and `saveHttp` read it.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.util.HashMap;
import java.util.Map;

public class InvenFindResult extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.et_js)
    EditText et_js;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_result)
    TextView tv_result;
    @Bind(R.id.ll_result)
    LinearLayout ll_result;
    private String unit;
    private PicDialog dialog;
    /**
     * Check state as the code uses it: 0 means nothing recorded yet, 1 means no defects, and any
     * other value means defective, with the count fields shown.
     */
    private int DetectionResult;
    private ProductInfo info;
    /**
     * Row index from the caller, echoed back in the broadcast. It is -1 when the intent has no
     * "position" extra.
     */
    private int position;
    private int ProductID;

    @Override
    public void initView() {
        setContentView(R.layout.activity_inven_find_result);
        // The dialog's two buttons map to the callbacks set in `initData`. The edit callback gives
        // "no defects" and the delete callback gives "defective".
        dialog=new PicDialog(this,"无疵品","有疵品",0);
        // The intent must carry a serializable "ProductInfo". The next lines read from it without
        // any null check.
        info= (ProductInfo) getIntent().getSerializableExtra("ProductInfo");
        position=getIntent().getIntExtra("position",-1);
        DetectionResult=info.getDetectionResult();
        ProductID=info.getProductID();
        unit=info.getUnit();
        topBar.setTitle("检查结果");
        topBar.setRightTextVisibility(View.VISIBLE);
        // State 0 only relabels the right button as "add" and leaves the inputs and `ll_result` as
        // the layout sets them. States 1 and 2 show "modify" and set the result text and
        // visibility.
        if (DetectionResult==0){
            topBar.setRightText("添加");
        }else if (DetectionResult==1){
            topBar.setRightText("修改");
            tv_result.setText("无疵品");
            ll_result.setVisibility(View.GONE);
        }else {
            topBar.setRightText("修改");
            tv_result.setText("有疵品");
            ll_result.setVisibility(View.VISIBLE);
            // Appending "" turns the stored int counts into text for the inputs. For example, 3
            // packages becomes "3".
            et_js.setText(info.getBadPackages()+"");
            et_num.setText(info.getBadCount()+"");
        }
        tv_unit.setText(unit);
    }

    @Override
    public void initData() {
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count=et_num.getText().toString().trim();
                String packages=et_js.getText().toString().trim();
                // Any state other than 1, including the unset state 0, needs both inputs filled.
                // Count is checked first, so with both empty only the count prompt appears.
                if (DetectionResult!=1){
                    if (count.equals("")){
                        UHelper.showToast("请填写数量");
                    }else if (packages.equals("")){
                        UHelper.showToast("请填写件数");
                    }else {
                        // The parsed numbers are written into `info` before the request, so the
                        // broadcast after a successful save carries them.
                        int BadCount=Integer.parseInt(count);
                        int BadPackages=Integer.parseInt(packages);
                        info.setBadCount(BadCount);
                        info.setBadPackages(BadPackages);
                        saveHttp(BadCount,BadPackages);
                    }
                }else if (DetectionResult==1){
                    // A "no defects" result always saves zero for both the bad count and bad
                    // packages, whatever the inputs hold.
                    int BadCount=0;
                    int BadPackages=0;
                    info.setBadCount(BadCount);
                    info.setBadPackages(BadPackages);
                    saveHttp(BadCount,BadPackages);
                }
            }
        });

        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        // Picking "no defects" sets state 1 in both the field and `info`, and hides the count
        // inputs. The server is not contacted until the right button is tapped.
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                tv_result.setText("无疵品");
                DetectionResult=1;
                info.setDetectionResult(DetectionResult);
                ll_result.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        // Picking "defective" sets state 2 and shows the count inputs. They keep whatever text
        // they already held.
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                tv_result.setText("有疵品");
                DetectionResult=2;
                info.setDetectionResult(DetectionResult);
                ll_result.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the product id, the current `DetectionResult` and the two counts as one update. The
     * loading dialog opened here is closed first in the callback, whatever the outcome.
     */
    private void saveHttp(int BadCount, int BadPackages) {//保存检查结果
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("ProductID",ProductID);
        map.put("DetectionResult",DetectionResult);
        map.put("BadCount",BadCount);
        map.put("BadPackages",BadPackages);
        showLoadingDialog("保存中...");
        BaseRequest request=new BaseRequest(this, "/Storage/UpdateFinishedProductCountbyId", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A non-null result with a non-zero status code gives no message, and the screen
                // stays open. Only a null result shows the network error toast.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("保存成功");
                        Intent intent=new Intent();
                        // The local broadcast under action "InvenFindResult" hands the changed
                        // `ProductInfo` and its position to any receiver registered in this
                        // process, so it can update that entry.
                        intent.setAction("InvenFindResult");
                        intent.putExtra("InvenFindResult",info);
                        intent.putExtra("position",position);
                        LocalBroadcastManager.getInstance(InvenFindResult.this).sendBroadcast(intent);
                        finish();
                    }
                }else{
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
}
