/*
 * The head of a receipt or payment record as a serializable bean. It holds the other party's
 * company, the user's name and avatar, a payment note, the order number, a total with its unit,
 * and a remark. Values are only stored and returned; no total is checked against anything here.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;

/**
 * The head of a receipt/payment record (FinancialDetailInfo.FinancialPaymentInfo).
 */
public class PaymentInfo implements Serializable {
    private String CompanyName;
    private String UserLog; // avatar path
    private String UserName;
    private String PaymentNote;
    private String OrderNumber;
    /**
     * An int, so only whole amounts fit; the unit string is kept apart in Unit.
     */
    private int TotalAmount;
    private String Unit;
    /**
     * Free text that is stored as given, with no length or null check.
     */
    private String Remark;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getUserLog() {
        return UserLog;
    }

    public void setUserLog(String userLog) {
        UserLog = userLog;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPaymentNote() {
        return PaymentNote;
    }

    public void setPaymentNote(String paymentNote) {
        PaymentNote = paymentNote;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
