/*
 * Extends BaseModel with a single aadata list of string arrays; the getter returns exactly what
 * the setter stored, including null.
 */
package com.selnevex.yunbu.model.constituent;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class ZuzhiBaseModel extends BaseModel {
    private ArrayList<String[]> aadata;

    public ArrayList<String[]> getAadata() {
        return aadata;
    }

    public void setAadata(ArrayList<String[]> aadata) {
        this.aadata = aadata;
    }
}
