/*
 * Asks the storage endpoint for a QR code image URL, sending two fixed form values and no caller
 * input. The reply is parsed as QrData and handed to the IFeedBack in a NetResult with code 200.
 * On error the NetResult has code -1 and carries the raw response string as its error message.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class QrcodePicRequest extends HttpRequest {

	private  IFeedBack 						 feedBack;
	public QrcodePicRequest(IFeedBack feedBack) {
		this.feedBack=feedBack;
	}
	
	@Override
	protected String toRequestURL() {
		return "/Storage/GetQrcodeImgUrl";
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
		// Both values are constants, so every instance sends the same request body.
		params.put("CompanyName", "examplecorp");
		params.put("QrcodeLink", "m.app.example");
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {
	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock(){

			@Override
			public void complete(Object object) {
				NetResult netResult= new NetResult<>(200);
				netResult.setObject(object);
				feedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return QrData.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult= new NetResult<>(-1);
				netResult.setErrorMessage(responseString);
				feedBack.feedBack(netResult);
			}
		};
	}

}
