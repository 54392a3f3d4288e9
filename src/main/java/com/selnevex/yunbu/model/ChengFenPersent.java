/*
 * Serializable value that pairs a chengfenID with an int percentage, a selection flag and a
 * selected name, all reached through plain getters and setters.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

public class ChengFenPersent implements Serializable {
    private int chengfenID;
    /**
     * Stored as given with no range check, so values below 0 or above 100 are kept.
     */
    private int Persent;
    private boolean isSelect = false;
    private String selectCfName;
    public int getChengfenID() {
        return chengfenID;
    }
    public void setChengfenID(int chengfenID) {
        this.chengfenID = chengfenID;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public int getPersent() {
        return Persent;
    }
    public void setPersent(int persent) {
        Persent = persent;
    }
    public String getSelectCfName() {
        return selectCfName;
    }
    public void setSelectCfName(String selectCfName) {
        this.selectCfName = selectCfName;
    }
}
