/*
 * Drives the button that requests a message code on the first registration page. A click snapshots
 * the input through the linked PageOneInputFrag and validates whichever of mobile or email is
 * active. It then either fetches an image code and shows a dialog first, or sends the SMS request
 * directly. A successful send records target, count and returned code in lastMessage, which
 * checkMobileValidateCode later compares with what the user typed; a failed send shows a
 * two-button dialog. A CountdownTimer calling back into run() keeps the button disabled and
 * relabelled until it reports zero, and setPageOneInputFrag must be called before the first click
 * or check.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.network.request.register2.RegBaseBean;
import com.selnevex.yunbu.network.request.register2.RegBaseRequest3;
import com.selnevex.yunbu.network.request.register2.parsejson.GetValidateCodeResultJSONUtil;
import com.selnevex.yunbu.network.request.register2.parsejson.JSONUtil;
import com.selnevex.yunbu.network.request.register2.parsejson.SendSmsResultJSONUtil;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.utils.CountdownTimer;
import com.selnevex.yunbu.utils.LogUtil;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.views.register.dialog.DialogBean;
import com.selnevex.yunbu.views.register.dialog.DialogCenterTwoButton;
import com.selnevex.yunbu.views.register.dialog.DialogCenterValidateCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PageOneGetMessageCodeButtonFrag extends Frag implements CountdownTimer.CountdownTimerRun{
    @Bind(R.id.user_register_activity_input_page1_get_message_code) public Button user_register_activity_input_page1_get_message_code;
    /**
     * The click handler and checkMobileValidateCode dereference this, so it must be set through
     * setPageOneInputFrag first; onDestroy clears it.
     */
    PageOneInputFrag pageOneInputFrag;
    public PageOneInputFrag getPageOneInputFrag() {
        return pageOneInputFrag;
    }

    public void setPageOneInputFrag(PageOneInputFrag pageOneInputFrag) {
        this.pageOneInputFrag = pageOneInputFrag;
    }

    @Override
    protected void onInit() {
        setButtonOnClickListener();
        Log.d("hello", "a message 439");
    }

    protected void setButtonOnClickListener() {
        user_register_activity_input_page1_get_message_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh the snapshot first, because the checks and getPageOneBean read the bean,
                // not the fields.
                pageOneInputFrag.initPageOneBean();
                PageOneInputFrag.PageOneBean pob = pageOneInputFrag.getPageOneBean();
                String sendString;
                // Only the active field is validated; on failure the check has already put an
                // error on that field, so the click just stops.
                if (pob.type == PageOneInputFrag.MOBILE_TYPE) {
                    if (!pageOneInputFrag.checkMobile()) {
                        return;
                    }
                    sendString = pob.mobile;
                } else {
                    if (!pageOneInputFrag.checkEmail()) {
                        return;
                    }
                    sendString = pob.email;
                }
                sendNetData(sendString);
            }
        });
    }
    /**
     * Result of the last successful SMS send; null until one succeeds, and replaced on each later
     * success.
     */
    protected CheckValidateCode lastMessage;
    /**
     * True only when a send has succeeded, the mobile or email now entered equals the one it went
     * to, and the typed code equals the returned code. E.g. a code is sent to address A, the user
     * then changes the field to B and types the right code: false.
     */
    public boolean checkMobileValidateCode() {
        boolean result = false;
        pageOneInputFrag.initPageOneBean();
        String mobile;
        if (pageOneInputFrag.getPageOneBean().type ==PageOneInputFrag.MOBILE_TYPE ) {
            mobile = pageOneInputFrag.getPageOneBean().mobile;
        } else {
            mobile = pageOneInputFrag.getPageOneBean().email;
        }
        String mobileCode = pageOneInputFrag.getPageOneBean().mobileCode;

        if (lastMessage != null) {
            String mobileValidateCode = lastMessage.getMobileValidateCode();
            LogUtil.log(":1:"+lastMessage.getMobile());
            LogUtil.log(":2:"+mobile);
            if (lastMessage.getMobile().equals(mobile)
                    && mobileValidateCode.equals(mobileCode)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 根据具体情况发送网络请求
     * @param mobileOrEmail
     */
    protected void sendNetData(String mobileOrEmail) {
        // Example: a previous send to the same target reported count 4 or 9, so count % 5 is 4 and
        // the image-code step runs first; count 3, or a different target, sends straight away.
        if (lastMessage != null && lastMessage.isShowValidateCode(mobileOrEmail)) {
            requestImageCode(mobileOrEmail);
        } else {
            sendNetData2(mobileOrEmail);
        }
    }


    public void requestImageCode(final String mobileOrEmail) {
        // Both OnSuccess and OnError dismiss this dialog.
        getActivity().showLoadingDialog("请稍等...");
        RegBaseBean rb = new RegBaseBean() {
            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                return "/ValidateCode/GetValidateCode";
            }

            @Override
            public Map<String, Object> getSendParam() {
                Map<String, Object> map = new HashMap<String, Object>();

                return map;
            }

            @Override
            public void OnSuccess(String content) {
                PageOneGetMessageCodeButtonFrag.this.getActivity().dismissLoadingDialog();
                Log.d("hello", "content:" + content);
                JSONObject json = JSONUtil.toJSONObject(content);

                // The code and image address from the reply go to the dialog; on this path the SMS
                // send happens only from validateCodeInputSuccess.
                String code = GetValidateCodeResultJSONUtil.getCode(json);
                String imageUrl = GetValidateCodeResultJSONUtil.getUrl(json);

                DialogBean db = new DialogBean() {
                    @Override
                    public void validateCodeInputSuccess() {
                        super.validateCodeInputSuccess();
                        sendNetData2(mobileOrEmail);
                    }
                };

                DialogCenterValidateCode dcvc = new DialogCenterValidateCode(PageOneGetMessageCodeButtonFrag.this.getActivity(), db, code, imageUrl);
                dcvc.initAndShow();
            }

            @Override
            public void OnError(String error) {
                super.OnError(error);
                PageOneGetMessageCodeButtonFrag.this.getActivity().dismissLoadingDialog();
            }
        };
        new RegBaseRequest3(getActivity(), rb);
    }

    /**
     * 发送网络请求
     */
    protected void sendNetData2(final String mobileOrEmail) {
        // The button is disabled and the countdown started before the request goes out, so it
        // cannot be tapped again while the countdown runs; an error reply or a failed send cancels
        // it.
        startCountdownTime();
        String ip;
        ip = StringUtil.getIp().toString().trim();
        if (ip == null) {
            return;
        }
        RegBaseBean rb = new RegBaseBean() {
            @Override
            public String getUrl() {
                return "/SMS/SendSms";
            }

            @Override
            public Map<String, Object> getSendParam() {
                Map<String, Object> map = new HashMap<String, Object>();
                // The key is Mobile even when the value is an email address.
                map.put("Mobile", mobileOrEmail);
                map.put("IP", ip);
                map.put("Token", "YOUR_TOKEN");
                return map;
            }

            @Override
            public void OnSuccess(final String content) {
                // onDestroy nulls the button, so a reply that arrives after destroy is dropped
                // instead of touching views.
                if (user_register_activity_input_page1_get_message_code == null) {
                    return;
                }
                JSONObject j = JSONUtil.toJSONObject(content);


                // On success the returned count and code replace lastMessage; that count decides
                // the image-code step in sendNetData on the next click.
                if (checkCodeSuccess(j)) {
                    Integer count = SendSmsResultJSONUtil.getCount(j);
                    String mobileValidateCode = SendSmsResultJSONUtil.getMobileCode(j);
                    lastMessage = new CheckValidateCode(mobileOrEmail, count, mobileValidateCode);

                    // Restarting here resets the countdown from the time of the reply.
                    startCountdownTime();
                } else {
                    // The right button acts only when its text is the login label set for the
                    // already-registered case: it stores the entered mobile or email as the app
                    // user and opens LoginActivity.
                    DialogBean db = new DialogBean() {
                        @Override
                        public void rightButtonOnClick(String buttonText) {
                            if ("立即登录".equals(buttonText)) {
                                Intent intent = new Intent(PageOneGetMessageCodeButtonFrag.this.getActivity(), LoginActivity.class);
                                ClientApp.getInstance().setUser(mobileOrEmail);
                                PageOneGetMessageCodeButtonFrag.this.getActivity().startActivity(intent);
                            }
                        }
                    };
                    setErrorDialogBeanValue(j, db);
                    DialogCenterTwoButton db2 = new DialogCenterTwoButton(PageOneGetMessageCodeButtonFrag.this.getActivity(), db);
                    db2.initAndShow();
                    // Re-enables the button so the user can try again after the error dialog.
                    cancelCountdownTime();
                }

                Log.d("hello", "content::" + getInteger(j, "code"));
                Log.d("hello", "content::" + getString(j, "msg"));
            }

            @Override
            public void OnError(String error) {
                super.OnError(error);
                if (user_register_activity_input_page1_get_message_code == null) {
                    return;
                }
                // A network error likewise frees the button for another attempt.
                cancelCountdownTime();
            }
        };
        new RegBaseRequest3(newBaseActivity, rb);
    }

    /**
     * Picks the dialog text from the reply's msg. The exact already-registered message gets its
     * own title, help text and a login button whose label rightButtonOnClick matches; any other
     * message is shown as content under a generic title with a confirm button.
     */
    protected void setErrorDialogBeanValue(JSONObject j, DialogBean db) {
        String message = JSONUtil.getString(j, "msg");
        if ("该账号已经注册！".equals(message)) {
            db.setTitleString("该手机已注册");
            db.setContentString("如有问题请咨询客服400-000-0000");
            db.setLeftButtonString("取消");
            db.setRightButtonString("立即登录");
        } else {
            db.setTitleString("错误");
            db.setContentString(message);
            db.setLeftButtonString("取消");
            db.setRightButtonString("确定");
        }
    }

    /**
     * Any running timer is destroyed first, so at most one timer updates the label.
     */
    protected void startCountdownTime() {
        destroyCountdownTimer();
        ct = new CountdownTimer(59, 1000, this);
        ct.start();
        user_register_activity_input_page1_get_message_code.setEnabled(false);
    }

    /**
     * Stops the countdown and restores the label and enabled state at once, without waiting for
     * run(0).
     */
    public void cancelCountdownTime() {
        destroyCountdownTimer();
        showGetCodeButton();
    }

    protected void showGetCodeButton() {
        user_register_activity_input_page1_get_message_code.setText("获取验证码");
        user_register_activity_input_page1_get_message_code.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Nulling the button is what makes the pending network callbacks return early.
        user_register_activity_input_page1_get_message_code = null;
        destroyCountdownTimer();
        pageOneInputFrag = null;
    }

    /**
     * Null-checked so it can be called repeatedly, as from startCountdownTime and again from
     * onDestroy.
     */
    public void destroyCountdownTimer() {
        if (ct != null) {
            ct.destroy();
            ct = null;
        }
    }

    CountdownTimer ct;

    @Override
    public void run(int number) {
        if (number == 0) {
            showGetCodeButton();
        } else {
            user_register_activity_input_page1_get_message_code.setText("重发("+number+")");
        }
    }

    public void hide() {
        user_register_activity_input_page1_get_message_code.setVisibility(View.GONE);
    }

    public void show() {
        user_register_activity_input_page1_get_message_code.setVisibility(View.VISIBLE);
    }


    /**
     * Record of one successful send: the target it went to, the count from the reply and the code
     * the reply returned.
     */
    public class CheckValidateCode {
        protected String mobile;
        protected int count;
        protected String mobileValidateCode;

        public CheckValidateCode(String mobile, int count, String mobileValidateCode) {
            this.mobile = mobile;
            this.count = count;
            this.mobileValidateCode = mobileValidateCode;
        }

        public String getMobileValidateCode() {
            return mobileValidateCode;
        }

        public void setMobileValidateCode(String mobileValidateCode) {
            this.mobileValidateCode = mobileValidateCode;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * True when the new target matches and count leaves remainder 4 mod 5, i.e. counts 4, 9,
         * 14 and so on; a different target never triggers it.
         */
        public boolean isShowValidateCode(String newMobile) {
            return newMobile.equals(mobile)
                    && count % 5 == 4;
        }
    }
}
