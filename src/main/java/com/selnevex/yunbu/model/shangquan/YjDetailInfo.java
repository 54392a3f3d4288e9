/*
 * Holds the header fields of a detail entry: ten int ids and status numbers and six strings, each
 * with a getter and a setter. Every String getter substitutes "" for null. The int getters return
 * 0 for anything never set, so a stored 0 looks the same as an unset value.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class YjDetailInfo implements Serializable {
	private int AccountID;
	private int InquiryType;
	/**
	 * IsRead is kept as an int rather than a boolean, and the setter accepts any value without a
	 * range check.
	 */
	private int IsRead;
	private int ReferID;
	private int SendStatus;
	private int SendType;
	private int Status;
	private int TaInquiryID;
	private int ToUserID;
	private int UserID;
	/**
	 * This field is separate from YjDetail's insertTime, so setting one does not update the other.
	 */
	private String InsertTime;
	private String LastChanged;
	private String Content;
	private String Title;
	private String ToCompany;
	private String ToUserEmail;
	public int getAccountID() {
		return AccountID;
	}
	public void setAccountID(int accountID) {
		AccountID = accountID;
	}
	public int getInquiryType() {
		return InquiryType;
	}
	public void setInquiryType(int inquiryType) {
		InquiryType = inquiryType;
	}
	public int getIsRead() {
		return IsRead;
	}
	public void setIsRead(int isRead) {
		IsRead = isRead;
	}
	public int getReferID() {
		return ReferID;
	}
	public void setReferID(int referID) {
		ReferID = referID;
	}
	public int getSendStatus() {
		return SendStatus;
	}
	public void setSendStatus(int sendStatus) {
		SendStatus = sendStatus;
	}
	public int getSendType() {
		return SendType;
	}
	public void setSendType(int sendType) {
		SendType = sendType;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public int getTaInquiryID() {
		return TaInquiryID;
	}
	public void setTaInquiryID(int taInquiryID) {
		TaInquiryID = taInquiryID;
	}
	public int getToUserID() {
		return ToUserID;
	}
	public void setToUserID(int toUserID) {
		ToUserID = toUserID;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public String getInsertTime() {
		// Returning "" keeps callers that concatenate or parse the time from failing on a missing
		// value.
		if (InsertTime==null) {
			return "";
		}
		return InsertTime;
	}
	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}
	public String getLastChanged() {
		if (LastChanged==null) {
			return "";
		}
		return LastChanged;
	}
	public void setLastChanged(String lastChanged) {
		LastChanged = lastChanged;
	}
	public String getContent() {
		if (Content==null) {
			return "";
		}
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getTitle() {
		if (Title==null) {
			return "";
		}
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getToCompany() {
		if (ToCompany==null) {
			return "";
		}
		return ToCompany;
	}
	public void setToCompany(String toCompany) {
		ToCompany = toCompany;
	}
	public String getToUserEmail() {
		if (ToUserEmail==null) {
			return "";
		}
		return ToUserEmail;
	}
	public void setToUserEmail(String toUserEmail) {
		ToUserEmail = toUserEmail;
	}
}
