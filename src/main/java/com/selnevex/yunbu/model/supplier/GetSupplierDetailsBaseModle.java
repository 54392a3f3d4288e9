/*
 * BaseModel envelope whose single data field holds one GetSupplierDetailsModle with the supplier's
 * details.
 */
package com.selnevex.yunbu.model.supplier;

import com.selnevex.yunbu.base.BaseModel;

public class GetSupplierDetailsBaseModle extends BaseModel {
    private GetSupplierDetailsModle data;

    public GetSupplierDetailsModle getData() {
        return data;
    }

    public void setData(GetSupplierDetailsModle data) {
        this.data = data;
    }
}
