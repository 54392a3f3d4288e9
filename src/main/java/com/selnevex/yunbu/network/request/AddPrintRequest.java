/*
 * Adds an entry to the print list by POSTing a form to /Storage/JoinPrintList. The form carries a
 * reference ID, count, code source, template and equipment, plus two fixed fields. The caller's
 * IFeedBack receives status 200 with the parsed BaseModel on completion. On failure it receives
 * ERROR_CODE with the raw response string as the error message.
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

public class AddPrintRequest extends HttpRequest {


    private IFeedBack feedBack;
    private int ReferID;
    /**
     * Fixed at 1 and never changed in this class, so every request sends CodeType=1.
     */
    private int CodeType = 1;
    private int Count;
    /**
     * Always sent as 0; like CodeType, it has no constructor argument.
     */
    private int PrintStatus = 0;
    private String CodeSrc;

    private int TemplateID;
    private int EquipmentID;

    /**
     * The callback comes first here, while the other request classes in this package take it last.
     * After it come ReferID, Count and CodeSrc, then TemplateID and EquipmentID.
     */
    public AddPrintRequest( IFeedBack feedBack, int ReferID, int Count, String CodeSrc,int TemplateID,int EquipmentID) {
        this.feedBack = feedBack;
        this.ReferID = ReferID;
        this.Count = Count;
        this.CodeSrc = CodeSrc;
        this.TemplateID=TemplateID;
        this.EquipmentID=EquipmentID;
    }

    @Override
    protected String toRequestURL() {
        return "/Storage/JoinPrintList";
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

        params.put("ReferID",ReferID);
        params.put("CodeType",CodeType);
        params.put("Count",Count);
        params.put("PrintStatus",PrintStatus);
        params.put("CodeSrc", CodeSrc);
        params.put("TemplateID",TemplateID);
        params.put("EquipmentID",EquipmentID);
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
                feedBack.feedBack(netResult);
            }

            @Override
            public Class getParseClazz() {
                return BaseModel.class;
            }

            @Override
            public void error(int statusCode, Header[] headers, String responseString) {
                // Unlike most error handlers in this package, this one keeps responseString as the
                // error message.
                NetResult netResult=new NetResult<BaseModel>(NetResult.ERROR_CODE);
                netResult.setErrorMessage(responseString);
                feedBack.feedBack(netResult);
            }
        };
    }
}
