/*
 * Adapts any BaseRequestBean to the HttpRequest pipeline. It fixes the method to POST and the
 * encoding to FORM, and delegates the URL, fields, headers, parse class and success mapping to the
 * bean. On success, the NetResult built by the bean's complete goes straight to the callback, so a
 * null from the bean arrives as null. On error, the callback gets code -1 with the response text
 * as the message. The bean must be non-null before the base class calls any override.
 */
package com.selnevex.yunbu.network.request.register;

import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class RegBaseRequest extends HttpRequest {
    protected BaseRequestBean brb;
    private IFeedBack feedBack;

    public RegBaseRequest(BaseRequestBean brb, IFeedBack iFeedBack) {
        this.feedBack = iFeedBack;
        this.brb = brb;
    }

    @Override
    protected String toRequestURL() {
        return brb.toRequestURL();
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
        brb.toHttpRequestParams(params);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {
        brb.toHttpRequestHeader(header);
    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {

            @Override
            public void complete(Object object) {
                NetResult nr = brb.complete(object);
                feedBack.feedBack(nr);
            }

            @Override
            public Class getParseClazz() {
                return brb.getParseClazz();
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
