/*
 * Fetches the full warehouse list with a form POST that carries no fields and no extra headers,
 * and reports the outcome through an IFeedBack. The response handler parses the body as
 * WhareHouseData. On success the parsed object is wrapped in a NetResult with code 200, and on any
 * error the callback gets a NetResult with code -1 and no object, so callers should check the code
 * before reading the object.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.WhwreHouse.WhareHouseData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class WhareHouseRequest  extends HttpRequest {

    private IFeedBack iFeedBack;

    public WhareHouseRequest(IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
    }

    @Override
    protected String toRequestURL() {
        return "/System/GetAllWarehouseList";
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


    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {

            @Override
            public void complete(Object object) {
                // 200 is the success code here, unlike getUserInfoRequest, which passes the
                // server's own code through.
                NetResult netResult = new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return WhareHouseData.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                NetResult netResult = new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
