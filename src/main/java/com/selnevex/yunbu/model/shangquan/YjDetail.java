/*
 * Combines a header of strings, one YjDetailInfo and two lists, YjDetailRecord entries and
 * YjDetailSample entries, into one serializable detail result. String getters turn null into "".
 * List getters return a fresh empty list when nothing was set, so callers can loop without null
 * checks. getInfo has no such fallback and can return null.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YjDetail implements Serializable {
	/**
	 * This is the only field here that starts in lower case. Serialization records field names, so
	 * renaming it changes the stored form.
	 */
	private String insertTime;
	private String UserCompany;

	public String getUserCompany() {
		if (UserCompany==null) {
			return "";
		}
		return UserCompany;
	}

	public void setUserCompany(String userCompany) {
		UserCompany = userCompany;
	}

	public String getToUserName() {
		if (ToUserName == null) {
			return "";
		}
		return ToUserName;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	/**
	 * Declared below its accessors, which is legal. getToUserName still guards it against null.
	 */
	private String ToUserName;
	private YjDetailInfo info;
	private List<YjDetailRecord> resultBuy;
	private List<YjDetailSample> resultSample;

	public String getInsertTime() {
		if (insertTime == null) {
			return "";
		}
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public YjDetailInfo getInfo() {
		return info;
	}

	public void setInfo(YjDetailInfo info) {
		this.info = info;
	}

	public List<YjDetailRecord> getResultBuy() {
		// The fresh empty list is not stored, so anything added to it is lost. A list that was set
		// is returned as the same instance.
		if (resultBuy == null) {
			return new ArrayList<YjDetailRecord>();
		}
		return resultBuy;
	}

	public void setResultBuy(List<YjDetailRecord> resultBuy) {
		this.resultBuy = resultBuy;
	}

	public List<YjDetailSample> getResultSample() {
		if (resultSample == null) {
			return new ArrayList<YjDetailSample>();
		}
		return resultSample;
	}

	public void setResultSample(List<YjDetailSample> resultSample) {
		this.resultSample = resultSample;
	}

}
