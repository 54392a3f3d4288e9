/*
 * Adds an entry to the print list by posting seven form fields (reference, code type, count,
 * status, source, template and equipment) and reports the result to an IFeedBack. A successful
 * reply is treated as a LoginModel so that its code can be checked. Code -1 is rerouted through
 * error with the reply's message. Any other code passes the object on under NetResult code 200.
 * Transport errors and the rerouted case therefore produce the same result: code -1 plus a
 * message.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class QrcodePrinterRequest extends HttpRequest {

	private  IFeedBack 						 feedBack;
	/**
	 * These zero initialisers are always replaced, because the constructor assigns every field.
	 */
	private int 	ReferID =0     ;
	private int 	CodeType = 0    ;
	private int 	Count  = 0      ;
	private String 	PrintStatus  ;
	private String 	CodeSrc    ;
	private int 	TemplateID = 0   ;
	private int 	EquipmentID  = 0  ;
	
	
	public QrcodePrinterRequest(int ReferID,int CodeType,int Count,String PrintStatus,String CodeSrc,int TemplateID,int EquipmentID,IFeedBack feedBack) {
		this.feedBack=feedBack;
		this.ReferID=ReferID;
		this.CodeType=CodeType;
		this.Count=Count;
		this.PrintStatus=PrintStatus;
		this.CodeSrc=CodeSrc;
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
	};
	
	@Override
	protected String toHttpType() {
		return "FORM";
	}

	@Override
	protected void toHttpRequestParams(Map<String, Object> params) {
		params.put("ReferID", ReferID);
		params.put("CodeType", CodeType);
		params.put("Count", Count);
		params.put("PrintStatus", PrintStatus);
		params.put("CodeSrc", CodeSrc);
		params.put("TemplateID", TemplateID);
		params.put("EquipmentID", EquipmentID);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				NetResult netResult= new NetResult<>(200);
				LoginModel loginModel = (LoginModel) object;
				int stacode = loginModel.getCode();
				if (stacode==-1) {
					// The status code passed here is ignored by error, which always builds a
					// NetResult with -1; only the message text survives.
					this.error(stacode, null, loginModel.getMsg());
				}else{
					netResult.setObject(object);
					feedBack.feedBack(netResult);
				}
			}

			@Override
			public Class getParseClazz() {
				return QrData.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				netResult.setErrorMessage(responseString);
				feedBack.feedBack(netResult);
			}
		};
	}

}
