/*
 * One line of an invoice as a serializable bean: an int amount with its unit, a date already
 * formatted as text, a remark, and the name and avatar of the user behind it. Both line lists of
 * KpDetailInfo use it as their element type.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;

/**
 * One invoicing mode or issued-invoice line of an invoice (KpDetailInfo lists).
 */
public class KpUpInfo implements Serializable {
    /**
     * An int, so whole amounts only; the unit is kept apart in Unit.
     */
    private int Amount;
    private String Unit;
    /**
     * The date stays a string; nothing here parses it or checks its format.
     */
    private String InvoiceDateStr;
    private String Remark;
    private String UserName;
    private String HeadImage;

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getInvoiceDateStr() {
        return InvoiceDateStr;
    }

    public void setInvoiceDateStr(String invoiceDateStr) {
        InvoiceDateStr = invoiceDateStr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
