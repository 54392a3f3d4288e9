/*
 * Holds one record's text and numeric fields as a plain serializable bean, with a getter and
 * setter per field. Every String getter turns a null field into an empty string, so callers can
 * use the result in string operations without null checks. The int fields have no such guard and
 * read 0 until a setter runs.
 */
package com.selnevex.yunbu.model.hydl;

import java.io.Serializable;

public class HydlDetailInfo implements Serializable{
	private String InsertTime;
	private String LastChanged;
	private String UserName;
	private String UserHeadImg;
	private String Tel;
	private String Linker;
	private String CompanyName;
	/**
	 * The three int fields carry no null state, so an unset value reads as 0 and cannot be told
	 * apart from a stored 0.
	 */
	private int Status;
	private int ForwarderID;
	private int AccountID;
	public String getInsertTime() {
		return InsertTime == null ? "" : InsertTime;
}
	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
}
	public String getLastChanged() {
		return LastChanged == null ? "" : LastChanged;
}
	public void setLastChanged(String lastChanged) {
		LastChanged = lastChanged;
}
	public String getUserName() {
		return UserName == null ? "" : UserName;
}
	public void setUserName(String userName) {
		UserName = userName;
}
	public String getUserHeadImg() {
		return UserHeadImg == null ? "" : UserHeadImg;
}
	public void setUserHeadImg(String userHeadImg) {
		UserHeadImg = userHeadImg;
}
	public String getTel() {
		return Tel == null ? "" : Tel;
}
	public void setTel(String tel) {
		Tel = tel;
}
	public String getLinker() {
		return Linker == null ? "" : Linker;
}
	public void setLinker(String linker) {
		Linker = linker;
}
	public String getCompanyName() {
		return CompanyName == null ? "" : CompanyName;
}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
}
	public int getStatus() {
		return Status;
}
	public void setStatus(int status) {
		Status = status;
}
	public int getForwarderID() {
		return ForwarderID;
}
	public void setForwarderID(int forwarderID) {
		ForwarderID = forwarderID;
}
	public int getAccountID() {
		return AccountID;
}
	public void setAccountID(int accountID) {
		AccountID = accountID;
}
	

}
