/*
 * Asks the server for a page of warehouse areas under one parent id and reports the outcome
 * through an IFeedBack. The base HttpRequest takes the URL, method, encoding and form fields from
 * the overrides below, then hands the reply to the CompleteObjectBlock built in
 * jsonResponseHandler. A reply parsed as WhareHouseListModle reaches the callback in a NetResult
 * with code 200, and any failure reaches it as a NetResult with code -1 and no object.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.WhwreHouse.WhareHouseListModle;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class WhareHouseListRequest  extends HttpRequest {

    private IFeedBack iFeedBack;
    private int SearchParentId;

    public WhareHouseListRequest(int searchParentId,IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.SearchParentId = searchParentId;
    }

    @Override
    protected String toRequestURL() {
        return "/System/GetWareareaListById";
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
        // A fixed paging window is sent every time, length 100 from offset 0, so callers cannot
        // ask for another page.
        params.put("iDisplayLength", 100);
        params.put("iDisplayStart", 0);
        params.put("SearchParentId", SearchParentId);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {

            @Override
            public void complete(Object object) {
                NetResult netResult = new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return WhareHouseListModle.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                NetResult netResult = new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
