/*
 * Asks the server to delete one supplier by id and reports the reply to an IFeedBack. The id given
 * to the constructor is the only form field in the POST that the HttpRequest base builds from the
 * to* overrides. The CompleteObjectBlock from jsonResponseHandler parses the reply as BaseModel
 * and sends it through feedBack inside a NetResult. Its error path uses the same callback, with no
 * object set.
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

public class DeleteSupplierRequest extends HttpRequest {
    private IFeedBack iFeedBack;
    /**
     * Sent as "SupplierId", with a lowercase "d". GetSupplierDetailsByIdRequest spells its key
     * "SupplierID".
     */
    private int SupplierId;

    public DeleteSupplierRequest(int SupplierId, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.SupplierId = SupplierId;
    }

    @Override
    protected String toRequestURL() {
        return "/Supplier/DelSupplier";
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
        params.put("SupplierId", SupplierId);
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
                // Only the shared BaseModel is parsed. No supplier type is read from the reply.
                return BaseModel.class;
            }
            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The status code, headers and body are not passed on, and this NetResult carries
                // no object.
                NetResult netResult = new NetResult(200);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
