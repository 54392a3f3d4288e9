/*
 * Wraps a list of KpInfo entries; getList gives a new empty list on each call while the field is
 * null.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KpList implements Serializable {
    private List<KpInfo> list;

    public List<KpInfo> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<KpInfo> list) {
        this.list = list;
    }
}
