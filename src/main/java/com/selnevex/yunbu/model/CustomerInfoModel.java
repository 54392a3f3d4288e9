/*
 * Holds one customer as plain fields with getters and setters that store values as given, with no
 * checks. It is Serializable so the whole object can travel as an Intent extra. Any field left out
 * of the reply, or not set by hand, stays at the Java default: 0 for the int ids and null for the
 * strings. Code that shows the strings should therefore expect null.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

/**
 * One customer (客户), the "data" of /Customer/GetCustomerById. Also filled by hand from the
 * grouped customer list, and handed to the edit form as the "MODEL" extra.
 */
public class CustomerInfoModel implements Serializable {
    /**
     * The server id of the customer. It reads 0 when neither the reply nor the caller set it.
     */
    private int CustomerID;
    private String CompanyName;
    /**
     * The type is kept both as an id and as its display name. Nothing here ties the two together,
     * so a caller that sets one must set the other.
     */
    private int CustomerTypeID;
    private String CustomerTypeName;
    private String ResponsiblePerson;
    private String Tel;
    private String Email;
    private String Fax;
    /**
     * Province and city are each held as an id and a name side by side. When they are filled by
     * hand, setting only the id or only the name leaves the stored pair out of step.
     */
    private int ProvinceID;
    private String ProvinceName;
    private int CityID;
    private String CityName;
    private String Address;
    /**
     * The requirement type is free text, unlike the numeric type, province and city ids.
     */
    private String RequirementType;
    private String Remark;
    private String UserName; // creator
    private String UserHeadImg; // creator avatar, relative path

    public int getCustomerID() {
        return CustomerID;
    }

    /**
     * Takes any int, including 0 or a negative id, without checking it.
     */
    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getCustomerTypeID() {
        return CustomerTypeID;
    }

    public void setCustomerTypeID(int customerTypeID) {
        CustomerTypeID = customerTypeID;
    }

    public String getCustomerTypeName() {
        return CustomerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        CustomerTypeName = customerTypeName;
    }

    public String getResponsiblePerson() {
        return ResponsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        ResponsiblePerson = responsiblePerson;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRequirementType() {
        return RequirementType;
    }

    public void setRequirementType(String requirementType) {
        RequirementType = requirementType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        UserHeadImg = userHeadImg;
    }
}
