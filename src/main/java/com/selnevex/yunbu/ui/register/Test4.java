/*
 * Logs in with a fixed phone number and password, stores the returned token and user id in the
 * public fields, and then requests the current user's info with that id. getConstituent and
 * httpLogin build the same login request with the same callback. The user-info callback copies the
 * stored login token onto the user model it gets back.
 */
package com.selnevex.yunbu.ui.register;

import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AccountUserLoginRequest;
import com.selnevex.yunbu.network.request.GetCurrentUserInfo;
import com.selnevex.yunbu.utils.UHelper;

public class Test4 {

	/**
	 * Written by the login callbacks and read by getUserInfo; an int field starts at 0, so
	 * getUserInfo called before any login succeeds sends 0.
	 */
	public int userid;
	public String token;

	public void getConstituent() {
		AccountUserLoginRequest rhr = new AccountUserLoginRequest("19900000000", "password_placeholder", new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				// On failure the server's error message is shown as a toast; a success whose model
				// is null does nothing and skips the user-info request.
				if (netResult.isSuccess()) {
					LoginModel loginModel = (LoginModel) netResult.getObject();
					if (loginModel != null) {
						token = loginModel.getData().getToken();
						userid = loginModel.getData().getUserId();
						// Chained inside the callback so that userid and token already hold this
						// login's values when the user-info request is built.
						getUserInfo();
					}
				} else {
					UHelper.showToast(netResult.getErrorMessage());
				}
			}
		});
		rhr.doRequest();
	}

	public void httpLogin() {
		AccountUserLoginRequest accountUserLoginRequest = new AccountUserLoginRequest("19900000000", "password_placeholder",
				new IFeedBack() {

					@Override
					public void feedBack(NetResult netResult) {
						if (netResult.isSuccess()) {
							LoginModel loginModel = (LoginModel) netResult.getObject();
							if (loginModel != null) {
								token = loginModel.getData().getToken();
								userid = loginModel.getData().getUserId();
								getUserInfo();
							}
						} else {
							UHelper.showToast(netResult.getErrorMessage());
						}
					}
				});
		accountUserLoginRequest.doRequest();
	}

	/**
	 * Uses the current userid field value when the request is built, not when the response
	 * arrives.
	 */
	public void getUserInfo() {
		GetCurrentUserInfo request = new GetCurrentUserInfo(userid, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				// Failures are ignored here, unlike the login callbacks, which show a toast.
				if (netResult.isSuccess()) {
					LoginModel loginModel = (LoginModel) netResult.getObject();
					if (loginModel != null) {
						UserModel data = loginModel.getData();
						data.setToken(token);
					}
				}
			}
		});
		request.doRequest();
	}
}
