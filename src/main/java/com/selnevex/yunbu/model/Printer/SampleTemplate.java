/*
 * Holds one print template: its integer ID, its name, a company name, a list of printTemplateMode
 * entries and a selection flag. Each field is read and written only through its own getter and
 * setter, with no checks or defaults.
 */
package com.selnevex.yunbu.model.Printer;

import java.io.Serializable;
import java.util.List;

public class SampleTemplate implements Serializable {
    private int TemplateID;

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int templateID) {
        TemplateID = templateID;
    }

    /**
     * Stays null until setPrintTemplateModelList is called, and the getter returns it without
     * swapping null for an empty list.
     */
    private List<printTemplateMode> PrintTemplateModelList;
    private String PrintTemplateName;
    private String CompanyName;
    /**
     * Defaults to false and is reached through isSelected and setSelected, so the boolean property
     * name is "selected".
     */
    private boolean isSelected;

    public List<printTemplateMode> getPrintTemplateModelList() {
        return PrintTemplateModelList;
    }

    public void setPrintTemplateModelList(List<printTemplateMode> printTemplateModelList) {
        PrintTemplateModelList = printTemplateModelList;
    }

    public String getPrintTemplateName() {
        return PrintTemplateName;
    }

    public void setPrintTemplateName(String printTemplateName) {
        PrintTemplateName = printTemplateName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
