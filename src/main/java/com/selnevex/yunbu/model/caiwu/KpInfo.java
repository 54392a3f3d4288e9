/*
 * Holds one invoice record: an integer ID, a title and three int amounts for the invoice total,
 * the opened part and the unopened part.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;

public class KpInfo implements Serializable{

    /**
     * The three amounts are set independently, with no check that the opened and unopened amounts
     * add up to InvoiceAmount.
     */
    private int InvoiceAmount;
    private int InvoiceAmountOpened;
    private int InvoiceID;
    private int UnInvoiceAmountOpened;
    private String InvoiceTitle;

    public int getInvoiceAmount() {
        return InvoiceAmount;
    }

    public void setInvoiceAmount(int invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }

    public int getInvoiceAmountOpened() {
        return InvoiceAmountOpened;
    }

    public void setInvoiceAmountOpened(int invoiceAmountOpened) {
        InvoiceAmountOpened = invoiceAmountOpened;
    }

    public int getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(int invoiceID) {
        InvoiceID = invoiceID;
    }

    public int getUnInvoiceAmountOpened() {
        return UnInvoiceAmountOpened;
    }

    public void setUnInvoiceAmountOpened(int unInvoiceAmountOpened) {
        UnInvoiceAmountOpened = unInvoiceAmountOpened;
    }

    /**
     * Returns "" rather than null when no title has been set.
     */
    public String getInvoiceTitle() {
        return InvoiceTitle == null ? "" : InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }
}
