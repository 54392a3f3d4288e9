/*
 * Models one product line: its name, number, unit and colour, its quantity and package counts, a
 * DetectionResult code, bad quantity and bad package counts, and the put-in and product ids.
 * InventDetail holds a list of these. All four String getters return "" for a null field, so
 * callers never get null text from this class. The int fields read 0 when unset.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class ProductInfo implements Serializable{

    private String ProductName;
    private String Unit;
    private String Color;
    private int Quantity;
    private int NumberPackages;
    /**
     * Kept as a raw int. This class gives its values no meaning and does no range check.
     */
    private int DetectionResult;
    private int PutInID;
    private int ProductID;
    /**
     * BadCount and BadPackages are stored apart from Quantity and NumberPackages. Nothing here
     * checks that the bad counts stay within those totals.
     */
    private int BadCount;
    private int BadPackages;
    private String ProductNo;

    public String getProductNo() {
        return ProductNo==null?"":ProductNo;
    }

    public void setProductNo(String productNo) {
        ProductNo = productNo;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getNumberPackages() {
        return NumberPackages;
    }

    public void setNumberPackages(int numberPackages) {
        NumberPackages = numberPackages;
    }

    public int getDetectionResult() {
        return DetectionResult;
    }

    public void setDetectionResult(int detectionResult) {
        DetectionResult = detectionResult;
    }

    public int getPutInID() {
        return PutInID;
    }

    public void setPutInID(int putInID) {
        PutInID = putInID;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public String getUnit() {
        return Unit==null?"":Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getColor() {
        return Color==null?"":Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getProductName() {
        return ProductName==null?"":ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

}
