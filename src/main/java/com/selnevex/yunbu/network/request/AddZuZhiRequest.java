/*
 * Submits a ClothTissueID, ClothTissue and ParentID as a FORM POST to
 * /System/SubmitFabricStructureData and hands the result to the given IFeedBack. The response is
 * read as ZuzhiBase. Completion gives status 200 with that object; an error gives status -1 with
 * no message or payload.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.constituent.ZuzhiBase;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class AddZuZhiRequest extends HttpRequest {


    private IFeedBack iFeedBack;

    private int ClothTissueID;

    private String ClothTissue;

    /**
     * Held as a String, while ClothTissueID is an int; both go into the params map unchanged.
     */
    private String ParentID;

    public AddZuZhiRequest(int ClothTissueID, String ClothTissue,String ParentID,IFeedBack iFeedBack) {
        this.iFeedBack = iFeedBack;
        this.ClothTissueID=ClothTissueID;
        this.ClothTissue=ClothTissue;
        this.ParentID=ParentID;
    }


    @Override
    protected String toRequestURL() {
        return "/System/SubmitFabricStructureData";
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
        params.put("ClothTissueID",ClothTissueID);
        params.put("ClothTissue",ClothTissue);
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
                return ZuzhiBase.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // The same -1 as NetResult.ERROR_CODE; the status code, headers and body passed in
                // are all dropped.
                NetResult netResult=new NetResult<>(-1);
                iFeedBack.feedBack(netResult);
            }

            @Override
            public void complete(Object object) {

                // Any response that reaches complete is reported as 200; this method does not
                // inspect ZuzhiBase for a server-side code.
                NetResult netResult=new NetResult<>(200);
                netResult.setObject(object);
                iFeedBack.feedBack(netResult);
            }
        };
    }
}
