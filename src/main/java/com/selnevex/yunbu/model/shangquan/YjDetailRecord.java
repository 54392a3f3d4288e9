/*
 * Serializable record of one entry in YjDetail's resultBuy list, holding four int ids and a
 * company name. Only getCompnayName guards against null, returning ""; the ints read 0 until set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class YjDetailRecord implements Serializable {
	private int ReferID;
	private int InquiryReferID;
	private int TaInquiryID;
	private int ReferType;
	/**
	 * Same field name as in SqDetaile, but here the getter is null-safe, so code that reads both
	 * types cannot assume the same behavior.
	 */
	private String CompnayName;
	public int getReferID() {
		return ReferID;
	}
	public void setReferID(int referID) {
		ReferID = referID;
	}
	public int getInquiryReferID() {
		return InquiryReferID;
	}
	public void setInquiryReferID(int inquiryReferID) {
		InquiryReferID = inquiryReferID;
	}
	public int getTaInquiryID() {
		return TaInquiryID;
	}
	public void setTaInquiryID(int taInquiryID) {
		TaInquiryID = taInquiryID;
	}
	public int getReferType() {
		return ReferType;
	}
	public void setReferType(int referType) {
		ReferType = referType;
	}
	public String getCompnayName() {
		if (CompnayName==null) {
			return "";
		}
		return CompnayName;
	}
	public void setCompnayName(String compnayName) {
		CompnayName = compnayName;
	}

}
