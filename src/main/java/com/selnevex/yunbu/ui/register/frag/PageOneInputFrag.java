/*
 * Holds the first registration page's inputs and validates them. initPageOneBean copies the field
 * texts and the active mode into a PageOneBean, and each check reads that copy, so it must be
 * refreshed first; mayNextCheck does this itself. The static currentType selects mobile or email
 * mode for all instances, and groupShow switches which input group is visible. The final code
 * check is delegated to the linked PageOneGetMessageCodeButtonFrag.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.utils.LogUtil;

public class PageOneInputFrag extends Frag {
    public static final int MOBILE_TYPE = 1;
    public static final int EMAIL_TYPE = 2;
    /**
     * Static, so the mode is shared by all instances and outlives destroy; it starts as mobile.
     */
    public static int currentType = MOBILE_TYPE;
    @Bind(R.id.user_register_activity_input_page1_mobile) public EditText user_register_activity_input_page1_mobile;
    @Bind(R.id.user_register_activity_input_page1_email) public EditText user_register_activity_input_page1_email;
    @Bind(R.id.user_register_activity_input_page1_message_code) public EditText user_register_activity_input_page1_message_code;
    @Bind(R.id.user_register_activity_input_page1_password1) public EditText user_register_activity_input_page1_password1;
    @Bind(R.id.user_register_activity_input_page1_password2) public EditText user_register_activity_input_page1_password2;
    //切换
    @Bind(R.id.user_register_activity_input_page1_group_mobile) public View user_register_activity_input_page1_group_mobile;
    @Bind(R.id.user_register_activity_input_page1_group_email) public View user_register_activity_input_page1_group_email;

    /**
     * Must be set before mayNextCheck, which calls into it.
     */
    PageOneGetMessageCodeButtonFrag getMessageCodeButtonFrag;


    public PageOneGetMessageCodeButtonFrag getGetMessageCodeButtonFrag() {
        return getMessageCodeButtonFrag;
    }

    public void setGetMessageCodeButtonFrag(PageOneGetMessageCodeButtonFrag getMessageCodeButtonFrag) {
        this.getMessageCodeButtonFrag = getMessageCodeButtonFrag;
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onDestroy() {

        getMessageCodeButtonFrag = null;
    }

    public void groupShow(int type) {
        // The type is stored even when it is neither constant, but then visibility is left
        // unchanged.
        currentType = type;
        if (currentType == MOBILE_TYPE) {
            user_register_activity_input_page1_group_mobile.setVisibility(View.VISIBLE);
            user_register_activity_input_page1_group_email.setVisibility(View.GONE);
        } else if (currentType == EMAIL_TYPE){
            user_register_activity_input_page1_group_mobile.setVisibility(View.GONE);
            user_register_activity_input_page1_group_email.setVisibility(View.VISIBLE);
        }
    }

    public void groupShowAuto() {
        if (currentType == PageOneInputFrag.MOBILE_TYPE) {
            groupShow(PageOneInputFrag.EMAIL_TYPE);
        } else {
            groupShow(PageOneInputFrag.MOBILE_TYPE);
        }
        // The code typed for the old target is cleared, because checkMobileValidateCode compares
        // the target and it could not match after the switch.
        clearMobileValidateCode();
    }

    public boolean checkMobile() {
        boolean result = true;
        // In email mode the mobile field is not checked, which lets mayNextCheck call both checks
        // and validate only the active one.
        if (currentType == EMAIL_TYPE) {
            return true;
        }
        if (pageOneBean.mobile.length() == 0) {
            result = false;
            user_register_activity_input_page1_mobile.setError("手机号不能为空。");
        } else if (pageOneBean.mobile.length() != 11) {
            result = false;
            user_register_activity_input_page1_mobile.setError("手机号无效。");
        }
        return  result;
    }
    public void clearMobileValidateCode() {
        user_register_activity_input_page1_message_code.setText("");
    }
    public boolean checkEmail() {
        boolean result = true;
        if (currentType == MOBILE_TYPE) {
            return true;
        }
        if (pageOneBean.email.length() == 0) {
            result = false;
            user_register_activity_input_page1_email.setError("电子邮箱不能为空。");
        } else {
            // The only format rule is an @ somewhere: a@b and @ pass, ab fails.
            int index = pageOneBean.email.indexOf("@");
            LogUtil.log("pageOneInputFrag:index:"+index);
            if (index < 0) {
                result = false;
                user_register_activity_input_page1_email.setError("电子邮箱格式无效。");
            }
        }
        return result;
    }
    public boolean checkPassword() {
        // Checks run in order and only the first failure sets an error. E.g. matching entries
        // abc12 fail only the 6–20 length rule; 21 characters fail it too, while 6 or 20 pass.
        boolean result = false;
        if (pageOneBean.password1.length() == 0) {
            user_register_activity_input_page1_password1.setError("密码不能为空。");
        } else if (pageOneBean.password2.length() == 0) {
            user_register_activity_input_page1_password2.setError("确认密码不能为空。");
        } else if (!pageOneBean.password1.equals(pageOneBean.password2)) {
            user_register_activity_input_page1_password2.setError("密码不一致。");
        } else if (pageOneBean.password1.length() < 6 || pageOneBean.password1.length() > 20) {
            user_register_activity_input_page1_password1.setError("密码必须为6-20位");
        } else {
            result = true;
        }
        return result;
    }
    public boolean mayNextCheck() {
        boolean result = false;
        initPageOneBean();
        // Short-circuit: checkPassword runs only if the mobile and email checks pass, and the code
        // check only if all three pass.
        if (checkMobile() && checkEmail() && checkPassword()) {
            if (!getMessageCodeButtonFrag.checkMobileValidateCode()) {
                result = false;
                user_register_activity_input_page1_message_code.setError("验证码无效.");
            } else {

                result = true;
            }
        }
        return result;
    }
    protected PageOneBean pageOneBean;
    public PageOneBean getPageOneBean() {
        return pageOneBean;
    }

    public void initPageOneBean() {
        // A new bean replaces the old one each time, so a snapshot a caller already holds keeps
        // its earlier values.
        pageOneBean = null;
        pageOneBean = new PageOneBean();
        pageOneBean.mobile = user_register_activity_input_page1_mobile.getText().toString();
        pageOneBean.email = user_register_activity_input_page1_email.getText().toString();
        pageOneBean.password1 = user_register_activity_input_page1_password1.getText().toString();
        pageOneBean.password2 = user_register_activity_input_page1_password2.getText().toString();
        pageOneBean.mobileCode = user_register_activity_input_page1_message_code.getText().toString();
        // Recording the mode lets callers choose mobile or email without reading the static field.
        pageOneBean.type = currentType;
    }

    /**
     * Plain snapshot of the inputs; type is a copy of currentType taken at snapshot time.
     */
    public static class PageOneBean {
        public String mobile;
        public String email;
        public String password1;
        public String password2;
        public String mobileCode;
        public int type;
    }
}
