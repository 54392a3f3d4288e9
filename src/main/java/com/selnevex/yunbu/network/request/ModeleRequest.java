/*
 * Posts one sample ID as a form field to the sample-template endpoint and reports the outcome to
 * the IFeedBack given at construction. Responses are parsed as ModleBaseData. A parsed object
 * reaches the callback inside a NetResult with code 200. A failure reaches it as a NetResult with
 * code -1, with no object or message.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.Printer.ModleBaseData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class ModeleRequest extends HttpRequest {

	private int					 			 SampleID;
	private  IFeedBack 						 iFeedBack;
	public ModeleRequest(int SampleID,IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
		this.SampleID = SampleID;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Sample/getSampleTemplate";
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
		// The sample ID is the only form field sent; no headers are added below.
		params.put("SampleID", SampleID);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		// Success and failure both go through iFeedBack, so the caller must tell them apart by the
		// NetResult code (200 or -1), not by which method was called.
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				NetResult netResult= new NetResult<>(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return ModleBaseData.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
