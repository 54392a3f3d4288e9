/*
 * BaseModel subclass that carries rows of data in aaData, each row being one array of string
 * cells.
 */
package com.selnevex.yunbu.model.supplier;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class BusinessTypeListModle extends BaseModel {
    private ArrayList<String[]> aaData;


    public ArrayList<String[]> getAaData() {
        return aaData;
    }

    public void setAaData(ArrayList<String[]> aaData) {
        this.aaData = aaData;
    }
}
