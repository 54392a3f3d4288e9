/*
 * Groups three lists of DateBuy entries: a general list and separate buy and sell lists. It is a
 * plain bean, and each getter can return null until its setter is called.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class MyInformation implements Serializable {
    private List<DateBuy> data;
    private List<DateBuy> dataBuy;
    private List<DateBuy> dataSell;

    public List<DateBuy> getData() {
        return data;
    }

    public void setData(List<DateBuy> data) {
        this.data = data;
    }

    public List<DateBuy> getDataBuy() {
        return dataBuy;
    }

    public void setDataBuy(List<DateBuy> dataBuy) {
        this.dataBuy = dataBuy;
    }

    public List<DateBuy> getDataSell() {
        return dataSell;
    }

    public void setDataSell(List<DateBuy> dataSell) {
        this.dataSell = dataSell;
    }
}
