/*
 * Fetches the history operation list and reports it to an IFeedBack. The class adds no form fields
 * or headers, so every instance makes the same POST call. A reply parsed as NoticaListBaseModle
 * goes to feedBack inside a NetResult. A failure goes through the same method with
 * NetResult.ERROR_CODE and no object.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.NoticaListBaseModle;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class GetHistoryOperationListRequest extends HttpRequest {
    private IFeedBack iFeedBack;

    public GetHistoryOperationListRequest(IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
    }

    @Override
    protected String toRequestURL() {
        return "/System/GetHistoryOperationList";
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
     * No form fields are added here, so the request carries no filter or paging from this class.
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
                NetResult netResult = new NetResult(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                // A successful body is parsed into NoticaListBaseModle before complete receives
                // it.
                return NoticaListBaseModle.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // Only the error code is reported. The status code, headers and response body are
                // discarded.
                NetResult netResult = new NetResult(NetResult.ERROR_CODE);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
