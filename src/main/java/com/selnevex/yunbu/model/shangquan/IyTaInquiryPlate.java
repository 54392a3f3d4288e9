/*
 * Holds one template: an int template type, a send type and a send status, plus a name and content
 * text, with no logic beyond get/set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class IyTaInquiryPlate implements Serializable {
    private int TemplageType;
    private int SendType;
    private int SendStatus;
    private String TemplateName;
    private String Content;

    public int getTemplageType() {
        return TemplageType;
    }

    public void setTemplageType(int templageType) {
        TemplageType = templageType;
    }

    public int getSendType() {
        return SendType;
    }

    public void setSendType(int sendType) {
        SendType = sendType;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public void setSendStatus(int sendStatus) {
        SendStatus = sendStatus;
    }

    /**
     * Both String getters turn null into an empty string, so callers never see null from
     * TemplateName or Content; the int codes default to 0.
     */
    public String getTemplateName() {
        return TemplateName == null ? "" : TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
