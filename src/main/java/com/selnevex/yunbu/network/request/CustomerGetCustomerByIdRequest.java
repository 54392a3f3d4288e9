/*
 * Fetches one customer's details by POSTing CustomerId as a form field to
 * /Customer/GetCustomerById, and passes the result to the given IFeedBack. The response is read as
 * GetCustomerDetailsModel and delivered as the payload of a status 200 result.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.GetCustomerDetailsModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class CustomerGetCustomerByIdRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    private int CustomerId;


    /**
     * CustomerId is stored as given; zero or negative values are sent as they are.
     */
    public CustomerGetCustomerByIdRequest(int CustomerId, IFeedBack iFeedBack) {
        this.CustomerId = CustomerId;
        this.iFeedBack=iFeedBack;

    }

    @Override
    protected String toRequestURL() {
        return "/Customer/GetCustomerById";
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
        params.put("CustomerId",CustomerId);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public void complete(Object object) {
                // No field of the customer model is checked, so every completed call reports 200.
                NetResult netResult = new NetResult<>(200);
                netResult.setObject(object);
               iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return GetCustomerDetailsModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The status is 200 here too, with no payload set, so getObject() returns null for
                // this outcome.
                NetResult netResult=new NetResult<GetCustomerDetailsModel>(200);
                iFeedBack.feedBack(netResult);
            }
        };
    }


}
