/*
 * Asks /System/GetBusinessTypeAutoCompelete for business-type data with a FORM POST that carries
 * no parameters, and reports back through the given IFeedBack. A completed response arrives as
 * status 200 with the parsed appBusinessData as payload. A failed one arrives as ERROR_CODE with
 * neither message nor payload, so callers should check the status before reading the object.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.arrange.appBusinessData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class ArrageBusinessRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    public ArrageBusinessRequest(IFeedBack iFeedBack) {
        this.iFeedBack=iFeedBack;
    }


    @Override
    protected String toRequestURL() {
        return "/System/GetBusinessTypeAutoCompelete";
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
     * Left empty, so no form fields are sent.
     */
    @Override
    protected void toHttpRequestParams(Map<String, Object> params) {

    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
                // The raw NetResult type lets the parsed object be set without a cast.
                NetResult netResult = new NetResult<>(200);
                netResult.setObject(object);
               iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return appBusinessData.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The type argument is appBusinessData, yet no object is set, so getObject returns
                // null here.
                NetResult netResult=new NetResult<appBusinessData>(NetResult.ERROR_CODE);
                iFeedBack.feedBack(netResult);
            }
        };
    }


}
