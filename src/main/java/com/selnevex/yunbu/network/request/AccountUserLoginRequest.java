/*
 * Sends a username and password as a FORM POST to /Account/UserLogin and reports the outcome
 * through the IFeedBack passed in. The response handler receives a LoginModel. A code of -1 inside
 * it is routed through error, so the caller gets an ERROR_CODE result carrying the model's
 * message. Any other code is delivered as status 200 with the model as payload.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class AccountUserLoginRequest extends HttpRequest {

    private String userName;
    private String userPwd;

    private IFeedBack feedBack;

    public AccountUserLoginRequest(String userName, String userPwd,IFeedBack feedBack) {
        this.feedBack=feedBack;
        this.userName=userName;
        this.userPwd=userPwd;
    }

    @Override
    protected String toRequestURL() {
        return "/Account/UserLogin";
    }

    @Override
    protected String toHttpMethod() {
        return "POST";
    }

    @Override
    protected String toHttpType() {
        return "FORM";
    }

    /**
     * The keys are lower-case username and password, unlike the capitalised keys of the other
     * requests in this package.
     */
    @Override
    protected void toHttpRequestParams(Map<String, Object> params) {
        params.put("username",userName);
        params.put("password",userPwd);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {
    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
                NetResult netResult=new NetResult<>(200);
                LoginModel loginModel=(LoginModel)object;
                int stacode=loginModel.getCode()   ;
                // The -1 arrives in an otherwise normal response, so the failure is reported with
                // null headers and getMsg() as the error text. The netResult built above is then
                // never delivered.
                if (stacode==	-1){
                    error(stacode,null,loginModel.getMsg());
                }else{
                    netResult.setObject(object);
                    feedBack.feedBack(netResult);
                }
            }

            @Override
            public Class getParseClazz() {
                return LoginModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                NetResult<LoginModel> netResult=new NetResult<LoginModel>(NetResult.ERROR_CODE);
                netResult.setErrorMessage(responseString);
                feedBack.feedBack(netResult);
            }
        };
    }
}
