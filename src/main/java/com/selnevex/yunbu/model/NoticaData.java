/*
 * Serializable value object for one record that combines procurement and order fields: ids,
 * company name, order and contract dates, consignee, delivery address, introduction text, insert
 * time, three status codes and product fields. Every field is read and written only through plain
 * getters and setters, with no conversion or checks.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

public class NoticaData implements Serializable {
    /**
     * ProcurementID and OrderID are kept separately and neither setter touches the other, so a
     * record can carry one id without the other, which then reads 0.
     */
    private int ProcurementID;
    private String CompanyName;
    private int OrderID;
    /**
     * All dates and times here, InsertTime included, are stored as raw strings, so ordering or
     * comparing them needs parsing outside this class.
     */
    private String OrderDate;
    private String  OrderNumber;
    private String ContractDate;
    private String ContractDeliveryDate;
    private String Consignee;
    private String DelivertAddress;
    private String Introduction;
    private String InsertTime;
    /**
     * InquiryStatus, Status and ProcurementStatus are three independent int codes, each 0 until
     * set; the class gives no meaning to any value.
     */
    private int InquiryStatus;
    private int Status;
    private int ProcurementStatus;

    /**
     * Stored as a String rather than a number, so leading zeros or letters survive unchanged.
     */
    private String  ProductNumner;

    private String ProductName;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }


    public int getInquiryStatus() {
        return InquiryStatus;
    }
    public void setInquiryStatus(int inquiryStatus) {
        InquiryStatus = inquiryStatus;
    }


    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public void setContractDate(String contractDate) {
        ContractDate = contractDate;
    }

    public String getContractDeliveryDate() {
        return ContractDeliveryDate;
    }

    public void setContractDeliveryDate(String contractDeliveryDate) {
        ContractDeliveryDate = contractDeliveryDate;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getDelivertAddress() {
        return DelivertAddress;
    }

    public void setDelivertAddress(String delivertAddress) {
        DelivertAddress = delivertAddress;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getProcurementID() {
        return ProcurementID;
    }

    public void setProcurementID(int procurementID) {
        ProcurementID = procurementID;
    }

    public String getProductNumner() {
        return ProductNumner;
    }

    /**
     * Behaves like the other setters even though it is written on one line: the value is stored
     * with no trimming or null check.
     */
    public void setProductNumner(String productNumner){ProductNumner =productNumner;}

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName){ProductName =productName;}

    public int getProcurementStatus() {
        return ProcurementStatus;
    }

    public void setProcurementStatus(int procurementStatus) {
        ProcurementStatus = procurementStatus;
    }

}
