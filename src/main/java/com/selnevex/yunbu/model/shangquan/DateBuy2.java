/*
 * Pairs a buy-or-sell id with its description text in a plain bean with no logic; getDescription
 * can return null.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class DateBuy2 implements Serializable {

    private int TaBuyID;//采购和销售编号
    private String Description;//采购和销售描述

    public int getTaBuyID() {
        return TaBuyID;
    }

    public void setTaBuyID(int taBuyID) {
        TaBuyID = taBuyID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
