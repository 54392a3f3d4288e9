/*
 * Fetches the cloth tissues under one parent id from /System/GetClothTissuesListByIdForMobile as a
 * form POST. The constructor stores that parent id with the callback, and toHttpRequestParams
 * sends it with fixed paging. The handler, naming ZuzhiBaseModel as the parse class, reports
 * NetResult 200 with the object, or NetResult -1 on failure.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.constituent.ZuzhiBaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class SystemGetClothTissuesListByIdRequest extends HttpRequest {

	private IFeedBack iFeedBack;
	/**
	 * The only varying input, so each parent id needs its own request instance.
	 */
	private int SearchParentId;

	public SystemGetClothTissuesListByIdRequest(int SearchParentId,
			IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
		this.SearchParentId = SearchParentId;
	}

	@Override
	protected String toRequestURL() {
		return "/System/GetClothTissuesListByIdForMobile";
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
		// Paging is fixed to page 1 with size 100, and this request never asks for any later page.
		params.put("PageSize", 100);
		params.put("PageIndex", 1);
		params.put("SearchParentId", SearchParentId);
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
				return ZuzhiBaseModel.class;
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
