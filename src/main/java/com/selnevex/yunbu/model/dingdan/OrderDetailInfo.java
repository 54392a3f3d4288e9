/*
 * Serializable full view of a single order: customer, person and address strings, numeric ids,
 * type, status and total, and three nested lists for payments (OrderUpDtail), products
 * (OrderDownDtail) and related entries (OrderRelateInfo). Each OrderDownDtail in turn carries its
 * own DownDetailInfo schedule list, so the object forms a three-level tree. String getters and
 * list getters never return null: strings fall back to an empty string and lists to a new empty
 * ArrayList. Setters store whatever they receive, null included.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfo implements Serializable {

    private String CustomerNameNewStr;
    private String OrderNumber;
    private String Principal;
    private String RealName;
    private String UserPhoto;
    private String OrderDate;
    private String OrderDateStr;
    private String Consignee;
    private String ContactInfo;
    private String Remark;
    private int OrderID;
    /**
     * TotalPrice is an int here, while Order1 stores its TotalPrice as a string; nothing in this
     * class converts between the two.
     */
    private int TotalPrice;
    private int OrderType;
    /**
     * OrderStatus and OrderType are plain ints with no checked range, and an unset value reads as
     * 0.
     */
    private int OrderStatus;
    private int CustomerID;
    private String DelivertAddress;
    private List<OrderUpDtail> OrderPaymentList;
    private List<OrderDownDtail> OrderProductList;
    private List<OrderRelateInfo> OrderRelatedList;

    public List<OrderRelateInfo> getOrderRelatedList() {
        // When OrderRelatedList is null, a new empty list is built on every call, so two calls
        // return different objects and items added to either are discarded; call
        // setOrderRelatedList to keep them.
        return OrderRelatedList ==null?new ArrayList<>():OrderRelatedList;
    }

    public void setOrderRelatedList(List<OrderRelateInfo> orderRelatedList) {
        OrderRelatedList = orderRelatedList;
    }

    public List<OrderDownDtail> getOrderProductList() {
        // Same null fallback as the related list: iterating is safe on a fresh object, but only
        // the setter makes additions stick.
        return OrderProductList == null ? new ArrayList<>() : OrderProductList;
    }

    public void setOrderProductList(List<OrderDownDtail> orderProductList) {
        OrderProductList = orderProductList;
    }

    public List<OrderUpDtail> getOrderPaymentList() {
        // Returns the stored payment list itself when one is set, so changes made through it are
        // seen by later calls.
        return OrderPaymentList == null ? new ArrayList<>() : OrderPaymentList;
    }

    public void setOrderPaymentList(List<OrderUpDtail> orderPaymentList) {
        OrderPaymentList = orderPaymentList;
    }

    public String getDelivertAddress() {
        return DelivertAddress == null ? "" : DelivertAddress;
    }

    public void setDelivertAddress(String delivertAddress) {
        DelivertAddress = delivertAddress;
    }

    public String getCustomerNameNewStr() {
        return CustomerNameNewStr == null ? "" : CustomerNameNewStr;
    }

    public void setCustomerNameNewStr(String customerNameNewStr) {
        this.CustomerNameNewStr = customerNameNewStr;
    }

    public String getOrderNumber() {
        return OrderNumber == null ? "" : OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.OrderNumber = orderNumber;
    }

    public String getPrincipal() {
        return Principal == null ? "" : Principal;
    }

    public void setPrincipal(String principal) {
        this.Principal = principal;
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

    /**
     * OrderDateStr is a second date string kept apart from OrderDate; this class never derives one
     * from the other.
     */
    public String getOrderDateStr() {
        return OrderDateStr == null ? "" : OrderDateStr;
    }

    public void setOrderDateStr(String orderDateStr) {
        this.OrderDateStr = orderDateStr;
    }

    public String getConsignee() {
        return Consignee == null ? "" : Consignee;
    }

    public void setConsignee(String consignee) {
        this.Consignee = consignee;
    }

    public String getContactInfo() {
        return ContactInfo == null ? "" : ContactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.ContactInfo = contactInfo;
    }

    public String getRemark() {
        return Remark == null ? "" : Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        this.OrderID = orderID;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.TotalPrice = totalPrice;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int customerID) {
        this.CustomerID = customerID;
    }


}
