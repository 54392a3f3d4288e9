/*
 * Extends BaseModel with one list of string arrays, aaData, which the getter hands back exactly as
 * the setter stored it, null included.
 */
package com.selnevex.yunbu.model.constituent;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class ConstituentBaseModel  extends BaseModel {

    private ArrayList<String[]> aaData;

    public ArrayList<String[]> getAaData() {
        return aaData;
    }

    public void setAaData(ArrayList<String[]> aaData) {
        this.aaData = aaData;
    }
}
