/*
 * An activity built on NewBaseActivity that holds methods showing registration dialogs; each
 * method builds one dialog, initialises it and shows it.
 */
package com.selnevex.yunbu.ui.register;

import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.utils.LogUtil;
import com.selnevex.yunbu.views.register.dialog.DialogBean;
import com.selnevex.yunbu.views.register.dialog.DialogBottom2;
import com.selnevex.yunbu.views.register.dialog.DialogCenterOneButton;
import com.selnevex.yunbu.views.register.dialog.DialogCenterValidateCode;

public class Test2 extends NewBaseActivity{

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // initView only calls showDialogCenterTwoButton, whose body is empty, so opening this
        // activity shows no dialog.
        showDialogCenterTwoButton();
    }

    public void showDialogBottom2(){
        DialogBottom2 db = new DialogBottom2(this);
        db.init();
        db.show();
    }

    public void showDialogCenterOneButton(){
        DialogCenterOneButton db = new DialogCenterOneButton(this);
        db.init();
        db.show();
    }

    public void showDialogCenterTwoButton(){

    }

        public void showDialogCenterValidateCode(){

            // Only the validate code success callback is overridden; it calls the DialogBean
            // version first and then logs.
            DialogBean db = new DialogBean(){

                @Override
                public void validateCodeInputSuccess() {
                    super.validateCodeInputSuccess();
                    LogUtil.log("validateCodeInputSuccess");
                }
            };

            // The same code string is handed to the dialog and appended to the image code URL on
            // SysConstant.HostUrl, so both carry one value.
            String code = "5060";

            DialogCenterValidateCode db2 = new DialogCenterValidateCode(this, db, code,com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/ValidateCode/CreateImageCode?code="+code);
            db2.initAndShow();
    }

}
