/*
 * Parses an account-list response: the code and message, plus a "data" array in which each element
 * becomes a Bean. Every value is read through the JSONUtil helpers, which print the error and
 * return null instead of throwing. So any Bean field, and the list itself, may be null. The Beans
 * are Serializable so the parsed list can be passed around as a whole.
 */
package com.selnevex.yunbu.network.request.register2.parsejson;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllAccountInfoResultJSONUtil extends JSONUtil implements Serializable {
	/**
	 * Reads "code" as an Integer, or null when it is absent or not numeric.
	 */
	public static Integer getCode(JSONObject json) {
		return getInteger(json, "code");
	}
	
	public static String getMsg(JSONObject json) {
		return getString(json, "msg");
	}
	
	/**
	 * Returns null when "data" is missing or is not an array, and an empty list for []. Otherwise
	 * it returns one Bean per element in array order, so a two-element array gives a list of size
	 * 2.
	 */
	public static ArrayList<Bean> getData(
    		JSONObject json) {
		
		JSONArray data = JSONUtil.getJSONArray(json, "data");
		ArrayList<Bean> ret = null;
		if (data != null) {
			ret = new ArrayList<Bean>();
			for (int i = 0; i < data.length(); i++) {

				// A non-object element makes getJSONObject return null. Every helper in the Bean
				// constructor then fails inside its own try and returns null, so that element
				// becomes a Bean with all fields null rather than being skipped.
				JSONObject item = getJSONObject(data, i);
				Bean b = new Bean(item);
				ret.add(b);

			}
			
		}
		return ret;
		
	}
	
	/**
	 * Flat holder for one account record, filled once by the constructor. A key that is absent or
	 * of the wrong type leaves its field null. Times are kept as the strings received, with no
	 * parsing.
	 */
	public static class Bean implements Serializable{
		/**
		 * Each key is read independently, so one bad key leaves only its own field null and does
		 * not stop the others.
		 */
		public Bean(JSONObject json) {
			AccountID = JSONUtil.getInteger(json, "AccountID");
			AccountName= JSONUtil.getString(json, "AccountName");
			InsertTime= JSONUtil.getString(json, "InsertTime");
			LastChanged= JSONUtil.getString(json, "LastChanged");
			Status= JSONUtil.getInteger(json, "Status");
			CompanyName= JSONUtil.getString(json, "CompanyName");
			StartTime= JSONUtil.getString(json, "StartTime");
			StartTimeStr= JSONUtil.getString(json, "StartTimeStr");
			ExpTime= JSONUtil.getString(json, "ExpTime");
			ExpTimeStr= JSONUtil.getString(json, "ExpTimeStr");
			// ShowWeb is a boxed Boolean that is null when the key is missing, so unboxing it to
			// boolean would throw.
			ShowWeb= JSONUtil.getBoolean(json, "ShowWeb");
			Logo= JSONUtil.getString(json, "Logo");
			Fax= JSONUtil.getString(json, "Fax");
			CompanyEnName= JSONUtil.getString(json, "CompanyEnName");
			Tel= JSONUtil.getString(json, "Tel");
			Email= JSONUtil.getString(json, "Email");
			Industry= JSONUtil.getString(json, "Industry");
			Approver= JSONUtil.getString(json, "Approver");
			ApproveDate= JSONUtil.getString(json, "ApproveDate");
			UserCount= JSONUtil.getInteger(json, "UserCount");
			ApproveStatus= JSONUtil.getInteger(json, "ApproveStatus");
			EnterpriseType= JSONUtil.getInteger(json, "EnterpriseType");
		}
		
		/**
		 * Case-sensitive substring test that is false whenever CompanyName is null. For example,
		 * name "North Trade" with s "Trade" gives indexOf 6, so true. An empty s matches any
		 * non-null name, because indexOf("") is 0. A null s throws NullPointerException once
		 * CompanyName is set.
		 */
		public boolean companNameHasSubString(String s) {
			boolean ret = false;
			if (this.CompanyName != null) {
				int place = this.CompanyName.indexOf(s);
				if (place > -1)
					ret = true;
			}
			return ret;
		}
		
		public Integer getAccountID() {
			return AccountID;
		}
		public void setAccountID(Integer accountID) {
			AccountID = accountID;
		}
		public String getAccountName() {
			return AccountName;
		}
		public void setAccountName(String accountName) {
			AccountName = accountName;
		}
		public String getInsertTime() {
			return InsertTime;
		}
		public void setInsertTime(String insertTime) {
			InsertTime = insertTime;
		}
		public String getLastChanged() {
			return LastChanged;
		}
		public void setLastChanged(String lastChanged) {
			LastChanged = lastChanged;
		}
		public Integer getStatus() {
			return Status;
		}
		public void setStatus(Integer status) {
			Status = status;
		}
		public String getCompanyName() {
			return CompanyName;
		}
		public void setCompanyName(String companyName) {
			CompanyName = companyName;
		}
		public String getStartTime() {
			return StartTime;
		}
		public void setStartTime(String startTime) {
			StartTime = startTime;
		}
		public String getStartTimeStr() {
			return StartTimeStr;
		}
		public void setStartTimeStr(String startTimeStr) {
			StartTimeStr = startTimeStr;
		}
		public String getExpTime() {
			return ExpTime;
		}
		public void setExpTime(String expTime) {
			ExpTime = expTime;
		}
		public String getExpTimeStr() {
			return ExpTimeStr;
		}
		public void setExpTimeStr(String expTimeStr) {
			ExpTimeStr = expTimeStr;
		}
		public Boolean getShowWeb() {
			return ShowWeb;
		}
		public void setShowWeb(Boolean showWeb) {
			ShowWeb = showWeb;
		}
		public String getLogo() {
			return Logo;
		}
		public void setLogo(String logo) {
			Logo = logo;
		}
		public String getFax() {
			return Fax;
		}
		public void setFax(String fax) {
			Fax = fax;
		}
		public String getCompanyEnName() {
			return CompanyEnName;
		}
		public void setCompanyEnName(String companyEnName) {
			CompanyEnName = companyEnName;
		}
		public String getTel() {
			return Tel;
		}
		public void setTel(String tel) {
			Tel = tel;
		}
		public String getEmail() {
			return Email;
		}
		public void setEmail(String email) {
			Email = email;
		}
		public String getIndustry() {
			return Industry;
		}
		public void setIndustry(String industry) {
			Industry = industry;
		}
		public String getApprover() {
			return Approver;
		}
		public void setApprover(String approver) {
			Approver = approver;
		}
		public String getApproveDate() {
			return ApproveDate;
		}
		public void setApproveDate(String approveDate) {
			ApproveDate = approveDate;
		}
		public Integer getUserCount() {
			return UserCount;
		}
		public void setUserCount(Integer userCount) {
			UserCount = userCount;
		}
		public Integer getApproveStatus() {
			return ApproveStatus;
		}
		public void setApproveStatus(Integer approveStatus) {
			ApproveStatus = approveStatus;
		}
		public Integer getEnterpriseType() {
			return EnterpriseType;
		}
		public void setEnterpriseType(Integer enterpriseType) {
			EnterpriseType = enterpriseType;
		}
		/**
		 * The fields are package-private, so classes in this package can read or set them directly
		 * as well as through the accessors.
		 */
		Integer AccountID;
		String AccountName;
		String InsertTime;
		String LastChanged;
		Integer Status;
		String CompanyName;
		String StartTime;
		String StartTimeStr;
		String ExpTime;
		String ExpTimeStr;
		Boolean ShowWeb;
		String Logo;
		String Fax;
		String CompanyEnName;
		String Tel;
		String Email;
		String Industry;
		String Approver;
		String ApproveDate;
		Integer UserCount;
		Integer ApproveStatus;
		Integer EnterpriseType;
		
	}
}
