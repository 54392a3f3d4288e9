/*
 * Loads one user's record by id and routes the reply by the code field inside the JSON body. The
 * handler names no parse class, so complete turns the reply into text and reads it with
 * JSONObject. Code 0 sends the raw object to the callback. Code -1 logs the user out through
 * ClientApp using the stored Activity and sends nothing to the callback. Any other code shows the
 * server's msg as a toast and sends a NetResult carrying that code and message.
 */
package com.selnevex.yunbu.network.request;

import android.app.Activity;

import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

public class getUserInfoRequest extends HttpRequest {

    private IFeedBack iFeedBack;
    private int UserId;
    /**
     * Used only by the -1 branch, which passes this Activity to loginOut.
     */
    private Activity context;

    public getUserInfoRequest(Activity context,int UserId,IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.UserId=UserId;
        this.context = context;
    }

    @Override
    protected String toRequestURL() {
        return "/System/GetUserById";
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
        params.put("UserId", UserId);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {

            @Override
            public void complete(Object object) {
                int code = 0;
                String errorMsg = "";
                // The body is handled as text and parsed here, so a non-JSON reply or a missing
                // code field throws and ends in the catch below.
                String res = object.toString();
                try {
                    JSONObject obj = new JSONObject(res);
                    code = obj.getInt("code");
                    if (code == 0) {
                        System.out.println(res);
                        NetResult netResult = new NetResult<>(code);
                        netResult.setObject(object);
                        iFeedBack.feedBack(netResult);
                    }else if (code==-1){
                        // Session is no longer valid
                        ClientApp.getInstance().loginOut(context);
                    } else {
                        // getString throws if msg is absent, which lands in the catch and yields a
                        // null feedback instead of the error code.
                        errorMsg = obj.getString("msg");
                        NetResult netResult = new NetResult<>(code);
                        netResult.setErrorMessage(errorMsg);

                        if (errorMsg != null && !errorMsg.equals("")) {
                            UHelper.showToast(errorMsg);
                        }
                        iFeedBack.feedBack(netResult);
                    }
                } catch (Exception e) {
                    // Callers must handle a null NetResult, because both this path and error
                    // deliver null rather than a result with a code.
                    iFeedBack.feedBack(null);
                    e.printStackTrace();
                }
            }

            @Override
            public Class getParseClazz() {
                return null;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                iFeedBack.feedBack(null);
            }
        };
    }
}
