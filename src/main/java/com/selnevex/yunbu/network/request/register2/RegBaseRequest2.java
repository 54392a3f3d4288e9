/*
 * Runs a request through BaseRequest with a chosen method and hands on the raw reply without
 * mapping it to a model. The response handler names no parse class and checks that the reply text
 * parses as JSON. It then passes the original object in a NetResult with code 0. Invalid JSON and
 * transport errors both reach the callback as null. RegBaseRequest3 picks the constructor from the
 * bean's method.
 */
package com.selnevex.yunbu.network.request.register2;

import android.app.Activity;
import android.util.Log;

import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

public class RegBaseRequest2  extends BaseRequest{
    /**
     * Read by toHttpMethod; the four-argument constructor leaves it at POST.
     */
    protected String method = "POST";
    public RegBaseRequest2(Activity context, String url, Map<String, Object> params, IFeedBack feedBack){
        super(context, url, params, feedBack);
    }

    // Any call through this constructor uses GET, whatever md holds
    public RegBaseRequest2(Activity context, String url, Map<String, Object> params, IFeedBack feedBack,String md){
        super(context, url, params, feedBack);
        method = "GET";
        Log.d("hello","method is get.");
    }

    @Override
    protected String toHttpMethod() {
        return method;
    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
                String res = object.toString();
                System.out.println(res);
                try {
                    // Only checks that the response is valid JSON
                    JSONObject obj = new JSONObject(res);
                    System.out.println(res);
                    NetResult netResult = new NetResult<>(0);
                    netResult.setObject(object);
                    // Code 0 is fixed here; the server's own code, if there is one, stays inside
                    // the object for the caller to read.
                    getiFeedBack().feedBack(netResult);
                } catch (Exception e) {
                    getiFeedBack().feedBack(null);
                    e.printStackTrace();
                }

            }
            @Override
            public Class getParseClazz() {
                return null;
            }
            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                getiFeedBack().feedBack(null);
            }
        };
    }
}
