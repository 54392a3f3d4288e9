/*
 * Models inventory status rows, and through the same class the list response that carries them:
 * the outer instance holds rows in data, while each row fills the product, warehouse and put-in
 * fields. Nothing here parses JSON or fills in defaults. Fields with absent keys keep Java
 * defaults, 0 for the ints and null for the strings, and the getters return those unchanged.
 */
package com.selnevex.yunbu.model.Inventor;

import com.selnevex.yunbu.base.BaseModel;

import java.util.List;

public class InventStatus extends BaseModel{

    /**
     * The element type is InventStatus itself, so a row object can carry its own nested data list.
     * That list stays null unless that level of the JSON includes one.
     */
    private List<InventStatus> data;

    private int Quantity;
    private int NumberPackages;
    private int ProductID;
    private int PutInID;
    private String ProductNo;
    private String ProductName;
    /**
     * Position and partition arrive as one combined string. InventStatusDetail carries the same
     * pair under the spelling PostionAndPartion.
     */
    private String PositionsAndPartition;
    private String ProductColor;
    private String WareHouseName;
    /**
     * The put-in type is stored twice, as text here and as a number in PutInTypeInt. Nothing in
     * this class keeps the two in step.
     */
    private String PutInType;
    private String PutInDate;
    private int PutInTypeInt;

    public List<InventStatus> getData() {
        return data;
    }

    public void setData(List<InventStatus> data) {
        this.data = data;
    }

    public String getPositionsAndPartition() {
        return PositionsAndPartition;
    }

    public void setPositionsAndPartition(String positionsAndPartition) {
        PositionsAndPartition = positionsAndPartition;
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

    public String getProductColor() {
        return ProductColor;
    }

    public void setProductColor(String productColor) {
        ProductColor = productColor;
    }

    public int getPutInTypeInt() {
        return PutInTypeInt;
    }

    public void setPutInTypeInt(int putInTypeInt) {
        PutInTypeInt = putInTypeInt;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getPutInType() {
        return PutInType;
    }

    public void setPutInType(String putInType) {
        PutInType = putInType;
    }

    public String getPutInDate() {
        return PutInDate;
    }

    public void setPutInDate(String putInDate) {
        PutInDate = putInDate;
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


}
