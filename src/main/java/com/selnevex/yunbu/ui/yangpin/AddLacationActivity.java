/*
 * Screen that posts a warehouse and an area under it, or only an area under a warehouse already
 * chosen. init reads the intent and wires the top bar, whose right button calls addZuZhi. In the
 * warehouse-first case, addLocation's success callback records the returned warehouse ID and then
 * chains into addarear with it. Otherwise addarear runs directly with the ID from the intent. A
 * successful area request returns RESULT_OK and closes the screen. Any failed request shows the
 * network-error toast and keeps the screen open, so the user can press the button again.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.WhwreHouse.WhereHouseBase;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AddLocationArareRequest;
import com.selnevex.yunbu.network.request.AddLocationRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

//添加存放位置
public class AddLacationActivity extends BaseActivity {

    /**
     * When flag is "0" a new warehouse is created first and the area goes under it. Any other
     * value adds the area under WarehouseID, passed in the intent or created here earlier.
     */
    String flag = "";
    /**
     * Stays "0" until init reads it from the intent or addLocation's callback replaces it with the
     * new warehouse's ID.
     */
    String WarehouseID="0";
    String WarehouseName;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.edit_location)
    EditText edit_location;
    @Bind(R.id.edit_arear)
    EditText edit_arear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addlocation_activity);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        // The caller must always put FLAG in the intent, because the next line calls equals on it.
        flag = getIntent().getStringExtra("FLAG");
        if (!flag.equals("0")){
          WarehouseID =getIntent().getStringExtra("WarehouseID");
          WarehouseName =getIntent().getStringExtra("WarehouseName");
            edit_location.setText(WarehouseName);
            // Locking the field keeps the shown warehouse name tied to the WarehouseID that
            // addarear will send.
            edit_location.setEnabled(false);
        }
        topbar.setTitle("添加存放位置");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("添加");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addZuZhi();
            }
        });
    }
    private void addZuZhi() {
        // Each request's callback dismisses this dialog, on both success and failure.
        showLoadingDialog("正在添加...");
        if(flag.equals("0")){
            addLocation();
        }else{
            addarear(WarehouseID);
        }
    }
    //添加仓库
    public void addLocation(){
        AddLocationRequest addZuZhiRequest = new AddLocationRequest(0, edit_location.getText().toString(), new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    WhereHouseBase zuzhibase = (WhereHouseBase) netResult.getObject();
                    // Concatenating with "" turns the returned ID into the string form addarear
                    // takes; an ID of 12 becomes "12".
                    WarehouseID = zuzhibase.getWarehouseID()+"";
                    // With flag set to "1" and the field locked, a second press after a failed
                    // area request goes straight to addarear with this ID. It does not create the
                    // warehouse again.
                    flag = "1";
                    edit_location.setEnabled(false);
                    addarear(WarehouseID);
                } else {
                    UHelper.showToast(AddLacationActivity.this, getString(R.string.net_error));
                }
            }
        });
        addZuZhiRequest.doRequest();
    }
    //添加仓库下的区域
    public void addarear(String Parentid){
        // The area name comes from edit_arear, and Parentid is the warehouse ID from the intent or
        // from addLocation.
        AddLocationArareRequest addZuZhiRequest = new AddLocationArareRequest(0, edit_arear.getText().toString(), Parentid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                   UHelper.showToast(AddLacationActivity.this,"添加成功");
                    // No result data is attached; the caller only learns that the add succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    UHelper.showToast(AddLacationActivity.this, getString(R.string.net_error));
                }
            }
        });
        addZuZhiRequest.doRequest();
    }
}
