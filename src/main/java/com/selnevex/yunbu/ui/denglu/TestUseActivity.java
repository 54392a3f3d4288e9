/*
 * Trial-application form that collects company and applicant details, requires every one to be
 * non-empty, and posts them to /Register/OnlineRegister. submit fills the shared map field and
 * then calls submitHttp, which reads it, so the map must be built before the request.
 * TestUseDialog is used twice. The mode 1 instance is created in initView and opened from the
 * nature text. After a success response a mode 2 instance replaces it, and its callback finishes
 * the activity.
 */
package com.selnevex.yunbu.ui.denglu;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.TestUseDialog;

import java.util.HashMap;
import java.util.Map;

public class TestUseActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_around)
    EditText et_around;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_applicant)
    EditText et_applicant;
    @Bind(R.id.et_job)
    EditText et_job;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_eml)
    EditText et_eml;
    @Bind(R.id.txt_nature)
    TextView txt_nature;
    private TestUseDialog testUseDialog;
    /**
     * Holds the last validated form; submit rebuilds it as a new HashMap each time validation
     * passes.
     */
    private Map<String,Object> map;

    @OnClick(R.id.txt_nature)
    void getText(){
        testUseDialog.show();
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_test_use);
        topBar.setTitle("申请试用");
        testUseDialog = new TestUseDialog(this,txt_nature,1);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.submit)
    void submit() {
        String CompanyName = getString(et_name);
        String UserName = getString(et_applicant);
        String Mobile = getString(et_tel);
        String Email = getString(et_eml);
        String CompanyAddress = getString(et_address);
        // Nature is read from the TextView handed to the dialog and, unlike the EditText values,
        // is not trimmed.
        String CompanyNature = txt_nature.getText().toString();
        String Position = getString(et_job);
        String BusinessScope = getString(et_around);
        // Checks run in a fixed order: name, nature, scope, address, applicant, position, phone,
        // email. Only the first empty field is reported; for example, a blank name and a blank
        // email show just the name message.
        if (CompanyName.equals("")) {
            showShorToast("公司名称不能为空");
        } else if (CompanyNature.equals("")) {
            showShorToast("公司性质不能为空");
        } else if (BusinessScope.equals("")) {
            showShorToast("经营范围不能为空");
        } else if (CompanyAddress.equals("")) {
            showShorToast("公司地址不能为空");
        } else if (UserName.equals("")) {
            showShorToast("申请人姓名不能为空");
        } else if (Position.equals("")) {
            showShorToast("职位不能为空");
        } else if (Mobile.equals("")) {
            showShorToast("联系电话不能为空");
        } else if (Email.equals("")) {
            showShorToast("电子邮箱不能为空");
        } else {
            map = new HashMap<>();
            map.put("CompanyName", CompanyName);
            map.put("UserName", UserName);
            map.put("Mobile", Mobile);
            map.put("Email", Email);
            map.put("CompanyAddress", CompanyAddress);
            map.put("CompanyNature", CompanyNature);
            map.put("Position", Position);
            map.put("BusinessScope", BusinessScope);
            submitHttp();
        }
    }

    /**
     * Overloads Activity.getString(int) by parameter type and returns the trimmed text, so a field
     * holding only spaces counts as empty.
     */
    private String getString(EditText et) {
        return et.getText().toString().trim();
    }

    private void submitHttp() {
        showLoadingDialog("提交中...");
        BaseRequest request = new BaseRequest(this, "/Register/OnlineRegister", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult!=null){
                    // Only status code 0 puts a result on screen; any other code dismisses the
                    // loading dialog and shows nothing.
                    if (netResult.getStatusCode()==0){
                        testUseDialog = new TestUseDialog(TestUseActivity.this,txt_nature,2);
                        testUseDialog.show();
                        testUseDialog.setEditCallBack(new TestUseDialog.EditCallBack() {
                            @Override
                            public void CallBack(Dialog dialog) {
                                dialog.dismiss();
                                TestUseActivity.this.finish();
                            }
                        });
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
}
