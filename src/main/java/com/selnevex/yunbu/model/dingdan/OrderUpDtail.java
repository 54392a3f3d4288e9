/*
 * Serializable payment record held in OrderDetailInfo's OrderPaymentList, with two date strings
 * and int OrderID, PaymentAmount, PaymentID, PaymentType and PaymentUnity fields. The date getters
 * return an empty string for null, and the int fields default to 0 when never set.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;

public class OrderUpDtail implements Serializable {

    private String PaymentDate;
    private int OrderID;
    /**
     * PaymentAmount is an int, so fractional amounts cannot be held in this field.
     */
    private int PaymentAmount;
    private int PaymentID;
    private String PaymentDateStr;
    /**
     * PaymentType and PaymentUnity are raw ints with no checked set of values; 0 is both the
     * default and a storable value, so an unset field cannot be told apart from an explicit 0.
     */
    private int PaymentType;
    private int PaymentUnity;

    public String getPaymentDate() {
        return PaymentDate == null ? "" : PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.PaymentDate = paymentDate;
    }

    public String getPaymentDateStr() {
        return PaymentDateStr == null ? "" : PaymentDateStr;
    }

    public void setPaymentDateStr(String paymentDateStr) {
        this.PaymentDateStr = paymentDateStr;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        this.OrderID = orderID;
    }

    public int getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.PaymentAmount = paymentAmount;
    }

    public int getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(int paymentID) {
        this.PaymentID = paymentID;
    }

    public int getPaymentType() {
        return PaymentType;
    }


    public void setPaymentType(int paymentType) {
        this.PaymentType = paymentType;
    }

    public int getPaymentUnity() {
        return PaymentUnity;
    }

    public void setPaymentUnity(int paymentUnity) {
        this.PaymentUnity = paymentUnity;
    }
}
