/*
 * Sends a form request to a caller-chosen URL with caller-supplied parameters, using POST unless
 * setMethods has changed it. The response text is parsed as JSON here rather than into a model
 * class. A code of 0 is passed on as the status, with the raw object as payload. Any other code
 * carries the server's msg as error text, which is shown as a toast unless it contains 账号不存在; in
 * that case the visible flag is set instead. Parse failures and transport errors both reach the
 * callback as null.
 */
package com.selnevex.yunbu.network.request;

import android.app.Activity;

import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseRequest extends HttpRequest {

    private String url;

    private Map<String,Object> map;

    private String methods="POST";

    public String getMethods() {
        return methods;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

    private Activity context;

    private IFeedBack iFeedBack;

    public IFeedBack getiFeedBack() {
        return iFeedBack;
    }

    public BaseRequest(Activity context, String url, Map<String, Object> map, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.url = url;
        this.map = map;
        this.context=context;
    }


    @Override
    protected String toRequestURL() {
        return url;
    }

    @Override
    protected String toHttpMethod() {
        return methods;
    }

    @Override
    protected String toHttpType() {
        return "FORM";
    }

    @Override
    protected void toHttpRequestParams(Map<String, Object> params) {
        // A null map is replaced with an empty one, so putAll adds no fields instead of throwing.
        if (map==null)
            map=new HashMap<>();
        params.putAll(map);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
               String res= object.toString();
                System.out.println(res);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(res);
                    int code = obj.getInt("code");
                    // Success here is code 0, not 200, so isSuccess() is false for these results;
                    // callers need getStatusCode() == 0.
                    if (code == 0) {
                        NetResult netResult = new NetResult(code);
                        netResult.setObject(object);
                        iFeedBack.feedBack(netResult);
                    } else {
                        String errorMsg = obj.getString("msg");
                        NetResult netResult = new NetResult(code);
                        netResult.setErrorMessage(errorMsg);

                        // A null or empty message neither shows a toast nor sets the flag; the
                        // result is still delivered with its code.
                        if(errorMsg!=null&&(!errorMsg.equals(""))) {
                            if(errorMsg.contains("账号不存在")){
                                netResult.setVilible(true);
                            }else{
                                UHelper.showToast(errorMsg);
                            }
                        }
                        iFeedBack.feedBack(netResult);
                    }
                } catch (Exception e) {
                    // Any JSON problem, such as a missing code or msg key, gives the callback
                    // null, so callers must null-check before reading the result.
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
