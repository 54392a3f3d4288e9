package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;

/**
 * An order bound to this one (OrderDetailInfo.OrderRelatedList).
 */
public class OrderRelateInfo implements Serializable {
    private String OrderTypeStr; // kind of the bound order
    private String OrderNumber;

    public String getOrderTypeStr() {
        return OrderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        OrderTypeStr = orderTypeStr;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
