/*
 * Fetches customers, with an optional filter by customer type and an optional filter by company
 * name. The three constructors decide which filters are set. toHttpRequestParams adds a filter to
 * the POST form only when it holds a usable value, so the one-argument constructor sends an empty
 * form. The reply is parsed as GetCustomerListModel and delivered through feedBack. The error path
 * uses the same callback with no object.
 */
package com.selnevex.yunbu.network.request;

import android.text.TextUtils;

import com.selnevex.yunbu.model.GetCustomerListModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class GetCustomerList extends HttpRequest {
    private IFeedBack iFeedBack;
    /**
     * -1 means "no type filter". It stays -1 only under the one-argument constructor, because the
     * other two constructors overwrite it with any int the caller passes.
     */
    private int CustomerType = -1;
    /**
     * Null unless the three-argument constructor sets it. A null or empty name is left out of the
     * request.
     */
    private String CompanyName;

    public GetCustomerList(int CustomerType, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.CustomerType = CustomerType;
    }

    public GetCustomerList(int CustomerType, String CompanyName, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.CompanyName = CompanyName;
        this.CustomerType = CustomerType;
    }


    public GetCustomerList(IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
    }

    @Override
    protected String toRequestURL() {
        return "/Customer/GetCustomerListForMobile";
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
        // Any value above -1 is sent, including 0. For example, new GetCustomerList(0, "", fb)
        // sends CustomerType=0 and no CompanyName, while new GetCustomerList(-1, "Acme", fb) sends
        // only CompanyName=Acme.
        if (CustomerType > -1) {
            params.put("CustomerType", CustomerType);
        }
        if (!TextUtils.isEmpty(CompanyName)) {
            params.put("CompanyName", CompanyName);
        }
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
                // The parsed GetCustomerListModel reaches the caller through NetResult's object.
                return GetCustomerListModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                NetResult netResult = new NetResult(200);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
