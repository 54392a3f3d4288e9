/*
 * Holds one product line of a put-out record as a plain mutable bean: twenty-one private fields,
 * each with a getter that returns it unchanged and a setter that overwrites it, with no
 * validation, defaults or cross-field logic. PutStorageDetail.PutStorageDetail2 keeps a list of
 * this type, so the values are read back through the getters after that detail is filled. Java
 * serialization needs every field's type to be serializable, and here each one is an int or a
 * String.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class PutOutProductsInfoList implements Serializable{
	
    /**
     * Int fields read 0 when never set, so 0 cannot be told apart from an unset value; String
     * fields stay null and their getters pass the null through.
     */
    private int ProductID;
    private int PutOutID;
    private String ProductNo;
    private String ProductName;
    private String Color;
    private int NumberPackages;
    private String Unit;
    private int Quantity;
    private int Status;
    /**
     * Both timestamps are kept as raw strings; nothing here parses or checks their format.
     */
    private String InsertTime;
    private String LastChanged;
    private int DetectionResult;
    private int BadCount;
    private int BadPackages;
    private int OutStatus;
    /**
     * The Prev counts are stored apart from NumberPackages and Quantity; no method copies one into
     * the other, so whoever fills the object sets each pair itself.
     */
    private int PrevNumberPackages;
    private int PrevQuantity;
    private int AccountID;
    /**
     * UnitNew and ColorNew sit beside Unit and Color with no link between them: setting one pair
     * leaves the other as it was.
     */
    private String UnitNew;
    private String ColorNew;
    private int ButtonOutStatus;
    
	/**
	 * Accessors follow the get/set-plus-field-name bean pattern that property-based JSON mappers
	 * look for, so renaming a method changes the property it maps.
	 */
	public int getProductID() {
		return ProductID;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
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
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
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
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public int getQuantity() {
		return Quantity;
	}
	public void setQuantity(int quantity) {
		Quantity = quantity;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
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
	public int getDetectionResult() {
		return DetectionResult;
	}
	public void setDetectionResult(int detectionResult) {
		DetectionResult = detectionResult;
	}
	public int getBadCount() {
		return BadCount;
	}
	public void setBadCount(int badCount) {
		BadCount = badCount;
	}
	public int getBadPackages() {
		return BadPackages;
	}
	public void setBadPackages(int badPackages) {
		BadPackages = badPackages;
	}
	public int getOutStatus() {
		return OutStatus;
	}
	public void setOutStatus(int outStatus) {
		OutStatus = outStatus;
	}
	public int getPrevNumberPackages() {
		return PrevNumberPackages;
	}
	public void setPrevNumberPackages(int prevNumberPackages) {
		PrevNumberPackages = prevNumberPackages;
	}
	public int getPrevQuantity() {
		return PrevQuantity;
	}
	public void setPrevQuantity(int prevQuantity) {
		PrevQuantity = prevQuantity;
	}
	public int getAccountID() {
		return AccountID;
	}
	public void setAccountID(int accountID) {
		AccountID = accountID;
	}
	public String getUnitNew() {
		return UnitNew;
	}
	public void setUnitNew(String unitNew) {
		UnitNew = unitNew;
	}
	public String getColorNew() {
		return ColorNew;
	}
	public void setColorNew(String colorNew) {
		ColorNew = colorNew;
	}
	public int getButtonOutStatus() {
		return ButtonOutStatus;
	}
	public void setButtonOutStatus(int buttonOutStatus) {
		ButtonOutStatus = buttonOutStatus;
	}
}
