/*
 * Submits a ClothContentID and ClothContent pair as a FORM POST to /System/SubmitClothContentData
 * and passes the result to the given IFeedBack. The response is read as a BaseModel. On completion
 * the caller receives status 200 with that model; on error it receives status -1 with no message
 * or payload. Callers therefore tell the two apart by getStatusCode or isSuccess.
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

public class AddChenfenRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    private int ClothContentID;

    private String ClothContent;

    public AddChenfenRequest(int ClothContentID, String ClothContent, IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.ClothContentID = ClothContentID;
        this.ClothContent = ClothContent;
    }


    @Override
    protected String toRequestURL() {
        return "/System/SubmitClothContentData";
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
        params.put("ClothContentID",ClothContentID);
        params.put("ClothContent",ClothContent);
    }

    @Override
    protected void toHttpRequestHeader(Map<String, String> header) {

    }

    @Override
    protected HttpResponse jsonResponseHandler() {
        return new CompleteObjectBlock() {
            @Override
            public Class getParseClazz() {
                return BaseModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // -1 equals NetResult.ERROR_CODE. responseString is dropped here, so
                // getErrorMessage is null for this request.
                NetResult netResult=new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public void complete(Object object) {

                // The server's own code inside the BaseModel is not checked here, so any response
                // that reaches complete counts as 200.
                NetResult netResult=new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
