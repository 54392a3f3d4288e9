/*
 * Fetches suppliers, with an optional name filter and an optional business type filter, and
 * reports them to an IFeedBack. The one-argument constructor leaves both filters unset, and
 * toHttpRequestParams adds each filter to the POST form only when it holds a usable value. A reply
 * parsed as SupplierModleList goes to feedBack. A failure goes to the same method with
 * NetResult.ERROR_CODE and no object.
 */
package com.selnevex.yunbu.network.request;

import android.text.TextUtils;

import com.selnevex.yunbu.model.supplier.SupplierModleList;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class GetSupplierListForMobileRequest extends HttpRequest {
    private IFeedBack iFeedBack;
    /**
     * Null under the one-argument constructor. A null or empty name is left out of the request.
     */
    private String SupplierName;
    /**
     * Defaults to 0 under the one-argument constructor. Values of 0 or below mean "no type
     * filter".
     */
    private int BusinessTypeID;

    public GetSupplierListForMobileRequest(IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
    }

    public GetSupplierListForMobileRequest(int BusinessTypeID, String SupplierName, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.BusinessTypeID = BusinessTypeID;
        this.SupplierName = SupplierName;
    }

    @Override
    protected String toRequestURL() {
        return "/Supplier/GetSupplierListForMobile";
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
        if (!TextUtils.isEmpty(SupplierName)) {
            params.put("SupplierName", SupplierName);
        }
        // Only positive ids are sent. For example, (0, "silk", fb) sends SupplierName=silk alone,
        // (3, null, fb) sends BusinessTypeID=3 alone, and (0, null, fb) sends an empty form.
        if (BusinessTypeID > 0) {
            params.put("BusinessTypeID", BusinessTypeID);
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
                return SupplierModleList.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The status code and response body are not passed on, only NetResult.ERROR_CODE.
                NetResult netResult = new NetResult(NetResult.ERROR_CODE);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
