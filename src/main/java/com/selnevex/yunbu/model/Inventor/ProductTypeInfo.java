/*
 * Models one product row: ids, number, name, colour, unit, quantity, package count, status and
 * timestamps, supplier and put-in date, detection and bad counts, and an account id. ProductType
 * holds a list of these. It also keeps UnitNew and ColorNew beside Unit and Color, and an isselect
 * flag that no parsing shown here sets. Getters return values exactly as stored, so absent strings
 * are null and absent ints are 0, unlike ProductInfo, which maps null strings to "".
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class ProductTypeInfo implements Serializable{

    private int ProductID;
    private int PutInID;
    private String ProductNo;
    private String ProductName;
    private String Color;
    private int NumberPackages;
    private String Unit;
    private int Quantity;
    /**
     * Status is a raw int with no validation. This class defines no meaning for its values.
     */
    private int Status;
    /**
     * InsertTime and LastChanged are plain strings. No date parsing or format check happens here.
     */
    private String InsertTime;
    private String LastChanged;

    private String SupplierName;
    private String PutInDate;

    /**
     * UnitNew and ColorNew are separate from Unit and Color. Setting one pair never changes the
     * other, and no getter falls back from one to the other.
     */
    private String UnitNew;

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

    private String ColorNew;

    private int DetectionResult;
    private int BadCount;
    private int BadPackages;
    private int AccountID;
    /**
     * Starts false on every new instance and changes only through setIsselect. Nothing in this
     * class ties it to the other fields.
     */
    private boolean isselect;

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }


    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public int getPutInID() {
        return PutInID;
    }

    public void setPutInID(int putInID) {
        PutInID = putInID;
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


    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        this.SupplierName = supplierName;
    }

    public String getPutInDate() {
        return PutInDate;
    }

    public void setPutInDate(String putInDate) {
        this.PutInDate = putInDate;
    }
}
