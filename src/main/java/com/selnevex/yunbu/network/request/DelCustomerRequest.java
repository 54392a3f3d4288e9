/*
 * Asks the server to delete one customer by id and reports the reply to an IFeedBack. The id given
 * to the constructor is stored and sent as the only form field when the HttpRequest base builds
 * the POST from the to* overrides. The returned CompleteObjectBlock parses the reply as BaseModel
 * and passes it to feedBack inside a NetResult. Its error path calls the same feedBack method,
 * with no object set.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class DelCustomerRequest extends HttpRequest {
    private IFeedBack iFeedBack;
    /**
     * Sent unchanged as "CustomerId". The class does no check, so 0 or a negative id reaches the
     * server as given.
     */
    private int CustomerId;

    public DelCustomerRequest(int CustomerId, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.CustomerId = CustomerId;
    }

    @Override
    protected String toRequestURL() {
        return "/Customer/DelCustomer";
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
        params.put("CustomerId", CustomerId);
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
                // The reply is parsed as the shared BaseModel, with no customer-specific type.
                return BaseModel.class;
            }
            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The status code, headers and response body are not forwarded, and this result
                // carries no object.
                NetResult netResult = new NetResult(200);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
