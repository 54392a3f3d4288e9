/*
 * Loads one sample by ID, adds the current user and account IDs taken from SessionManager, and
 * reads the raw reply as JSON itself. A "code" of 0 passes the original object on in a NetResult
 * with code 0. Any other code passes that code and the "msg" text, and the text is also shown as a
 * toast when non-empty. A transport error yields a NetResult with code -1, while an unreadable
 * reply yields null, so callers must handle both.
 */
package com.selnevex.yunbu.network.request;

import android.app.Activity;

import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

public class SampleGetSampleByIdRequest extends HttpRequest {

	private Activity						context;
	private  IFeedBack 						 iFeedBack;
	private int SampleID;
	public SampleGetSampleByIdRequest(Activity context,int SampleID,IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
		this.SampleID = SampleID;
		this.context=context;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Sample/GetSampleById";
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
		params.put("SampleID", this.SampleID);
		// These IDs are read when params are built, not at construction, so they belong to the
		// user in the session at send time. The session must hold a user with an account at that
		// point.
		params.put("UserId", SessionManager.getInstance().getUser().getUserId());
		params.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		System.out.println(params.toString());
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				String res=object.toString();
				System.out.println(res);
				try {
					JSONObject obj=new JSONObject(res);
					int code=obj.getInt("code");
					if(code==0){
						System.out.println(res);
						NetResult netResult= new NetResult<>(code);
						netResult.setObject(object);
						iFeedBack.feedBack(netResult);
					}else{
						// getString throws when "msg" is absent. That sends a non-zero code down
						// the catch path, so the callback receives null instead of a NetResult.
						String errorMsg=obj.getString("msg");
						NetResult netResult=new NetResult<>(code);
						netResult.setErrorMessage(errorMsg);
						if (errorMsg!=null&&!errorMsg.equals("")) {
							UHelper.showToast(errorMsg);
							
						}
						iFeedBack.feedBack(netResult);
					}
				} catch (Exception e) {
					iFeedBack.feedBack(null);
					e.printStackTrace();
				}
				
			}

			@Override
			public Class getParseClazz() {
				return null;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
