/*
 * Wraps a single list of BusinessModel objects; getList returns the stored reference, null until
 * setList is called.
 */
package com.selnevex.yunbu.model.arrange;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessBaseModel implements Serializable {
    private ArrayList<BusinessModel> list;

    public ArrayList<BusinessModel> getList() {
        return list;
    }

    public void setList(ArrayList<BusinessModel> list) {
        this.list = list;
    }
}
