/*
 * Asks the server to delete one sample picture by id and reports the reply to an IFeedBack. The
 * constructor stores the id, and toHttpRequestParams sends it as the single form field of a POST.
 * A parsed BaseModel reply comes back through feedBack inside a NetResult. The error path calls
 * the same method with no object.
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

public class DeleteSamplePicRequest extends HttpRequest {
	private IFeedBack iFeedBack;
	/**
	 * Holds the value of the constructor's picid argument. No range check is made before it is
	 * sent.
	 */
	private int PicId;

	public DeleteSamplePicRequest(int picid, IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
		this.PicId = picid;
	}

	@Override
	protected String toRequestURL() {
		return "/Sample/DelSamplePicById";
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
		// The field name sent is "FileID", although the value is held in PicId. Changing this key
		// changes what the server receives.
		params.put("FileID", PicId);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {

	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock() {
			@Override
			public void complete(Object object) {
				NetResult netResult = new NetResult(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return BaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				// The status code and response body are dropped, and this result carries no
				// object.
				NetResult netResult = new NetResult(200);
				iFeedBack.feedBack(netResult);
			}
		};
	}
}
