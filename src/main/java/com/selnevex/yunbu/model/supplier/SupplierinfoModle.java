/*
 * Serializable supplier entry whose business list arrives as a JSON array string in list. getYewu
 * turns that string into a String array on demand, while setYewu and the separate yewulist field
 * hold values that are not derived from it.
 */
package com.selnevex.yunbu.model.supplier;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SupplierinfoModle implements Serializable{
    private int Supplierid;
    private String Suppliername;
    private String list;
    private String[] yewu ;
    private ArrayList<String> yewulist;

    public ArrayList<String> getYewulist() {
        return yewulist;
    }

    public void setYewulist(ArrayList<String> yewulist) {
        this.yewulist = yewulist;
    }

    public String[] getYewu() {
        // When list is set, each call parses it again and replaces yewu, e.g. ["a","b"] gives
        // {"a","b"}; when list is null, whatever setYewu stored is returned. Elements are cast to
        // String, so the array must hold strings only.
        if(getList()!=null){

        try {
            JSONArray jsonArray = new JSONArray(getList());
            this.yewu = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                this.yewu[i] = (String) jsonArray.get(i);
            }
        } catch (JSONException e) {
            // A malformed list is logged and the previously held yewu is returned, because the
            // parse fails before yewu is reassigned.
            e.printStackTrace();
        }
        }
        return yewu;
    }

    public void setYewu(String[] yewu) {
        this.yewu = yewu;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getSupplierid() {
        return Supplierid;
    }

    public void setSupplierid(int supplierid) {
        Supplierid = supplierid;
    }

    public String getSuppliername() {
        return Suppliername;
    }

    public void setSuppliername(String suppliername) {
        Suppliername = suppliername;
    }
}
