/*
 * Submits a WarehouseID, WarehouseName and ParentID as a FORM POST to /System/SubmitWarearea and
 * reports back through the given IFeedBack. It shares its response type, WhereHouseBase, with
 * AddLocationRequest, and differs from it by the extra ParentID field and the endpoint. Completion
 * yields status 200 with the parsed object; an error yields -1 with no message.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.WhwreHouse.WhereHouseBase;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class AddLocationArareRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    private int WarehouseID;

    private String WarehouseName;

    /**
     * Held as a String, while WarehouseID is an int, and put into the params map as given.
     */
    private String ParentID;

    public AddLocationArareRequest(int WarehouseID, String WarehouseName,String ParentID,IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.WarehouseID=WarehouseID;
        this.WarehouseName=WarehouseName;
        this.ParentID=ParentID;
    }


    @Override
    protected String toRequestURL() {
        return "/System/SubmitWarearea";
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
        params.put("WarehouseID",WarehouseID);
        params.put("WarehouseName",WarehouseName);
        params.put("ParentID",ParentID);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public Class getParseClazz() {
                return WhereHouseBase.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The HTTP status and body are discarded; only the -1 status reaches the caller.
                NetResult netResult=new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public void complete(Object object) {

                // No code inside WhereHouseBase is checked here, so every completed call reports
                // 200.
                NetResult netResult=new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
