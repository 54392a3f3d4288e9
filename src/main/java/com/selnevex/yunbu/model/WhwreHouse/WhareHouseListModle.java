/*
 * Extends BaseModel with aaData, a list of rows in which each row is a plain String array of
 * cells.
 */
package com.selnevex.yunbu.model.WhwreHouse;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class WhareHouseListModle extends BaseModel {

    private ArrayList<String[]> aaData;

    public ArrayList<String[]> getAaData() {
        return aaData;
    }

    public void setAaData(ArrayList<String[]> aaData) {
        this.aaData = aaData;
    }

}
