/*
 * Loads a user's record by id and reports it to an IFeedBack. The id is sent as a form field in a
 * POST built by the HttpRequest base from the to* overrides. The reply is parsed as LoginModel and
 * wrapped in a NetResult. A failure comes through the same feedBack method, coded -1 and carrying
 * the response body as its error message.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

//获取当前用户登陆信息
public class GetCurrentUserInfo extends HttpRequest {
	/**
	 * Sent unchanged as "UserId". The class does not check it.
	 */
	private int UserId;
	private IFeedBack iFeedBack;

	public GetCurrentUserInfo(int UserId, IFeedBack iFeedBack) {
		this.UserId = UserId;
		this.iFeedBack = iFeedBack;
	}

	@Override
	protected String toRequestURL() {
		return "/System/GetUserById";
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
		params.put("UserId", UserId);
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
				// Parsed into LoginModel, the same type LoginRequest uses, so both replies can be
				// read with the same model.
				return LoginModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				// Code -1 marks failure. The server's response string goes into the error message,
				// so a caller can show or log it.
				NetResult netResult = new NetResult(-1);
				netResult.setErrorMessage(responseString);
				iFeedBack.feedBack(netResult);
			}
		};
	}
}
