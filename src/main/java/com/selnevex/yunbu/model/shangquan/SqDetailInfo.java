/*
 * Holds one serializable record of a listing's detail values as private fields, each with a getter
 * and a setter, so the object is filled field by field and then read back. Every String getter,
 * the list getter and the array getter replace null with an empty value, so readers can use the
 * result without a null check. The int fields read 0 until set, and the PublishUserInfo reference
 * reads null. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Adding, renaming or retyping any field therefore makes earlier serialized instances
 * unreadable.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SqDetailInfo implements Serializable{
	private String UserHeadImg;
	private int UserId;
	private int BuyQuanity;
	private int Collected;
	private int Count;
	private String UnitPrice;
	private String Description;
	private String SellStatus;
	private String EndDate;
	/**
	 * The field shares its type's name. Java reads the name as the field in expressions and as the
	 * type in declarations, so the two coexist. The getter has no null fallback and returns null
	 * until set.
	 */
	private PublishUserInfo PublishUserInfo;
	private String InsertDate;
	private String DetailLogCompany;
	private String LastestDate;
	private String IsLongTerm;
	/**
	 * The getter never returns this field when it is null or empty, so callers always receive at
	 * least one element.
	 */
	private String[] PicSrc;
	/**
	 * This starts as an empty string, but setIntroduction(null) still stores null, which is why
	 * getIntroduction keeps its own null check; Production below behaves the same way.
	 */
	private String Introduction="";
	private String Production="";
	/**
	 * The stored list is handed out by reference when present, so edits made through the getter
	 * change this object.
	 */
	private List<SqDetailParam> ExtensionOrSampleFields;
	private int EnterpriseType;
	public int getSiteIndenty() {
		return SiteIndenty;
	}

	public void setSiteIndenty(int siteIndenty) {
		SiteIndenty = siteIndenty;
	}

	/**
	 * Declaring the field after its accessors is legal in Java. It reads 0 until setSiteIndenty
	 * runs.
	 */
	private int SiteIndenty;

	public String getProduction() {
		// Returning "" here lets callers concatenate or call methods on the result even after an
		// explicit setProduction(null).
		if (Production==null) {
			return "";
		}
		return Production;
	}

	public void setProduction(String production) {
		Production = production;
	}

	public int getEnterpriseType() {
		return EnterpriseType;
	}

	public void setEnterpriseType(int enterpriseType) {
		EnterpriseType = enterpriseType;
	}

	public String getIntroduction() {
		if (Introduction==null) {
			return "";
		}
		return Introduction;
	}

	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}

	public PublishUserInfo getPublishUserInfo() {
		return PublishUserInfo;
	}

	public void setPublishUserInfo(PublishUserInfo publishUserInfo) {
		PublishUserInfo = publishUserInfo;
	}

	public String getUserHeadImg() {
		if (UserHeadImg==null) {
			return "";
		}
		return UserHeadImg;
	}

	public void setUserHeadImg(String userHeadImg) {
		UserHeadImg = userHeadImg;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public int getBuyQuanity() {
		return BuyQuanity;
	}

	public void setBuyQuanity(int buyQuanity) {
		BuyQuanity = buyQuanity;
	}

	public int getCollected() {
		return Collected;
	}

	public void setCollected(int collected) {
		Collected = collected;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public String getUnitPrice() {
		if (UnitPrice==null) {
			return "";
		}
		return UnitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}

	public String getDescription() {
		if (Description==null) {
			return "";
		}
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getSellStatus() {
		if (SellStatus==null) {
			return "";
		}
		return SellStatus;
	}

	public void setSellStatus(String sellStatus) {
		SellStatus = sellStatus;
	}

	public String getEndDate() {
		if (EndDate==null) {
			return "";
		}
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getInsertDate() {
		if (InsertDate==null) {
			return "";
		}
		return InsertDate;
	}

	public void setInsertDate(String insertDate) {
		InsertDate = insertDate;
	}

	public String getDetailLogCompany() {
		if (DetailLogCompany==null) {
			return "";
		}
		return DetailLogCompany;
	}

	public void setDetailLogCompany(String detailLogCompany) {
		DetailLogCompany = detailLogCompany;
	}

	public String getLastestDate() {
		if (LastestDate==null) {
			return "";
		}
		return LastestDate;
	}

	public void setLastestDate(String lastestDate) {
		LastestDate = lastestDate;
	}

	/**
	 * IsLongTerm is a String here but an int in SqDetaile, so moving a value between the two needs
	 * an explicit parse or format.
	 */
	public String getIsLongTerm() {
		if (IsLongTerm==null) {
			return "";
		}
		return IsLongTerm;
	}

	public void setIsLongTerm(String isLongTerm) {
		IsLongTerm = isLongTerm;
	}

	public List<SqDetailParam> getExtensionOrSampleFields() {
		// When the field is null, a new empty list is returned that the object does not keep, so
		// items added to it are lost. Once a list is set, that same instance comes back.
		if (ExtensionOrSampleFields==null) {
			return new ArrayList<SqDetailParam>();
		}
		return ExtensionOrSampleFields;
	}

	public void setExtensionOrSampleFields(
			List<SqDetailParam> extensionOrSampleFields) {
		ExtensionOrSampleFields = extensionOrSampleFields;
	}

	public String[] getPicSrc() {
		// Both null and a zero-length array give a one-element array holding "". For example,
		// after setPicSrc(new String[0]) the result has length 1, so reading index 0 yields ""
		// instead of throwing ArrayIndexOutOfBoundsException. A non-empty array is returned as
		// stored, not copied.
		if (PicSrc==null||PicSrc.length == 0) {
			return new String[]{""};
		}
		return PicSrc;
	}

	public void setPicSrc(String[] picSrc) {
		PicSrc = picSrc;
	}

	

}
