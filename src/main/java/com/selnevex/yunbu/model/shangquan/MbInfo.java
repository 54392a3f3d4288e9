/*
 * Holds one template entry together with the buy entries and samples attached to it. It also
 * carries two local flags, select and show, that no other field depends on. The getters for both
 * lists and for both strings never return null.
 */
package com.selnevex.yunbu.model.shangquan;

import com.selnevex.yunbu.model.sample.SampleModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MbInfo implements Serializable {
    private int TemplageType;
    private ArrayList<DateBuy> BuyList;
    private ArrayList<SampleModel> SampleList;
    private String Content;
    private int InquiryTemplateID;

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    private boolean select;
    private boolean show;
    private String TemplateName;//名字

    public ArrayList<SampleModel> getSampleList() {
        // When SampleList is null this returns a new empty list that is not stored, so items added
        // to the returned list are lost; call setSampleList to keep them. getBuyList behaves the
        // same way.
        return SampleList == null ? new ArrayList<SampleModel>() : SampleList;
    }

    public void setSampleList(ArrayList<SampleModel> sampleList) {
        SampleList = sampleList;
    }

    public ArrayList<DateBuy> getBuyList() {
        return BuyList == null ? new ArrayList<DateBuy>() : BuyList;
    }

    public void setBuyList(ArrayList<DateBuy> buyList) {
        BuyList = buyList;
    }

    public int getTemplageType() {
        return TemplageType;
    }

    public void setTemplageType(int templageType) {
        TemplageType = templageType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTemplateName() {
        return TemplateName == null ? "" : TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public int getInquiryTemplateID() {
        return InquiryTemplateID;
    }

    public void setInquiryTemplateID(int inquiryTemplateID) {
        InquiryTemplateID = inquiryTemplateID;
    }
}
