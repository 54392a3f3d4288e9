/*
 * Runs sample calls against the registration and login services and their dialogs, logging under
 * the "hello" tag or showing toasts. Dialog tests pass an anonymous DialogBean whose overrides
 * supply texts and callbacks. Request tests build a parameter map or bean, send it, and inspect
 * the NetResult in an IFeedBack callback. httpLogin and getUserInfo share the token and userid
 * fields: the login callback fills them and then calls getUserInfo, which uses userid and copies
 * token into the fetched user.
 */
package com.selnevex.yunbu.ui.register;

import android.app.Activity;
import android.util.Log;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.model.register.GetCheckNumberModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AccountUserLoginRequest;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.GetCurrentUserInfo;
import com.selnevex.yunbu.network.request.register.GetCheckNumberRequestBean;
import com.selnevex.yunbu.network.request.register.RegBaseRequest;
import com.selnevex.yunbu.network.request.register2.RegBaseBean;
import com.selnevex.yunbu.network.request.register2.RegBaseRequest2;
import com.selnevex.yunbu.network.request.register2.RegBaseRequest3;
import com.selnevex.yunbu.network.request.register2.parsejson.JSONUtil;
import com.selnevex.yunbu.utils.LogUtil;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.register.dialog.DialogBean;
import com.selnevex.yunbu.views.register.dialog.DialogCenterTwoButton;
import com.selnevex.yunbu.views.register.dialog.DialogCenterValidateCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Test3 {

    /**
     * Filled by httpLogin's callback; they stay null and 0 until a login succeeds, so getUserInfo
     * called earlier passes userid 0.
     */
    public String token;
    public int userid;

    public void test10(Activity act){

        // Only the validate code success callback is overridden; it calls the DialogBean version
        // first and then logs.
        DialogBean db = new DialogBean() {
            @Override
            public void validateCodeInputSuccess() {
                super.validateCodeInputSuccess();
                LogUtil.log("validateCodeInputSuccess");
            }
        };
        // The code string appears both as a constructor argument and in the image code URL query.
        DialogCenterValidateCode db2 = new DialogCenterValidateCode(act, db, "5060",
                com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/ValidateCode/CreateImageCode?code=5060");
        db2.initAndShow();

    }

    public void test9(Activity act){

        DialogBean db = new DialogBean() {

            // Each getter returns a fixed literal string, and the two click overrides only call
            // the DialogBean versions.
            @Override
            public String getTitleString() {
                return "super.getTitleString()";
            }

            @Override
            public String getContentString() {
                return "super.getContentString()";
            }

            @Override
            public String getLeftButtonString() {
                return "super.getLeftButtonString()";
            }

            @Override
            public String getRightButtonString() {
                return "super.getRightButtonString()";
            }

            @Override
            public void leftButtonOnClick(String inputString) {
                super.leftButtonOnClick(inputString);
            }

            @Override
            public void rightButtonOnClick(String inputString) {
                super.rightButtonOnClick(inputString);
            }

        };

        // The same kind of bean drives a validate code dialog here, while test8 hands an
        // equivalent bean to DialogCenterTwoButton.
        DialogCenterValidateCode db2 = new DialogCenterValidateCode(act, db, "5060",
                com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/ValidateCode/CreateImageCode?code=5060");

        db2.initAndShow();

    }

    public void test8(Activity act){

        DialogBean db = new DialogBean() {

            @Override
            public String getTitleString() {
                return "super.getTitleString()";
            }

            @Override
            public String getContentString() {
                return "super.getContentString()";
            }

            @Override
            public String getLeftButtonString() {
                return "super.getLeftButtonString()";
            }

            @Override
            public String getRightButtonString() {
                return "super.getRightButtonString()";
            }

            @Override
            public void leftButtonOnClick(String inputString) {
                super.leftButtonOnClick(inputString);
            }

            @Override
            public void rightButtonOnClick(String inputString) {
                super.rightButtonOnClick(inputString);
            }

        };

        // DialogCenterTwoButton takes only the activity and the bean, with no code or URL.
        DialogCenterTwoButton db2 = new DialogCenterTwoButton(act, db);
        db2.initAndShow();

    }

    public void test7(Activity act){
        // The RegBaseBean describes the request: a GET to /ValidateCode/GetValidateCode with an
        // empty parameter map. OnSuccess logs the raw content and passes it to
        // JSONUtil.toJSONObject, discarding the result.
        RegBaseBean rb = new RegBaseBean(){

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

                Log.d("hello", "content:" + content);

                JSONUtil.toJSONObject(content);

            }
        };


        // Only the RegBaseRequest3 constructor runs here; the instance is not kept and no other
        // method is called on it.
        new RegBaseRequest3(act,rb);


    }


    public void test5(Activity act){

        Log.d("hello", "start:");

        // The trimmed client IP is sent to /SMS/SendSms through RegBaseRequest2, together with a
        // fixed mobile number that fills both Mobile and Token.
        String ip = StringUtil.getIp().toString().trim();

        if(ip != null){

            Map<String, Object> map = new HashMap<String, Object>();

            map.put("Mobile", "13800000000");
            map.put("IP", ip);
            map.put("Token", "13800000000");


            RegBaseRequest2 request = new RegBaseRequest2(act, "/SMS/SendSms", map, new IFeedBack() {
                @Override
                public void feedBack(NetResult netResult) {

                    UHelper.showToast("check a check.");

                    // A null result only logs a network error. Otherwise status 0 is logged, and
                    // the payload's string form is logged and parsed as a JSONObject, with any
                    // failure printed.
                    if (netResult != null) {

                        Log.d("hello", "have a result");

                        if (netResult.getStatusCode() == 0) {
                            Log.d("hello", "status code is 0");
                        }


                        try {

                            String content = netResult.getObject().toString();

                            Log.d("hello", "content:" + content);


                            new JSONObject(netResult.getObject().toString());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d("hello", "网络异常，请检查");
                    }
                }
            });

            request.doRequest();


        }


    }

    public void test6(Activity act){
        // Submits UserID 0 and Sex 1 to /System/SubmitUserDataForMobile. Only status 0 gives a
        // success toast, a null result shows a network warning, and other codes stay silent.
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", 0);
        map.put("Sex",1);
        BaseRequest request = new BaseRequest(act, "/System/SubmitUserDataForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {

                        UHelper.showToast("修改成功");

                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }




    public void GetCheckNumber(){

        Log.d("hello", "start:");

        // The bean carries the phone number and RegBaseRequest sends it without a Context; the
        // start and end log lines bracket only the doRequest call, not the callback.
        GetCheckNumberRequestBean gcnrb = new GetCheckNumberRequestBean("13800000000");

        RegBaseRequest br = new RegBaseRequest(gcnrb, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {

                if(netResult.isSuccess()){

                    // On success the payload is cast to GetCheckNumberModle, and its code,
                    // message, info and count are logged; a failure logs the error message.
                    GetCheckNumberModle loginModel = (GetCheckNumberModle) netResult.getObject();						//网络请求得到的对象

                    if(loginModel == null){
                        Log.d("hello", "result1:loginModel is null");
                    }else{

                        Log.d("hello", "result1:loginModel is success");

                        Log.d("hello", "result1:" + loginModel.getCode());
                        Log.d("hello", "result1:" + loginModel.getMsg());
                        Log.d("hello", "result1:" + loginModel.getInfo());
                        Log.d("hello", "result1:" + loginModel.getCount());
                    }

                }else{

                    Log.d("hello", "error:" + netResult.getErrorMessage());
                }
            }
        });

        br.doRequest();

        Log.d("hello", "end:");

    }


    public void httpLogin() {
        // On success the LoginModel's data supplies the token and user id, which are stored in the
        // fields before getUserInfo runs, since that request reads userid. A failure shows the
        // error message as a toast.
        AccountUserLoginRequest request = new AccountUserLoginRequest("13800000000", "PASSWORD_PLACEHOLDER", new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {

                if (netResult.isSuccess()) {

                    LoginModel loginModel = (LoginModel) netResult.getObject();


                    if (loginModel != null) {

                        token = loginModel.getData().getToken();
                        userid = loginModel.getData().getUserId();

                        getUserInfo();
                    }

                } else {
                    UHelper.showToast(netResult.getErrorMessage());
                }
            }
        });

        request.doRequest();
    }

    public void getUserInfo(){
        // Fetches the current user for userid and, on success, writes the token saved at login
        // into the returned UserModel with setToken; failures are ignored.
        GetCurrentUserInfo userInfo = new GetCurrentUserInfo(userid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {

                if (netResult.isSuccess()){

                    LoginModel login = (LoginModel) netResult.getObject();

                    if (login != null) {
                        UserModel user = login.getData();
                        user.setToken(token);
                    }
                }
            }
        });


        userInfo.doRequest();
    }

}
