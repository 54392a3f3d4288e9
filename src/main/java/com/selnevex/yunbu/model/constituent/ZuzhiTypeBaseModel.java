/*
 * Extends BaseModel with a list of ZuzhiTypeModel entries; the getter returns the stored list as
 * is, or null if it was never set.
 */
package com.selnevex.yunbu.model.constituent;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class ZuzhiTypeBaseModel extends BaseModel {
    private ArrayList<ZuzhiTypeModel> data;

    public ArrayList<ZuzhiTypeModel> getData() {
        return data;
    }

    public void setData(ArrayList<ZuzhiTypeModel> data) {
        this.data = data;
    }
}
