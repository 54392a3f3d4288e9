/*
 * Groups the outbound detail lines of one product under its id and name, as one entry of an
 * outbound submission. Unlike most beans nearby, it is not Serializable.
 */
package com.selnevex.yunbu.model.Inventor;

import java.util.List;

/**
 * Outbound quantities of one product, built by SelectPutStroage for
 * /Storage/SubmitPutOutRecordsForMobile. Not the business-circle shangquan.SendInfo.
 */
public class SendInfo {
    private int ProductID;
    private String ProductName;
    /**
     * Null until set; the setter keeps the caller's list itself, not a copy, so later changes to
     * that list show through getPutOutList().
     */
    private List<YPutOutDetailInfo> PutOutList;

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public List<YPutOutDetailInfo> getPutOutList() {
        return PutOutList;
    }

    public void setPutOutList(List<YPutOutDetailInfo> putOutList) {
        PutOutList = putOutList;
    }
}
