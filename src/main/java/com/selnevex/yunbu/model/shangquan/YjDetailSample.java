/*
 * Serializable record that ties a refer id, an inquiry refer id and an inquiry id to a text
 * content; only the content getter changes what it returns.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class YjDetailSample implements Serializable{
    private int ReferID;
    private int InquiryReferID;
    private int TaInquiryID;
    private String Content;

    public int getReferID() {
        return ReferID;
    }

    public void setReferID(int referID) {
        ReferID = referID;
    }

    public int getInquiryReferID() {
        return InquiryReferID;
    }

    public void setInquiryReferID(int inquiryReferID) {
        InquiryReferID = inquiryReferID;
    }

    public int getTaInquiryID() {
        return TaInquiryID;
    }

    public void setTaInquiryID(int taInquiryID) {
        TaInquiryID = taInquiryID;
    }

    public String getContent() {
        // A content that was never set or is null comes back as an empty string, so callers can
        // show or join it without a null check, while the field itself still holds null.
        return Content==null?"":Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
