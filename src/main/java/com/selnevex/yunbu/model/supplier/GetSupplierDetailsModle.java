/*
 * Supplier detail record, itself a BaseModel, filled field by field through setters and read
 * through plain getters that return null or zero when a value was never set. Location is kept
 * twice, as province and city ids and as their names. Business types are kept as comma-joined id
 * and name strings, which two helper getters split into arrays.
 */
package com.selnevex.yunbu.model.supplier;

import com.selnevex.yunbu.base.BaseModel;

/*GetSupplierDetails  接口请求返回的实体信息

        */

public class GetSupplierDetailsModle extends BaseModel {
   private String Address;
    private int CityID;
    private int AccountID;
    private int CreatorID;
   private String Email;
   private String Fax;

   /**
    * Insert and last-change times stay strings exactly as received; no date parsing happens here.
    */
   private String InsertTime;
   private String LastChanged;
    private String ProvinceName;
    private String Remark;

    private String ResponsiblePerson;
   private int ProvinceID;
    /**
     * Comma-separated business type ids, read whole by getBusinessTypeIDs or split by
     * getBusinessTypeIDs1.
     */
    private String BusinessTypeIDs;
    private String CityName;
    private String  SupplierNamePy;
    /**
     * Integer id; unlike the string fields it reads as 0, not null, when never set.
     */
    private int   SupplierID;


    private int   Status   ;//供应商状态
    private int UserID  ;//所属用户ID

    private int SupplierTypeID ;//供应商所属大类别
        private String SupplierName ;//供应商名称

       private String Tel ;//电话

            /**
             * Comma-joined business type names, stored apart from the ids; no code here pairs the
             * two lists by position.
             */
            private String BusinessTypeNames;

    public int getSupplierID() {
        return SupplierID;
    }

    public void setSupplierID(int supplierID) {
        SupplierID = supplierID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSupplierTypeID() {
        return SupplierTypeID;
    }

    public void setSupplierTypeID(int supplierTypeID) {
        SupplierTypeID = supplierTypeID;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getSupplierNamePy() {
        return SupplierNamePy;
    }

    public void setSupplierNamePy(String supplierNamePy) {
        SupplierNamePy = supplierNamePy;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getLastChanged() {
        return LastChanged;
    }

    public void setLastChanged(String lastChanged) {
        LastChanged = lastChanged;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }


    public int getCreatorID() {
        return CreatorID;
    }

    public void setCreatorID(int creatorID) {
        CreatorID = creatorID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getResponsiblePerson() {
        return ResponsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        ResponsiblePerson = responsiblePerson;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getBusinessTypeIDs() {
        return BusinessTypeIDs;
    }

    /**
     * Splits the stored ids on commas, e.g. "3,7,12" gives {"3","7","12"}; String.split drops
     * trailing empty pieces, so "3,7," gives {"3","7"}. The field must be set before this is
     * called.
     */
    public String[]   getBusinessTypeIDs1() {
        return BusinessTypeIDs.split(",");
    }

    public void setBusinessTypeIDs(String businessTypeIDs) {
        BusinessTypeIDs = businessTypeIDs;
    }

    public String getBusinessTypeNames() {
        return BusinessTypeNames;
    }

    /**
     * Same split applied to the names, e.g. "a,b" gives {"a","b"}; the names field must be set
     * first.
     */
    public String[]  getBusinessTypeNames1( ) {
        return BusinessTypeNames.split(",");
    }

    public void setBusinessTypeNames(String businessTypeNames) {
        BusinessTypeNames = businessTypeNames;
    }
}
