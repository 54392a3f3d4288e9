/*
 * Posts an empty form to /Customer/SubmitCustomerData and forwards the reply through IFeedBack. It
 * sends no parameters or headers, and its handler names BaseModel as the class to parse into. A
 * completed reply is wrapped in a NetResult with code 200 holding the received object; a failed
 * request yields a NetResult with code -1 and no object.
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

public class SubmitCustomer extends HttpRequest {

	private IFeedBack iFeedBack;

	public SubmitCustomer(IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
	}

	@Override
	protected String toRequestURL() {
		return "/Customer/SubmitCustomerData";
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

	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {

	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock() {

			@Override
			public void complete(Object object) {
				// The 200 is fixed by the client for every completed reply and is not read from
				// the response.
				NetResult netResult = new NetResult(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return BaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers,
					String responseString) {
				NetResult netResult = new NetResult(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
