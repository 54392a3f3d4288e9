/*
 * Holds eight of the fields of PutOutProductsInfoList, with the same names and types, as a
 * Serializable bean with pass-through accessors and no logic. Copying between the two classes
 * needs no conversion, but nothing here performs it.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class YPutOutDetailInfo implements Serializable{
	/**
	 * Unset int fields read 0, and unset strings stay null.
	 */
	private int PutOutID;
	private String ProductNo;
	private String Color;
	private int NumberPackages;
	private int Quantity;
	/**
	 * Both timestamps are raw strings, so sorting or comparing them depends on the format the
	 * caller stores.
	 */
	private String InsertTime;
	private String LastChanged;
	private int AccountID;
	
	public int getPutOutID() {
		return PutOutID;
	}
	public void setPutOutID(int putOutID) {
		PutOutID = putOutID;
	}
	public String getProductNo() {
		return ProductNo;
	}
	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}
	public String getColor() {
		return Color;
	}
	public void setColor(String color) {
		Color = color;
	}
	public int getNumberPackages() {
		return NumberPackages;
	}
	public void setNumberPackages(int numberPackages) {
		NumberPackages = numberPackages;
	}
	public int getQuantity() {
		return Quantity;
	}
	public void setQuantity(int quantity) {
		Quantity = quantity;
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
	public int getAccountID() {
		return AccountID;
	}
	public void setAccountID(int accountID) {
		AccountID = accountID;
	}
	
	
}
