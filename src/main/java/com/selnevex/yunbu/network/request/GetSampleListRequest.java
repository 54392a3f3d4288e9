package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleBaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * Params come from the session user, the search text as the sample name filter, and a map the
 * caller fills; the feedback may be set after construction.
 */
public class GetSampleListRequest extends HttpRequest {
	private IFeedBack iFeedBack;
	private String SearchContent;
	/**
	 * Shared by reference through the getter and setter, so entries added before the request is
	 * sent are included.
	 */
	private Map<String, Object> requestparams = new HashMap<>();

	public IFeedBack getiFeedBack() {
		return iFeedBack;
	}

	public void setiFeedBack(IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
	}

	public Map<String, Object> getRequestparams() {
		return requestparams;
	}

	public void setRequestparams(Map<String, Object> requestparams) {
		this.requestparams = requestparams;
	}

	/**
	 * Leaves iFeedBack null; setiFeedBack must be called before the response arrives.
	 */
	public GetSampleListRequest() {
	}

	public GetSampleListRequest(IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
		this.SearchContent = SearchContent;
	}

	public GetSampleListRequest(String SearchContent, IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
		this.SearchContent = SearchContent;
	}

	@Override
	protected String toRequestURL() {
		return "/Sample/GetSampleList__";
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
		// Put before the merge, so a "UserId" or "SampleName" entry in requestparams overrides the
		// session user's id or the search text. The session must hold a user when the params are
		// built.
		params.put("UserId", SessionManager.getInstance().getUser().getUserId());
		if (SearchContent != null) {
			params.put("SampleName", SearchContent);
		}
		params.putAll(getRequestparams());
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
				return SampleBaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers, String responseString) {
				NetResult netResult = new NetResult(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}
}
