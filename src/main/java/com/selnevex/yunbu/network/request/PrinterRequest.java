/*
 * Requests the print-equipment list with an empty form body and no extra headers, passing the
 * result to the IFeedBack supplied in the constructor. The response is parsed as PrinterBaseData.
 * On success the parsed object is wrapped in a NetResult with code 200. An error yields a
 * NetResult with code -1 that carries neither the status code nor the response text.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.Printer.PrinterBaseData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class PrinterRequest extends HttpRequest {


	private  IFeedBack 						 iFeedBack;
	public PrinterRequest(IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Equipment/GetPrintEquipmentList_";
	}

	@Override
	protected String toHttpMethod() {
		return "POST";
	};
	
	@Override
	protected String toHttpType() {
		return "FORM";
	}

	/**
	 * No parameters are added, so the endpoint is called with an empty form.
	 */
	@Override
	protected void toHttpRequestParams(Map<String, Object> params) {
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
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return PrinterBaseData.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
