/*
 * Holds a list of JSON array strings in data and builds parentlist from them: jiexi walks data and
 * hands each string to parseParentList, which appends that array's first element; jiexi then logs
 * the resulting size and entries.
 */
package com.selnevex.yunbu.model;

import android.util.Log;

import com.selnevex.yunbu.base.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetCustomerListModel extends BaseModel {

    private ArrayList<String> parentlist;
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public ArrayList<String> getParentlist() {
        return parentlist;
    }

    public void setParentlist(ArrayList<String> parentlist) {
        this.parentlist = parentlist;
    }

    private void jiexi(){
        for (int i = 0; i < getData().size(); i++) {
            parseParentList(getData().get(i));
        }
        Log.d("parentlist.size()",""+parentlist.size());
        for(String s:parentlist){
            Log.d("子母",s);
        }

    }

    // Adds the first element of each JSON array string to parentlist
    private ArrayList<String> parseParentList(String json){
        // Any exception while parsing, such as text that is not a JSON array or an empty array
        // where get(0) throws, is caught and ignored, so that string adds nothing.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                Log.d("数据", String.valueOf(jsonArray.get(i)));
            }
            parentlist.add(String.valueOf(jsonArray.get(0)));
        }catch (Exception e){

        }
        return parentlist;
    }
}
