/*
 * Serializable summary of one order as listed inside CustomOrder: nine string fields and an int
 * OrderID. Every string getter turns a null field into an empty string, so display code can read
 * any field without a null check, while setters store values unchanged, including null. TotalPrice
 * and OrderStatus are strings here, whereas OrderDetailInfo keeps them as ints, so values cannot
 * be copied across without conversion.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;

public class Order1 implements Serializable {
    private String ProcurementType;
    private String Principal;
    private String CustomerNameNewStr;
    private String OrderStatus;
    private String OrderNumber;
    private String RealName;
    private String UserPhoto;
    private String OrderDate;
    /**
     * Kept as text, so no arithmetic or rounding happens in this class; a value such as 12.50
     * comes back exactly as it was set.
     */
    private String TotalPrice;
    /**
     * Primitive, so an unset OrderID reads as 0 rather than null.
     */
    private int OrderID;

    /**
     * Returns an empty string when the field is null; for example, after setProcurementType(null)
     * this yields "".
     */
    public String getProcurementType() {
        return ProcurementType == null ? "" : ProcurementType;
    }

    public void setProcurementType(String procurementType) {
        ProcurementType = procurementType;
    }

    public String getPrincipal() {
        return Principal == null ? "" : Principal;
    }

    public void setPrincipal(String principal) {
        this.Principal = principal;
    }


    public String getCustomerNameNewStr() {
        return CustomerNameNewStr == null ? "" : CustomerNameNewStr;
    }

    public void setCustomerNameNewStr(String customerNameNewStr) {
        this.CustomerNameNewStr = customerNameNewStr;
    }

    public String getOrderStatus() {
        return OrderStatus == null ? "" : OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public String getOrderNumber() {
        return OrderNumber == null ? "" : OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.OrderNumber = orderNumber;
    }

    public String getRealName() {
        return RealName == null ? "" : RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getUserPhoto() {
        return UserPhoto == null ? "" : UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.UserPhoto = userPhoto;
    }

    public String getOrderDate() {
        return OrderDate == null ? "" : OrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.OrderDate = orderDate;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        this.OrderID = orderID;
    }

    public String getTotalPrice() {
        return TotalPrice == null ? "" : TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.TotalPrice = totalPrice;
    }
}
