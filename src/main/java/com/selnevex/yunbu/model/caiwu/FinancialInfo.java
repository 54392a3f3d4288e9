/*
 * Holds one financial summary row: user log and name strings; received, debit, total and
 * unreceived amounts as ints; the order and payment IDs; an order type string; and a company name.
 * Each string getter turns null into "", while the int fields read as 0 until set.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;

public class FinancialInfo implements Serializable{

    private String UserLog;
    private String UserName;
    /**
     * The four amounts are stored independently, and nothing here checks that the total equals
     * received plus unreceived, so a total of 100 with 30 received and 50 unreceived is kept as
     * given.
     */
    private int AlreadyRecievedTotalAmount;
    private int DebitTotalAmount;
    private int OrderID;
    private int PaymentID;
    private int TotalAmount;
    private int UnRecievedTotalAmount;
    private String OrderTypeStr;
    private String CompanyName;


    public String getUserLog() {
        return UserLog == null ? "" : UserLog;
    }

    public void setUserLog(String userLog) {
        UserLog = userLog;
    }

    public String getUserName() {
        return UserName == null ? "" : UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getAlreadyRecievedTotalAmount() {
        return AlreadyRecievedTotalAmount;
    }

    public void setAlreadyRecievedTotalAmount(int alreadyRecievedTotalAmount) {
        AlreadyRecievedTotalAmount = alreadyRecievedTotalAmount;
    }

    public int getDebitTotalAmount() {
        return DebitTotalAmount;
    }

    public void setDebitTotalAmount(int debitTotalAmount) {
        DebitTotalAmount = debitTotalAmount;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(int paymentID) {
        PaymentID = paymentID;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getUnRecievedTotalAmount() {
        return UnRecievedTotalAmount;
    }

    public void setUnRecievedTotalAmount(int unRecievedTotalAmount) {
        UnRecievedTotalAmount = unRecievedTotalAmount;
    }

    /**
     * Like the other string getters, this one only masks null on read; the stored field itself
     * stays null.
     */
    public String getOrderTypeStr() {
        return OrderTypeStr == null ? "" : OrderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        OrderTypeStr = orderTypeStr;
    }

    public String getCompanyName() {
        return CompanyName == null ? "" : CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
