/*
 * Holds one payment detail: log text, a date string, a remark, an integer amount, a detail type,
 * detail and payment IDs, a unit and a user name. Every string getter returns "" in place of an
 * unset value, so none of them returns null, while the int fields read as 0 until set.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;

public class AddMoneyInfo implements Serializable{

    private String UserLog;
    private String PaymentDateStr;
    private String Remark;
    private int Amount;
    private int DetailType;
    private int PaymentDetailID;
    private String Unit;
    private String UserName;
    private int PaymentID;


    /**
     * The null check happens only on read: setUserLog(null) stores null, and each later read gives
     * "" instead.
     */
    public String getUserLog() {
        return UserLog == null ? "" : UserLog;
    }

    public void setUserLog(String userLog) {
        UserLog = userLog;
    }

    public String getPaymentDateStr() {
        return PaymentDateStr == null ? "" : PaymentDateStr;
    }

    public void setPaymentDateStr(String paymentDateStr) {
        PaymentDateStr = paymentDateStr;
    }

    public String getRemark() {
        return Remark == null ? "" : Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUnit() {
        return Unit == null ? "" : Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getUserName() {
        return UserName == null ? "" : UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Amount is a whole int with no rounding or conversion here; the unit is kept separately as
     * the Unit string.
     */
    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public int getDetailType() {
        return DetailType;
    }

    public void setDetailType(int detailType) {
        DetailType = detailType;
    }

    public int getPaymentDetailID() {
        return PaymentDetailID;
    }

    public void setPaymentDetailID(int paymentDetailID) {
        PaymentDetailID = paymentDetailID;
    }

    public int getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(int paymentID) {
        PaymentID = paymentID;
    }
}
