/*
 * Serializable entry that combines a company name, a receiving user id, one inquiry object, a list
 * of refer entries and a template object. Only the company name getter substitutes a default; the
 * object and list getters return null when their field was never set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class YjList implements Serializable{
     private String CurrentCompanyName;
    private int RecieveUserId;
    private IyTaInquiry iYTaInquiry;
    private List<IyTaInquiryList>iYTaInquiryReferList;
    private IyTaInquiryPlate yTaInquiryTemplate;

    public String getCurrentCompanyName() {
        // Null is reported as an empty string, so an entry parsed without a company name yields ""
        // rather than null.
        return CurrentCompanyName==null?"":CurrentCompanyName;
    }

    public void setCurrentCompanyName(String currentCompanyName) {
        CurrentCompanyName = currentCompanyName;
    }

    public int getRecieveUserId() {
        return RecieveUserId;
    }

    public void setRecieveUserId(int recieveUserId) {
        RecieveUserId = recieveUserId;
    }

    public IyTaInquiry getiYTaInquiry() {
        return iYTaInquiry;
    }

    public void setiYTaInquiry(IyTaInquiry iYTaInquiry) {
        this.iYTaInquiry = iYTaInquiry;
    }

    public List<IyTaInquiryList> getiYTaInquiryReferList() {
        return iYTaInquiryReferList;
    }

    public void setiYTaInquiryReferList(List<IyTaInquiryList> iYTaInquiryReferList) {
        this.iYTaInquiryReferList = iYTaInquiryReferList;
    }

    public IyTaInquiryPlate getyTaInquiryTemplate() {
        return yTaInquiryTemplate;
    }

    public void setyTaInquiryTemplate(IyTaInquiryPlate yTaInquiryTemplate) {
        this.yTaInquiryTemplate = yTaInquiryTemplate;
    }
}
