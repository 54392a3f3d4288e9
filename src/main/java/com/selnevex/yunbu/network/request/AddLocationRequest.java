/*
 * Submits a WarehouseID and WarehouseName as a FORM POST to /System/SubmitWarehouse and reports
 * the outcome through the given IFeedBack. The response is read as WhereHouseBase. A completed
 * call reaches the caller as status 200 with that object as payload; a failed one arrives as
 * status -1 with neither payload nor message.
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

public class AddLocationRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    private int WarehouseID;

    private String WarehouseName;

    public AddLocationRequest(int WarehouseID, String WarehouseName,IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.WarehouseID=WarehouseID;
        this.WarehouseName=WarehouseName;
    }


    @Override
    protected String toRequestURL() {
        return "/System/SubmitWarehouse";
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
        // Only these two keys are sent. AddLocationArareRequest sends the same pair plus ParentID
        // to a different endpoint.
        params.put("WarehouseID",WarehouseID);
        params.put("WarehouseName",WarehouseName);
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
                // -1 matches NetResult.ERROR_CODE, so isSuccess is false; the statusCode argument
                // is not copied over.
                NetResult netResult=new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public void complete(Object object) {

                // Status 200 is set whatever the payload holds, so isSuccess is true for every
                // completed call.
                NetResult netResult=new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
