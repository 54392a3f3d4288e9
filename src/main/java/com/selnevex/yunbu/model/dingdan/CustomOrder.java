/*
 * Pairs a record count with a list of Order1 entries; nothing ties the count to the list size.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomOrder implements Serializable {

    private int recordcount;
    private List<Order1> list;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<Order1> getList() {
        // On null, returns a new empty list on each call, so items added to it are not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<Order1> list) {
        this.list = list;
    }
}
