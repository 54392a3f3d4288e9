/*
 * Serializable row held in OrderDownDtail's OrderProductsScheduleList, carrying two delivery date
 * strings, a DeliveryCount and the ScheduleID, OrderProductID and OrderID numbers. String getters
 * substitute an empty string for null and the int fields start at 0, so callers never get null
 * from this class.
 */
package com.selnevex.yunbu.model.dingdan;

import java.io.Serializable;

public class DownDetailInfo implements Serializable {

    /**
     * DeliveryDateStr and DeliveryDate are kept as separate strings; neither is parsed or derived
     * from the other here.
     */
    private String DeliveryDateStr;
    private int ScheduleID;
    private int OrderProductID;
    private String DeliveryDate;
    private int OrderID;
    private int DeliveryCount;

    public String getDeliveryDateStr() {
        return DeliveryDateStr == null ? "" : DeliveryDateStr;
    }

    public void setDeliveryDateStr(String deliveryDateStr) {
        this.DeliveryDateStr = deliveryDateStr;
    }

    public String getDeliveryDate() {
        return DeliveryDate == null ? "" : DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.DeliveryDate = deliveryDate;
    }

    public int getDeliveryCount() {
        return DeliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.DeliveryCount = deliveryCount;
    }

    public int getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(int scheduleID) {
        this.ScheduleID = scheduleID;
    }

    public int getOrderProductID() {
        return OrderProductID;
    }

    public void setOrderProductID(int orderProductID) {
        this.OrderProductID = orderProductID;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        this.OrderID = orderID;
    }
}
