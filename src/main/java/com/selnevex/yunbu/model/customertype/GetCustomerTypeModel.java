package com.selnevex.yunbu.model.customertype;

import com.alibaba.fastjson.JSONArray;

/**
 * Reply of /Customer/GetCustomerTypeList.
 */
public class GetCustomerTypeModel {
    private JSONArray aaData; // rows [TypeID, TypeName]; toString() gives the JSON text

    public JSONArray getAaData() {
        return aaData;
    }

    public void setAaData(JSONArray aaData) {
        this.aaData = aaData;
    }
}
