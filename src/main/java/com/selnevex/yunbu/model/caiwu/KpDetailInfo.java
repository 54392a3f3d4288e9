/*
 * One invoice as a serializable bean. It holds the header text, the requester's name and avatar,
 * the order it belongs to, the total and invoiced amounts with their unit, and two lists of
 * KpUpInfo lines. Both lists use one line type, so mode lines and issued-invoice lines carry the
 * same amount, date, remark and user fields. Nothing here sums the lines or compares InvoiceAmount
 * with TotalAmount; they are stored as given.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;
import java.util.List;

/**
 * One invoice, "data.info" of /Financial/GetFinancialInvoiceByID.
 */
public class KpDetailInfo implements Serializable {
    private String InvoiceTitle;
    private String HeadImage;
    private String UserName;
    private String OrderNumber;
    /**
     * Amounts are ints, so only whole values fit; a value such as 12.5 cannot be held here.
     */
    private int TotalAmount;
    private int InvoiceAmount;
    private String Unit;
    private String Remark;
    /**
     * Null until set; its elements are KpUpInfo, which is serializable like this class.
     */
    private List<KpUpInfo> ModeFinancialInvoiceDetailList;
    /**
     * Uses the same line type as the mode list, so only the list a line sits in tells the two
     * kinds apart.
     */
    private List<KpUpInfo> RecordFinancialInvoiceDetailList;

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public int getInvoiceAmount() {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(int invoiceAmount) {
        InvoiceAmount = invoiceAmount;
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

    public List<KpUpInfo> getModeFinancialInvoiceDetailList() {
        return ModeFinancialInvoiceDetailList;
    }

    public void setModeFinancialInvoiceDetailList(List<KpUpInfo> modeFinancialInvoiceDetailList) {
        ModeFinancialInvoiceDetailList = modeFinancialInvoiceDetailList;
    }

    public List<KpUpInfo> getRecordFinancialInvoiceDetailList() {
        return RecordFinancialInvoiceDetailList;
    }

    public void setRecordFinancialInvoiceDetailList(List<KpUpInfo> recordFinancialInvoiceDetailList) {
        RecordFinancialInvoiceDetailList = recordFinancialInvoiceDetailList;
    }
}
