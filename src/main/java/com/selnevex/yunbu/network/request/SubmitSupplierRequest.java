/*
 * Submits a supplier record as a form POST to /Supplier/SubmitSupplierData. The constructor keeps
 * eleven values and the callback, and toHttpRequestParams writes each value under a key identical
 * to its field name. The handler, with BaseModel as its parse class, reports a completed reply as
 * NetResult 200 carrying the object and a failed request as NetResult -1.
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

public class SubmitSupplierRequest extends HttpRequest {

	private IFeedBack iFeedBack;

	private int SupplierID;
	private String SupplierName;
	/**
	 * This holds a single int and is sent as one value under the SupplierTypeList key.
	 */
	private int SupplierTypeList;
	private String ResponsiblePerson;
	private String Tel;
	private int ProvinceID;
	private int CityID;
	private String Address;
	private String Remark;
	private String Fax;
	private String Email;

	/**
	 * In this parameter list Fax and Email sit between Tel and ProvinceID. That differs from their
	 * place in the field list and in SubmitCustomerDataRequest, so positional callers must follow
	 * this exact order.
	 */
	public SubmitSupplierRequest(int SupplierID, String SupplierName,
			int SupplierTypeList, String ResponsiblePerson, String Tel,
			String Fax, String Email, int ProvinceID, int CityID,
			String Address, String Remark, IFeedBack iFeedBack) {

		this.iFeedBack = iFeedBack;
		this.SupplierID = SupplierID;
		this.SupplierName = SupplierName;
		this.SupplierTypeList = SupplierTypeList;
		this.ResponsiblePerson = ResponsiblePerson;
		this.Tel = Tel;
		this.ProvinceID = ProvinceID;
		this.CityID = CityID;
		this.Address = Address;
		this.Remark = Remark;
		this.Fax = Fax;
		this.Email = Email;
	}

	@Override
	protected String toRequestURL() {
		return "/Supplier/SubmitSupplierData";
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
		params.put("SupplierID", SupplierID);
		params.put("SupplierName", SupplierName);
		params.put("SupplierTypeList", SupplierTypeList);
		params.put("ResponsiblePerson", ResponsiblePerson);
		params.put("Tel", Tel);
		params.put("ProvinceID", ProvinceID);
		params.put("CityID", CityID);
		params.put("Address", Address);
		params.put("Remark", Remark);
		params.put("Fax", Fax);
		params.put("Email", Email);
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
				return BaseModel.class;
			}

			@Override
			public void error(int statusCode, Header[] headers,
					String responseString) {
				// A code of -1 with no object lets callers tell a failed request apart from the
				// 200 used for a completed one.
				NetResult netResult = new NetResult(-1);
				iFeedBack.feedBack(netResult);
			}
		};
	}

}
