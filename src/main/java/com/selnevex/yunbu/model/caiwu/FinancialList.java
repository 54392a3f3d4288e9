/*
 * Wraps a list of FinancialInfo rows; getList returns a fresh empty list while the field is null,
 * without storing it.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinancialList implements Serializable {
    private List<FinancialInfo> list;

    public List<FinancialInfo> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<FinancialInfo> list) {
        this.list = list;
    }
}
