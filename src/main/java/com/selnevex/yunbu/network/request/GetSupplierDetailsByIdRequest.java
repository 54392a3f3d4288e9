/*
 * Loads one supplier's details by id and reports them to an IFeedBack. The constructor stores the
 * id, which toHttpRequestParams sends as the single parameter of a POST to the supplier lookup
 * path. The reply is parsed as GetSupplierDetailsBaseModle and wrapped in a NetResult for
 * feedBack. The error path calls feedBack with no object set.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.supplier.GetSupplierDetailsBaseModle;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class GetSupplierDetailsByIdRequest extends HttpRequest {
    private IFeedBack iFeedBack;
    /**
     * Holds the id passed to the constructor. The class applies no range check.
     */
    private int supplierid;

    public GetSupplierDetailsByIdRequest(int supplierid, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.supplierid = supplierid;
    }

    @Override
    protected String toRequestURL() {
        return "/Supplier/GetSupplierById";
    }

    @Override
    protected String toHttpMethod() {
        return "POST";
    }

    @Override
    protected String toHttpType() {
        return "api.php";
    }

    @Override
    protected void toHttpRequestParams(Map<String, Object> params) {
        // The key is "SupplierID", with a capital D. DeleteSupplierRequest sends "SupplierId", so
        // the two must not be swapped.
        params.put("SupplierID", supplierid);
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
                // The details reach the caller as a GetSupplierDetailsBaseModle stored in
                // NetResult's object.
                return GetSupplierDetailsBaseModle.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                NetResult netResult = new NetResult(200);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
