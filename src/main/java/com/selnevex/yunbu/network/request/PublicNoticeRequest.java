/*
 * Submits a system notice (ID, content and top flag) as form fields and reads the raw reply itself
 * instead of relying on a parsed model. The reply text is read as JSON whose "code" field decides
 * the outcome. A code of 0 passes the original object on. Any other code passes that code with the
 * "msg" text and shows the text as a toast. Transport errors and unreadable replies both reach the
 * IFeedBack as null rather than as a NetResult.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

public class PublicNoticeRequest extends HttpRequest {

	private  IFeedBack 						 iFeedBack;
	private int NoticeID ;
	private String Content;
	private int IsTop ;
	public PublicNoticeRequest(int NoticeID,String Content,int IsTop,IFeedBack iFeedBack) {
		this.iFeedBack=iFeedBack;
		this.IsTop=IsTop;
		this.NoticeID=NoticeID;
		this.Content=Content;
	}
	
	@Override
	protected String toRequestURL() {
		return "/System/SubmitSystemNoticeData";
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
		params.put("NoticeID",NoticeID);
		params.put("Content", Content);
		params.put("IsTop", IsTop);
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
				try {
					JSONObject obj=new JSONObject(res);
					int code=obj.getInt("code");
					if(code==0){
						NetResult netResult= new NetResult<>(code);
						netResult.setObject(object);
						iFeedBack.feedBack(netResult);
					}else{
						String errorMsg=obj.getString("msg");
						NetResult netResult=new NetResult<>(code);
						netResult.setErrorMessage(errorMsg);
						if (errorMsg!=null&&!errorMsg.equals("")) {
							UHelper.showToast(errorMsg);		
						}
						iFeedBack.feedBack(netResult);
					}
				} catch (Exception e) {
					// Catches non-JSON text and a missing "code" or "msg" key. An exception thrown
					// by the callback itself also lands here, so the callback may then be called a
					// second time, with null.
					iFeedBack.feedBack(null);
					e.printStackTrace();
				}
				
			}

			// No model class is named because complete treats the object only through toString.
			@Override
			public Class getParseClazz() {
				return null;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				iFeedBack.feedBack(null);
			}
		};
	}

}
