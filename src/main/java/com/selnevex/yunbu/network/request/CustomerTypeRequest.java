/*
 * Fetches the list of customer types and hands the outcome to one IFeedBack. The HttpRequest base
 * reads the overridden to* methods to build a POST form call to a fixed path. The handler from
 * jsonResponseHandler parses a reply body as GetCustomerTypeModel and wraps it in a NetResult.
 * Success and failure both end in the same feedBack call, so the receiver tells them apart by the
 * NetResult code and by whether an object is set.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.customertype.GetCustomerTypeModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class CustomerTypeRequest extends HttpRequest {
    private IFeedBack iFeedBack;

    public CustomerTypeRequest(IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
    }

    @Override
    protected String toRequestURL() {
        return "/Customer/GetCustomerTypeList";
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
        // Fixed paging values sent on every call: start at 1 and ask for up to 1000 entries. The
        // whole list comes in one request, and no later page is ever asked for.
        params.put("iDisplayStart", 1);
        params.put("iDisplayLength", 1000);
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
                iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return GetCustomerTypeModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // A failure carries only NetResult.ERROR_CODE. The status code, headers and
                // response body are not passed on.
                NetResult netResult = new NetResult(NetResult.ERROR_CODE);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
