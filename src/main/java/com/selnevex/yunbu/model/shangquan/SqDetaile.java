/*
 * Carries one serializable list entry made of plain fields, each with a getter and a setter and no
 * logic of its own. Unlike SqDetailInfo, none of its getters replace null. A String field that was
 * never set reads null, ints read 0 and the boolean reads false. It is the element type of the
 * list held by SqRzDetailList.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class SqDetaile implements Serializable{
	private int SelectedCollected;
	private int CollectedCount;
	private String BuyUnits;
	private int SourceType;
	private String Number;
	private int BusinessCircleStatus;
	/**
	 * The field and its accessors share the spelling CompnayName. Serialization records the field
	 * name, so renaming only the field changes the stored form but not the bean property.
	 */
	private String CompnayName;
	private String InserTime;
	private int BuyOrSaleCount;
	private String Content;
	private int IsMySelf;
	private int EnterpriseType;
	/**
	 * The getter is named isIsNegotiable, and JavaBeans introspection strips the is prefix, so the
	 * property is reported as isNegotiable, which matches setIsNegotiable.
	 */
	private boolean IsNegotiable;
	private String ImgUrl;
	private String CreateUserName;
	private int RecieveUserId;
	private String SellStatus;
	/**
	 * An int here, while SqDetailInfo stores IsLongTerm as a String.
	 */
	private int IsLongTerm;
	private String BuyIdOrSellId;
	/**
	 * Accountid is a String here, while SupplierInfoListModle and YjDetailInfo hold AccountID as
	 * an int, so comparing them needs a conversion.
	 */
	private String Accountid;
	public int getBuyOrSaleCount() {
		return BuyOrSaleCount;
	}
	public void setBuyOrSaleCount(int buyOrSaleCount) {
		BuyOrSaleCount = buyOrSaleCount;
	}
	public String getInserTime() {
		// This may return null, so callers that format the time must check first.
		return InserTime;
	}
	public void setInserTime(String inserTime) {
		InserTime = inserTime;
	}
	public String getCompnayName() {
		return CompnayName;
	}
	public void setCompnayName(String compnayName) {
		CompnayName = compnayName;
	}
	public int getBusinessCircleStatus() {
		return BusinessCircleStatus;
	}
	public void setBusinessCircleStatus(int businessCircleStatus) {
		BusinessCircleStatus = businessCircleStatus;
	}
	public String getNumber() {
		return Number;
	}
	public void setNumber(String number) {
		Number = number;
	}
	public int getSourceType() {
		return SourceType;
	}
	public void setSourceType(int sourceType) {
		SourceType = sourceType;
	}
	public String getBuyUnits() {
		return BuyUnits;
	}
	public void setBuyUnits(String buyUnits) {
		BuyUnits = buyUnits;
	}
	public int getCollectedCount() {
		return CollectedCount;
	}
	public void setCollectedCount(int collectedCount) {
		CollectedCount = collectedCount;
	}
	public int getSelectedCollected() {
		return SelectedCollected;
	}
	public void setSelectedCollected(int selectedCollected) {
		SelectedCollected = selectedCollected;
	}
	public String getAccountid() {
		return Accountid;
	}
	public void setAccountid(String accountid) {
		Accountid = accountid;
	}
	public String getBuyIdOrSellId() {
		return BuyIdOrSellId;
	}
	public void setBuyIdOrSellId(String buyIdOrSellId) {
		BuyIdOrSellId = buyIdOrSellId;
	}
	public int getIsLongTerm() {
		return IsLongTerm;
	}
	public void setIsLongTerm(int isLongTerm) {
		IsLongTerm = isLongTerm;
	}
	public String getSellStatus() {
		return SellStatus;
	}
	public void setSellStatus(String sellStatus) {
		SellStatus = sellStatus;
	}
	public int getRecieveUserId() {
		return RecieveUserId;
	}
	public void setRecieveUserId(int recieveUserId) {
		RecieveUserId = recieveUserId;
	}
	public String getCreateUserName() {
		return CreateUserName;
	}
	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public boolean isIsNegotiable() {
		return IsNegotiable;
	}
	public void setIsNegotiable(boolean isNegotiable) {
		IsNegotiable = isNegotiable;
	}
	public int getEnterpriseType() {
		return EnterpriseType;
	}
	public void setEnterpriseType(int enterpriseType) {
		EnterpriseType = enterpriseType;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public int getIsMySelf() {
		return IsMySelf;
	}
	public void setIsMySelf(int isMySelf) {
		IsMySelf = isMySelf;
	}
	
}
