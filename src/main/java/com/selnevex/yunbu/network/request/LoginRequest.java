/*
 * Logs a user in with a name and password and reports the server's reply to an IFeedBack. Both
 * values go out as form fields in a POST that the HttpRequest base builds from the to* overrides.
 * A reply parsed as LoginModel reaches feedBack inside a NetResult. A failure uses the same
 * callback with code -1 and no message.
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

//登陆的接口
public class LoginRequest extends HttpRequest {
	/**
	 * Receives both the success and the error result.
	 */
	private IFeedBack feedBack;
	private String userName;
	private String userPwd;
	public LoginRequest(String userName, String userPwd, IFeedBack feedBack) {
		this.feedBack = feedBack;
		this.userName = userName;
		this.userPwd = userPwd;
	}

	@Override
	protected String toRequestURL() {
		return "/user/login";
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
		// The form keys are lowercase "username" and "password", unlike the capitalised keys used
		// by the other requests. The values are sent exactly as given, with no trimming or null
		// check.
		params.put("username", userName);
		params.put("password", userPwd);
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
				feedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				// LoginModel is also the type GetCurrentUserInfo parses, so code reading one can
				// read the other.
				return LoginModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				// Only the code -1 is reported. The server's response body is not kept, so a
				// caller cannot show its message.
				NetResult netResult = new NetResult(-1);
				feedBack.feedBack(netResult);
			}
		};
	}
}
