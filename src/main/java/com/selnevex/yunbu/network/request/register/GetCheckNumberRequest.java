/*
 * Sends a form POST to Register/GetCheckNumber and reports the outcome through an IFeedBack,
 * parsing the reply as a LoginModel. In complete, a parsed code of -1 is rerouted into error with
 * the server's msg. Server rejections and transport failures therefore both reach the callback as
 * a NetResult with code -1 and an error message. Any other code is passed on as a NetResult with
 * code 200 holding the LoginModel.
 */
package com.selnevex.yunbu.network.request.register;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class GetCheckNumberRequest extends HttpRequest {
    private IFeedBack feedBack;
    private String userName;
    private String userPwd;

    public GetCheckNumberRequest(String userName, String userPwd, IFeedBack iFeedBack) {
        this.feedBack = iFeedBack;
        this.userName = userName;
        this.userPwd = userPwd;
    }

    @Override
    protected String toRequestURL() {
        return "Register/GetCheckNumber";
    }

    @Override
    protected String toHttpMethod() {
        return "POST";
    }

    @Override
    protected String toHttpType() {
        return "FORM";
    }

    @Override
    protected void toHttpRequestParams(Map<String, Object> params) {
        params.put("PhoneOrEmail", "13000000000");
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {

            @Override
            public void complete(Object object) {
                NetResult netResult = new NetResult<>(200);
                // This assumes the parsed object is the LoginModel named by getParseClazz; naming
                // a different class there would make this cast throw ClassCastException.
                LoginModel loginModel = (LoginModel) object;
                int stacode = loginModel.getCode();
                if (stacode == -1) {
                    // Headers are null on this path, so error must not read them.
                    error(stacode, null, loginModel.getMsg());
                } else {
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
                NetResult netResult = new NetResult<>(-1);
                netResult.setErrorMessage(responseString);
                feedBack.feedBack(netResult);
            }
        };
    }
}
