/*
 * Extends BaseModel with a list of WhareHouseModle entries; the list is null until setData is
 * called.
 */
package com.selnevex.yunbu.model.WhwreHouse;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class WhareHouseData extends BaseModel {
    private ArrayList<WhareHouseModle> data;

    public ArrayList<WhareHouseModle> getData() {
        return data;
    }

    public void setData(ArrayList<WhareHouseModle> data) {
        this.data = data;
    }
}
