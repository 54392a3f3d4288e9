/*
 * Serializable holder for six independent int counters, each 0 until set and reached through a
 * plain getter and setter; no total or derived count is computed here.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

public class SyCount implements Serializable {

    private int OrderCount;
    /**
     * The setter's parameter has the same name as this field, so it must assign through this;
     * without this the assignment would hit the parameter and leave the field unchanged.
     */
    private int YPutInStorageCount;
    private int SellCount;
    private int SampleCount;
    private int BuyCount;
    private int InquiryCount;


    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    public int getYPutInStorageCount() {
        return YPutInStorageCount;
    }

    public void setYPutInStorageCount(int YPutInStorageCount) {
        this.YPutInStorageCount = YPutInStorageCount;
    }

    public int getSellCount() {
        return SellCount;
    }

    public void setSellCount(int sellCount) {
        SellCount = sellCount;
    }

    public int getSampleCount() {
        return SampleCount;
    }

    public void setSampleCount(int sampleCount) {
        SampleCount = sampleCount;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        BuyCount = buyCount;
    }

    public int getInquiryCount() {
        return InquiryCount;
    }

    public void setInquiryCount(int inquiryCount) {
        InquiryCount = inquiryCount;
    }
}
