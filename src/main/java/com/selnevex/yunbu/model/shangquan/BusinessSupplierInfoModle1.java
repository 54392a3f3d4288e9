/*
 * Parses a server response into a list of SupplierListModle items. org.json first checks for a
 * "data" key, then fastjson reads that value's text into this class. getjson returns null when the
 * key is missing or org.json cannot read the text.
 */
package com.selnevex.yunbu.model.shangquan;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSupplierInfoModle1 implements Serializable {
    private List<SupplierListModle> list;

    public List<SupplierListModle> getList() {
        return list;
    }

    public void setList(List<SupplierListModle> list) {
        this.list = list;
    }

    public static BusinessSupplierInfoModle1 getjson(String res) {
        BusinessSupplierInfoModle1 data = null;
        JSONObject object = null;
        try {
            object = new JSONObject(res);
            if (object.has("data")) {
                // Uses get(), not getJSONObject(), so any value type under "data" reaches fastjson
                // as text.
                data = JSON.parseObject(object.get("data").toString(), BusinessSupplierInfoModle1.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;

    }
}
