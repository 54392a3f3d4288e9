/*
 * Fetches the province and city list from /Supplier/GetProvinceCityList with a form POST that
 * carries no parameters or headers. The handler names ProvinceCityListBaseModel as the parse
 * class. It forwards a completed reply as NetResult 200 holding the object, or a failure as
 * NetResult -1.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.porvincecity.ProvinceCityListBaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class SupplierGetProvinceCityListRequest extends HttpRequest {

	private IFeedBack iFeedBack;

	/**
	 * The callback is the only state; the request takes no inputs, so every instance sends the
	 * same query.
	 */
	public SupplierGetProvinceCityListRequest(IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
	}

	@Override
	protected String toRequestURL() {
		return "/Supplier/GetProvinceCityList";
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
				NetResult netResult = new NetResult(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return ProvinceCityListBaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers,
					String responseString) {
				// A failure carries no object, so callers must check the code before reading the
				// list.
				NetResult netResult = new NetResult(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
