/*
 * Holds one supplier's contact, location and status data as a serializable record, with a plain
 * getter and setter per field. There is no null handling: unset Strings read null and unset ints
 * read 0, so 0 cannot be told apart from an id that was never set. SupplierListModle collects
 * these records under a letter string.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class SupplierInfoListModle implements Serializable{
	private int SupplierTypeID;
	private String ResponsiblePerson;
	private int AccountID;	
	private int Status;	
	private String Address;
	private int ProvinceID;
	private int UserID;
	/**
	 * A second name string stored separately from SupplierName. Nothing in this class derives one
	 * from the other, so each must be set on its own.
	 */
	private String SupplierNamePy;
	private int EmailStatus;
	private String Tel;
	private String LastChanged;
	private String Email;
	private int CreatorID;
	private String Remark;
	private String SupplierName;
	private String Fax;
	private int SupplierID;
	private int CityID;
	private String InsertTime;
	private char firstLetter;
	public char getFirstLetter() {
		return firstLetter;
	}
	public void setFirstLetter(char firstLetter) {
		this.firstLetter = firstLetter;
	}
	public int getCityID() {
		return CityID;
	}
	public void setCityID(int cityID) {
		CityID = cityID;
	}
	public String getInsertTime() {
		return InsertTime;
	}
	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}
	public int getSupplierTypeID() {
		return SupplierTypeID;
	}
	public void setSupplierTypeID(int supplierTypeID) {
		SupplierTypeID = supplierTypeID;
	}
	public String getResponsiblePerson() {
		return ResponsiblePerson;
	}
	public void setResponsiblePerson(String responsiblePerson) {
		ResponsiblePerson = responsiblePerson;
	}
	public int getAccountID() {
		return AccountID;
	}
	public void setAccountID(int accountID) {
		AccountID = accountID;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public int getProvinceID() {
		return ProvinceID;
	}
	public void setProvinceID(int provinceID) {
		ProvinceID = provinceID;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public String getSupplierNamePy() {
		return SupplierNamePy;
	}
	public void setSupplierNamePy(String supplierNamePy) {
		SupplierNamePy = supplierNamePy;
	}
	public int getEmailStatus() {
		return EmailStatus;
	}
	public void setEmailStatus(int emailStatus) {
		EmailStatus = emailStatus;
	}
	public String getTel() {
		return Tel;
	}
	public void setTel(String tel) {
		Tel = tel;
	}
	public String getLastChanged() {
		return LastChanged;
	}
	public void setLastChanged(String lastChanged) {
		LastChanged = lastChanged;
	}
	public String getEmail() {
		return Email;
	}
	/**
	 * Like every setter here, it stores its argument as given, null included, with no format
	 * check.
	 */
	public void setEmail(String email) {
		Email = email;
	}
	public int getCreatorID() {
		return CreatorID;
	}
	public void setCreatorID(int creatorID) {
		CreatorID = creatorID;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getSupplierName() {
		return SupplierName;
	}
	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	public int getSupplierID() {
		return SupplierID;
	}
	public void setSupplierID(int supplierID) {
		SupplierID = supplierID;
	}
	
}
