/*
 * Serializable record of one XjInfo entry: text fields, user and inquiry ids, a status number and
 * a selection flag. Every String getter returns "" in place of null, so display code can use the
 * result directly. Ints read 0 and the flag reads false until set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class XjInfo implements Serializable {
	private String Title;
	private int BusinessCircleStatus;
	private String  Content;
	private int TaInquiryID;
	/**
	 * The field name isSelect starts in lower case, and its accessors isSelect and setSelect form
	 * the JavaBeans property select.
	 */
	private boolean isSelect;
	public int getTaInquiryID() {
		return TaInquiryID;
	}
	public void setTaInquiryID(int taInquiryID) {
		TaInquiryID = taInquiryID;
	}
	/**
	 * Fields declared after the TaInquiryID accessors behave exactly as if they were declared at
	 * the top.
	 */
	private String InsertTime;
	private String   ToCompany;
	private String ToUserEmail;
	/**
	 * Description1 and Description2 are independent strings, and each getter falls back to "" on
	 * its own.
	 */
	private String  Description1;	
	private String  Description2;
	private int ToUserID;
	public String getToUserEmail() {
		if (ToUserEmail==null) {
			return "";
		}
		return ToUserEmail;
	}
	public void setToUserEmail(String toUserEmail) {
		ToUserEmail = toUserEmail;
	}
	public int getToUserID() {
		return ToUserID;
	}
	public void setToUserID(int toUserID) {
		ToUserID = toUserID;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		// The parameter shadows the field of the same name. The this. prefix is what makes the
		// assignment reach the field; without it the parameter would be assigned to itself.
		this.isSelect = isSelect;
	}

	public int getBusinessCircleStatus() {
		return BusinessCircleStatus;
	}
	public void setBusinessCircleStatus(int businessCircleStatus) {
		BusinessCircleStatus = businessCircleStatus;
	}
	public String getInsertTime() {
		if (InsertTime==null) {
			return "";
		}
		return InsertTime;
	}
	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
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
	public String getTitle() {
		if (Title==null) {
			return "";
		}
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getDescription1() {
		if (Description1==null) {
			return "";
		}
		return Description1;
	}
	public void setDescription1(String description1) {
		Description1 = description1;
	}
	public String getDescription2() {
		if (Description2==null) {
			return "";
		}
		return Description2;
	}
	public void setDescription2(String description2) {
		Description2 = description2;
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

}
