/*
 * Loads the business type list from /System/GetBusinessTypeList in one form POST and hands the
 * reply to IFeedBack. A completed reply arrives as NetResult 200 with the object parsed against
 * BusinessTypeListModle, and a failure as NetResult -1.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.supplier.BusinessTypeListModle;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class SystemGetBusinessTypeListRequest extends HttpRequest {

	private int iDisplayStart = 1;
	private int iDisplayLength = 20;
	private IFeedBack iFeedBack;

	public SystemGetBusinessTypeListRequest(IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
	}

	@Override
	protected String toRequestURL() {
		return "/System/GetBusinessTypeList";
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

		// Paging values are fixed here, offset 0 and length 1000, so a single call requests one
		// page of up to 1000 entries starting from the first.
		params.put("iDisplayStart", 0);
		params.put("iDisplayLength", 1000);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {

	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock() {

			@Override
			public void complete(Object object) {
				// The 200 is set by the client for any completed reply and does not reflect a
				// status read from the response.
				NetResult netResult = new NetResult(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return BusinessTypeListModle.class;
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
