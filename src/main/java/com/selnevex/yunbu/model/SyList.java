/*
 * Serializable page of SyListData rows together with RecordCount and iTotalRecords; the two counts
 * and the list are set independently, so neither count is checked against data.size().
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;
import java.util.List;

public class SyList implements Serializable {

    private int RecordCount;
    private int iTotalRecords;
    private List<SyListData> data;


    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getiTotalRecords() {
        return iTotalRecords;
    }

    public void setiTotalRecords(int iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public List<SyListData> getData() {
        return data;
    }

    public void setData(List<SyListData> data) {
        this.data = data;
    }

}
