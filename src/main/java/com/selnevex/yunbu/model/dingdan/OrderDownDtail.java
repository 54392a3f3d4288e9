/*
 * Serializable line item of an order, listed in OrderDetailInfo's OrderProductList, with product
 * text fields, int Price, Count and OrderProductID, and a nested list of DownDetailInfo schedule
 * rows. String getters return an empty string for null and the schedule list getter returns a new
 * empty list for null, so these reads never yield null. Setters store their argument as given.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDownDtail implements Serializable {

    private String ProductName;
    /**
     * Price and Count are separate ints and no line total is computed here; a caller multiplying
     * them, for example 30 times 4 giving 120, must bear in mind that the product of two large
     * values can exceed the int range.
     */
    private int Price;
    private String Color;
    private String CurrencyUnit;
    private int OrderProductID;
    private String Note;
    private int Count;
    private String Specifications;
    private String Unit;
    private String ProductNumber;
    private List<DownDetailInfo> OrderProductsScheduleList;

    public List<DownDetailInfo> getOrderProductsScheduleList() {
        // A null schedule list gives a new empty list on each call, so items added to that result
        // are lost; setOrderProductsScheduleList is what actually stores a list.
        return OrderProductsScheduleList == null ?new ArrayList<>():OrderProductsScheduleList;
    }

    public void setOrderProductsScheduleList(List<DownDetailInfo> orderProductsScheduleList) {
        OrderProductsScheduleList = orderProductsScheduleList;
    }

    public String getColor() {
        return Color == null ? "" : Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getNote() {
        return Note == null ? "" : Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getProductNumber() {
        return ProductNumber == null ? "" : ProductNumber;
    }

    public void setProductNumber(String productNumber) {
        ProductNumber = productNumber;
    }

    public String getCurrencyUnit() {
        return CurrencyUnit == null ? "" : CurrencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        CurrencyUnit = currencyUnit;
    }

    public String getSpecifications() {
        return Specifications == null ? "" : Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public String getUnit() {
        return Unit == null ? "" : Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getProductName() {
        return ProductName == null ? "" : ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        this.Price = price;
    }

    public int getOrderProductID() {
        return OrderProductID;
    }

    public void setOrderProductID(int orderProductID) {
        this.OrderProductID = orderProductID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }
}
