/*
 * Runs the first forgot-password step: the user enters a phone number or email, asks for a
 * verification code, and submits the code. getCOde checks the input and calls getCode, which sends
 * a GET request for a code. Success starts a 60-second resend countdown. If the account is
 * unregistered, a dialog offers to open registration. next calls getNextStep, which checks the
 * code with the server. On success it sends the local "step" broadcast with steps 2, the account
 * and the code, which the host activity uses to move to step 2.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.ui.register.UserRegisterPage1Activity;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.util.HashMap;
import java.util.Map;

public class FindPwdFrg1 extends InventorFragment {

    @Bind(R.id.et_user)
    EditText et_user;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_code)
    Button btn_code;

    private QgDialog qgDialog;
    /**
     * The countdown runs 60000 ms in 1000 ms ticks. The button stays unclickable throughout and
     * shows the seconds left, found by integer division. For example, 45500 ms left shows 重发(45).
     * onFinish restores the label and makes the button clickable again.
     */
    private CountDownTimer time = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_code.setClickable(false);
            btn_code.setText("重发(" + millisUntilFinished/1000 + ")");
        }

        @Override
        public void onFinish() {
            btn_code.setText("获取验证码");
            btn_code.setClickable(true);
        }
    };

    @OnClick(R.id.btn_code)
    void getCOde() {
        boolean em = StringUtil.isValidEmail(et_user.getText().toString().trim());
        boolean tel = StringUtil.isValidPhone(et_user.getText().toString().trim());
        // The input is accepted if it passes either the email or the phone check, and the trimmed
        // text is sent as PhoneOrEmail.
        if (!em && !tel) {
            UHelper.showToast("手机或邮箱输入不正确");
        } else {
            getCode(et_user.getText().toString().trim());
        }
    }

    @OnClick(R.id.btn_next)
    void next() {
        // No local check is done before submitting, so empty fields still go to the server.
        getNextStep(et_user.getText().toString().trim(), et_code.getText().toString().trim());
    }

    @Override
    protected View initView(Bundle savedInstanceState) {

        return getInflater().inflate(R.layout.frg_find_pwd1, null);
    }

    @Override
    protected void loadData() {

    }

    private void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("PhoneOrEmail", phone);
        BaseRequest request = new BaseRequest(getActivity(), "/Register/GetCheckNumber"
                , map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        time.start();
                    } else {
                        // The registration dialog appears only when a non-zero status comes with
                        // isVilible true. Any other failure ends with no message.
                        if (netResult.isVilible()) {
                            qgDialog = new QgDialog(getActivity(), "该用户尚未注册", "");
                            qgDialog.setSureText("立即注册");
                            qgDialog.setCancleColor("取消");
                            qgDialog.setTitle2Gone();
                            qgDialog.show();
                            qgDialog.setMakeTrueCallBack(new QgDialog.MakeTrueCallBack() {
                                @Override
                                public void CallBack() {
                                    startActivity(new Intent(getActivity(), UserRegisterPage1Activity.class));
                                    qgDialog.dismiss();
                                }
                            });
                        }
                    }
                } else {
                    UHelper.showToast("网络异常,请检查！");
                }
            }
        });
        // This request is switched to GET. The verification request in getNextStep does not set a
        // method.
        request.setMethods("GET");
        request.doRequest();
    }

    private void getNextStep(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        showLoadingDialog("请求中...");
        // The account is sent under the key Phone, even when the user typed an email.
        map.put("Phone", phone);
        map.put("CheckNumber", code);
        BaseRequest request = new BaseRequest(getActivity(), "/SMS/CheckCodeIsNew"
                , map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        Intent intent = new Intent();
                        intent.setAction("step");
                        intent.putExtra("steps", 2);
                        // The account and code are read from the fields again when the response
                        // arrives, not taken from the values that were sent.
                        intent.putExtra("userName", et_user.getText().toString().trim());
                        intent.putExtra("code", et_code.getText().toString().trim());
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }
                } else {
                    UHelper.showToast("网络异常,请检查！");
                }
            }
        });
        request.doRequest();
    }
}
