/*
 * Deletes one sample by posting its ID as the only form field, then reports to the IFeedBack given
 * at construction. The reply is parsed as BaseModel. The parsed object arrives in a NetResult with
 * code 200. A failed request arrives as a NetResult with code -1, without the status or body.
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

public class SampleDelSampleByIdRequest extends HttpRequest {

	private  IFeedBack 						 iFeedBack;
	private int SampleID;
	public SampleDelSampleByIdRequest(int SampleID, IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
		this.SampleID = SampleID;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Sample/DelSampleById";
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
		params.put("SampleID", SampleID);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				// Code 200 is fixed here and says nothing about the reply's content; any
				// server-side result has to be read from the BaseModel object.
				NetResult netResult= new NetResult<>(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return BaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
