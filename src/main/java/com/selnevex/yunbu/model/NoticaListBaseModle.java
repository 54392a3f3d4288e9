/*
 * Adds to BaseModel an aaData list of NoticaListModle items, which stays null until setAaData
 * stores the given list reference.
 */
package com.selnevex.yunbu.model;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

public class NoticaListBaseModle extends BaseModel {
    private ArrayList<NoticaListModle> aaData;

    public ArrayList<NoticaListModle> getAaData() {
        return aaData;
    }

    public void setAaData(ArrayList<NoticaListModle> aaData) {
        this.aaData = aaData;
    }
}
