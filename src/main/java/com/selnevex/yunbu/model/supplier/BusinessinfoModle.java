/*
 * Serializable business type record with an id and a name, a selected flag and a process-info
 * string. Getters return the fields unchanged, so an unset name or process string is null and
 * selected defaults to false.
 */
package com.selnevex.yunbu.model.supplier;

import java.io.Serializable;

public class BusinessinfoModle implements Serializable{
    private int BusinessTypeID;
    private String BusinessTypeName;
    private boolean selected;


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    public int getBusinessTypeID() {
        return BusinessTypeID;
    }

    public void setBusinessTypeID(int businessTypeID) {
        BusinessTypeID = businessTypeID;
    }

    public String getBusinessTypeName() {
        return BusinessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        BusinessTypeName = businessTypeName;
    }

    /**
     * Kept as the raw string received; nothing here splits or parses it into a list.
     */
    private String BusinessProcessInfoListStr;

    public String getBusinessProcessInfoListStr() {
        return BusinessProcessInfoListStr;
    }

    public void setBusinessProcessInfoListStr(String businessProcessInfoListStr) {
        BusinessProcessInfoListStr = businessProcessInfoListStr;
    }
}
