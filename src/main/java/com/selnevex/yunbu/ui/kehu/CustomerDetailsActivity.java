/*
 * Shows one customer's details, loaded from the server by the id passed in the launching Intent,
 * and offers edit and delete from a menu dialog. onCreate binds the views, reads the id, wires the
 * top bar and dialog in init, then calls getHttp. The getHttp callback fills the text rows and
 * either the avatar or an initial letter, and keeps the parsed data in customerDetailsModel. Edit
 * hands that data and the id to AddCustomerActivity; delete sends a DelCustomerRequest and
 * finishes on code 0. The static isUpdate flag, checked in onResume, makes the screen reload when
 * it is true on resume.
 */
package com.selnevex.yunbu.ui.kehu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.model.CustomerInfoModel;
import com.selnevex.yunbu.model.GetCustomerDetailsModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.DelCustomerRequest;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.IosDialog;

import java.util.HashMap;
import java.util.Map;

public class CustomerDetailsActivity extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.kehumingcheng)
    TextView kehumingcheng;
    @Bind(R.id.layout_kehumingcheng)
    RelativeLayout layout_kehumingcheng;
    @Bind(R.id.kehutype)
    TextView kehutype;
    @Bind(R.id.layout_kehutype)
    RelativeLayout layout_kehutype;
    @Bind(R.id.lianxiren)
    TextView lianxiren;
    @Bind(R.id.layout_lianxiren)
    RelativeLayout layout_lianxiren;
    @Bind(R.id.lianxidianhua)
    TextView lianxidianhua;
    @Bind(R.id.layout_lianxidianhua)
    RelativeLayout layout_lianxidianhua;
    @Bind(R.id.dianziyoujian)
    TextView dianziyoujian;
    @Bind(R.id.layout_dianziyoujian)
    RelativeLayout layout_dianziyoujian;
    @Bind(R.id.chuanzhen)
    TextView chuanzhen;
    @Bind(R.id.layout_chuanzhen)
    RelativeLayout layout_chuanzhen;
    @Bind(R.id.kehuquyu)
    TextView kehuquyu;
    @Bind(R.id.layout_kehuquyu)
    RelativeLayout layout_kehuquyu;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.layout_address)
    RelativeLayout layout_address;
    @Bind(R.id.xuqiuleixing)
    TextView xuqiuleixing;
    @Bind(R.id.layout_xuqiuleixing)
    RelativeLayout layout_xuqiuleixing;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.layout_beizhu)
    RelativeLayout layout_beizhu;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_gs)
    TextView tv_gs;

    /**
     * Menu dialog opened from the top bar's right image; its delete and edit callbacks are set
     * once in init.
     */
    private IosDialog dialog;

    /**
     * One Intent reused for every edit launch; its extras are overwritten on each use.
     */
    private Intent intent;
    /**
     * Holds -1 when the launching Intent has no CUSTOMERID extra; the detail and delete requests
     * are then sent with -1.
     */
    private int CustomerID;
    public static final String  CUSTOMERID="CustomerID";
    /**
     * Null until the first successful details response, and handed to the edit screen as it
     * stands.
     */
    private CustomerInfoModel customerDetailsModel;
    /**
     * Static, so it outlives this instance and can be set from other classes; onResume reloads and
     * clears it when true.
     */
    public static boolean isUpdate = false;
    @Bind(R.id.tv_first_name)
    TextView tv_first_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehudetails_activity);
        // Binding has to come before init, which calls methods on topbar.
        ButterKnife.bind(this);
        CustomerID  = getIntent().getIntExtra(CUSTOMERID,-1);
        init();
        getHttp();
    }

    private void init() {
        intent = new Intent();
        dialog = new IosDialog(this);
        dialog.setDeleteCallBack(new IosDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // delete only starts the request, and the menu dialog is dismissed right away
                // while the loading dialog covers the wait.
                delete();
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new IosDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                intent.setClass(CustomerDetailsActivity.this, AddCustomerActivity.class);
                // The id travels under the key "CUSTOMETID", which differs from CUSTOMERID, and
                // the loaded model under "MODEL"; if edit is chosen before the load completes,
                // MODEL carries null.
                intent.putExtra("CUSTOMETID", CustomerID);
                intent.putExtra("MODEL", customerDetailsModel);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        topbar.setTitle(getString(R.string.kehudetails));
        topbar.setRightImage(R.drawable.more);
        topbar.setRightImageVisibility(View.VISIBLE);
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getHttp(){
        // The loading dialog is dismissed at the start of the callback whatever the outcome.
        showLoadingDialog(getString(R.string.loading));
        Map<String,Object> map = new HashMap<>();
        map.put("CustomerId",CustomerID);
        BaseRequest  request = new BaseRequest(CustomerDetailsActivity.this,
                "/Customer/GetCustomerById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A null result means the request gave nothing back; the rows keep their previous
                // text.
                if(netResult==null){
                    UHelper.showToast("网络异常，请检查！");
                }else {
                    // The response object is turned back into JSON text and parsed by fastjson
                    // into the details wrapper, whose getData holds the customer.
                    GetCustomerDetailsModel model = JSON.parseObject(netResult.getObject().toString(),
                            GetCustomerDetailsModel.class);
                    customerDetailsModel = model.getData();
                    kehumingcheng.setText(model.getData().getCompanyName());
                    kehutype.setText(model.getData().getCustomerTypeName());
                    lianxiren.setText(model.getData().getResponsiblePerson());
                    lianxidianhua.setText(model.getData().getTel());
                    dianziyoujian.setText(model.getData().getEmail());
                    chuanzhen.setText(model.getData().getFax());
                    // Province and city are joined with no separator, e.g. "Guangdong" +
                    // "Shenzhen" shows "GuangdongShenzhen".
                    kehuquyu.setText(model.getData().getProvinceName() + model.getData().getCityName());
                    address.setText(model.getData().getAddress());
                    xuqiuleixing.setText(model.getData().getRequirementType());
                    beizhu.setText(model.getData().getRemark());
                    tv_gs.setText(model.getData().getCompanyName());
                    String img = model.getData().getUserHeadImg();
                    String name = model.getData().getUserName();
                    // With no head image the avatar falls back to the first character of the user
                    // name, e.g. "Wang" shows "W"; an empty name leaves both views as they were.
                    // With an image, the letter view is hidden and the image is loaded into
                    // iv_user.
                    if(img.equals("")){
                        if(name.length()>0){
                            tv_first_name.setVisibility(View.VISIBLE);
                            tv_first_name.setText(name.substring(0,1));
                        }
                    }else {
                        iv_user.setVisibility(View.VISIBLE);
                        tv_first_name.setVisibility(View.GONE);
                        ImageUtils.loadImg(img, iv_user, CustomerDetailsActivity.this);
                    }
                    // The name is set after either avatar branch, even when it is empty.
                    tv_name.setText(name);
                }
            }
        });
        request.doRequest();
    }


    private void delete() {
        showLoadingDialog(getString(R.string.deleteing));
        DelCustomerRequest request = new DelCustomerRequest(
                CustomerID, new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Unlike getHttp, the result object is cast directly to BaseModel rather than
                // re-parsed from JSON.
                BaseModel model = netResult == null ? null : (BaseModel) netResult.getObject();

                if (model != null) {
                    // Code 0 means success: CustomerActivity's static isUpdate flag is set to true
                    // and this screen finishes.
                    if (model.getCode() == 0) {
                        UHelper.showToast(CustomerDetailsActivity.this, getString(R.string.delete_succeed));
                        CustomerActivity.isUpdate = true;
                        finish();
                    } else {
                        // Any non-zero code is reported as a failed delete, and a null result as a
                        // network error.
                        UHelper.showToast(CustomerDetailsActivity.this, getString(R.string.delete_fail));
                    }
                } else {
                    UHelper.showToast(CustomerDetailsActivity.this, getString(R.string.net_error));
                }
            }
        });
        request.doRequest();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a flag that is already true at launch causes
        // a second load. Clearing the flag once the reload is started keeps later resumes from
        // reloading again.
        if (isUpdate) {
            getHttp();
            isUpdate = false;

        }
    }
}
