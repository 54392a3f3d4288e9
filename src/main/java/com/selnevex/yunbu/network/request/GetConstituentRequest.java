/*
 * Fetches the cloth content list. It uses a FeedBackBase that supplies the form parameters as well
 * as receiving the outcome. When the HttpRequest base asks for params, the class merges in
 * whatever the FeedBackBase returns. A reply parsed as ConstituentBaseModel goes to feedBack, and
 * a failure goes to the separate feedBackErro method.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.constituent.ConstituentBaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.FeedBackBase;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

//获取成分列表
public class GetConstituentRequest extends HttpRequest {
    /**
     * One object drives the whole call: it builds the parameters and receives both success and
     * error callbacks.
     */
    private FeedBackBase feedBackBase;

    public GetConstituentRequest(FeedBackBase iFeedBack) {
        this.feedBackBase = iFeedBack;
    }

    @Override
    protected String toRequestURL() {
        return "/System/GetClothContentList";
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
        // requestParam receives the same map and returns a map that is merged back into it.
        // Returned entries replace any with the same key. If it returns null, putAll throws a
        // NullPointerException.
        params.putAll(feedBackBase.requestParam(params));
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {
    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
                NetResult netResult = new NetResult(200);
                netResult.setObject(object);
                feedBackBase.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return ConstituentBaseModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // Failures use code -1 and keep the raw response body as the response message.
                // They are reported through feedBackErro, not feedBack.
                NetResult netResult = new NetResult(-1);
                netResult.setResponseMessage(responseString);
                feedBackBase.feedBackErro(netResult);
            }
        };
    }
}
