/*
 * Wraps a list of ProductTypeInfo rows under data. Unlike the list wrappers InventStatus and
 * InventorRecord, it implements Serializable instead of extending BaseModel.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;
import java.util.List;

public class ProductType implements Serializable{

    private List<ProductTypeInfo> data;

    public List<ProductTypeInfo> getData() {
        return data;
    }

    public void setData(List<ProductTypeInfo> data) {
        this.data = data;
    }



}
