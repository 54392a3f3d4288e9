/*
 * Holds one outbound record: an int id, a string number and a list of ProductInfo items, kept as
 * plain get/set pairs with no logic between them. The class is Serializable, so instances can be
 * written whole through Java serialization.
 */
package com.selnevex.yunbu.model.saomiao;

import com.selnevex.yunbu.model.Inventor.ProductInfo;

import java.io.Serializable;
import java.util.List;

public class ChukuInfo implements Serializable {
    private String PutInNo;
    private int PutOutID;
    private List<ProductInfo> YPutOutProductsInfoList;

    /**
     * Never returns null, because an unset PutInNo reads as an empty string; the list getter below
     * can still return null.
     */
    public String getPutInNo() {
        return PutInNo == null ? "" : PutInNo;
    }

    public void setPutInNo(String putInNo) {
        PutInNo = putInNo;
    }

    public int getPutOutID() {
        return PutOutID;
    }

    public void setPutOutID(int putOutID) {
        PutOutID = putOutID;
    }

    public List<ProductInfo> getYPutOutProductsInfoList() {
        return YPutOutProductsInfoList;
    }

    public void setYPutOutProductsInfoList(List<ProductInfo> YPutOutProductsInfoList) {
        this.YPutOutProductsInfoList = YPutOutProductsInfoList;
    }
}
