/*
 * Fetches the sample category list for selection, sending an empty form and no headers. The reply
 * is parsed as SampleBaseCatogroy and passed to the IFeedBack inside a NetResult with code 200. On
 * error the callback gets a NetResult with code -1, and the HTTP status and response text are
 * discarded.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.sample.SampleBaseCatogroy;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class SampleCatagoryRequest extends HttpRequest {

	private  IFeedBack 						 iFeedBack;
	public SampleCatagoryRequest(IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Sample/GetSampleCategoryListForSelect";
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
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				// Code 200 is set here regardless of what the reply contains; any status inside
				// the parsed model must be read from the object itself.
				NetResult netResult= new NetResult<>(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return SampleBaseCatogroy.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
