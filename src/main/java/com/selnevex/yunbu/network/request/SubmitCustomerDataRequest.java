/*
 * Submits a customer record as a form POST to /Customer/SubmitCustomerData, the same path
 * SubmitCustomer uses but with the full set of fields. The constructor stores twelve values plus
 * the callback. toHttpRequestParams maps each value to a key spelled exactly like its field, and
 * the handler, which names BaseModel as the parse class, passes any completed reply on in a
 * NetResult with code 200.
 */
package com.selnevex.yunbu.network.request;

import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.network.CompleteObjectBlock;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.HttpResponse;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public class SubmitCustomerDataRequest extends HttpRequest {

	private IFeedBack iFeedBack;
	private int CustomerID;
	private String CompanyName;
	private int CustomerTypeID;
	private String ResponsiblePerson;
	private String Tel;
	private int ProvinceID;
	private int CityID;
	private String Address;
	private String RequirementType;
	private String Remark;
	private String Email;
	private String Fax;

	/**
	 * Parameter order differs from SubmitSupplierRequest: here Email and Fax come last, after
	 * Remark. Callers copying argument lists between the two must reorder them.
	 */
	public SubmitCustomerDataRequest(int CustomerID, String CompanyName,
			int CustomerTypeID, String ResponsiblePerson, String Tel,
			int ProvinceID, int CityID, String Address,
			String RequirementType, String Remark, String Email, String Fax, IFeedBack iFeedBack) {
		this.iFeedBack = iFeedBack;
		this.CustomerID = CustomerID;
		this.CompanyName = CompanyName;
		this.CustomerTypeID = CustomerTypeID;
		this.ResponsiblePerson = ResponsiblePerson;
		this.Tel = Tel;
		this.ProvinceID = ProvinceID;
		this.CityID = CityID;
		this.Address = Address;
		this.RequirementType = RequirementType;
		this.Remark = Remark;
		this.Email = Email;
		this.Fax = Fax;
	}

	@Override
	protected String toRequestURL() {
		return "/Customer/SubmitCustomerData";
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
		// Keys must match the server's field names exactly. Int fields are put boxed, and strings
		// go in as given, including null.
		params.put("CustomerID", CustomerID);
		params.put("CompanyName", CompanyName);
		params.put("CustomerTypeID", CustomerTypeID);
		params.put("ResponsiblePerson",ResponsiblePerson);
		params.put("Tel", Tel);
		params.put("ProvinceID", ProvinceID);
		params.put("CityID", CityID);
		params.put("Address", Address);
		params.put("RequirementType", RequirementType);
		params.put("Remark", Remark);
		params.put("Email", Email);
		params.put("Fax", Fax);
	}

	@Override
	protected void toHttpRequestHeader(Map<String, String> header) {

	}

	@Override
	protected HttpResponse jsonResponseHandler() {
		return new CompleteObjectBlock() {

			@Override
			public void complete(Object object) {

				// The result wraps the received object unchanged, under a fixed code of 200 set by
				// the client rather than read from the response.
				NetResult netResult = new NetResult(200);
				netResult.setObject(object);
				iFeedBack.feedBack(netResult);
			}

			@Override
			public Class getParseClazz() {
				return BaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers,
					String responseString) {
				NetResult netResult = new NetResult(200);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
