/*
 * Serializable wrapper for a list of TypeList entries, built from a raw response string by
 * getData.
 */
package com.selnevex.yunbu.model.type;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.network.HttpRequest;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RzType  implements Serializable {


    private List<TypeList> list;

    public List<TypeList> getList() {
        return list;
    }

    public void setList(List<TypeList> list) {
        this.list = list;
    }
    /**
     * Reads the object under the "data" key and maps it onto this class with fastjson, e.g.
     * {"data":{"list":[]}} gives an RzType with an empty list. A response without that key, such
     * as {"code":1}, yields null, and so does a string or a data value that is not a JSON object.
     */
    public static RzType getData(String res) {
        RzType data = null;
        try {
            JSONObject j = new JSONObject(res);
            if(j.has(HttpRequest.ResultField.FIELD_BODY)) {
                j = j.getJSONObject(HttpRequest.ResultField.FIELD_BODY);
                data = JSON.parseObject(j.toString(), RzType.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
