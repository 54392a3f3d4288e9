package com.selnevex.yunbu.model.supplier;

import java.util.List;

/**
 * Reply of /Supplier/GetSupplierListForMobile.
 */
public class SupplierModleList {
    private List<String> data; // one JSON text per group: [letter, [[id, name, [types]], ...]]

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
