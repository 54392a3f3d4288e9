/*
 * Turns a server response string into a page of supplier records. getJson reads the text with
 * org.json, takes the "data" object out of it and hands that object's text to fastjson. Fastjson
 * then fills recordcount and the list of BusinessSuppers2 entries through their setters. Each
 * entry is a flat bean of supplier fields with getters and setters and no logic. Callers get null
 * back when the response has no "data" key or org.json cannot read it.
 */
package com.selnevex.yunbu.model.shangquan;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSuppers implements Serializable {
    /**
     * Holds whatever count the server sent; nothing here ties it to list.size().
     */
    private int recordcount;
    /**
     * Null until set, and it stays null when the "data" object has no list key, so check it before
     * iterating.
     */
    private List<BusinessSuppers2> list;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<BusinessSuppers2> getList() {
        return list;
    }

    public void setList(List<BusinessSuppers2> list) {
        this.list = list;
    }

    /**
     * Returns null in three cases: the text is not valid JSON for org.json, it has no "data" key,
     * or "data" is not a JSON object, since getJSONObject then throws and the catch swallows it.
     * For {"data":{"recordcount":2,"list":[...]}} the result has recordcount 2 and one
     * BusinessSuppers2 for each element of list.
     */
    public static BusinessSuppers getJson(String res) {

        BusinessSuppers data = null;
        JSONObject object = null;
        try {
            // Only org.json's JSONException is caught below; an exception raised by the fastjson
            // parse is a different type and passes to the caller.
            object = new JSONObject(res);
            if (object.has("data")) {
                // Writing the inner object back to text and parsing it again lets fastjson map
                // JSON keys onto this class's setters. By default fastjson ignores keys that have
                // no matching property.
                data = JSON.parseObject(object.getJSONObject("data").toString(), BusinessSuppers.class);
            }
        } catch (JSONException e) {
            // A failure is reported only as a printed stack trace; the method then falls through
            // and returns null.
            e.printStackTrace();
        }

        return data;
    }

    /**
     * One supplier row. Because this is a non-static inner class, each instance is tied to an
     * enclosing BusinessSuppers instance.
     */
    public class BusinessSuppers2 {
        private int SupplierID;
        private String SupplierName;
        /**
         * Kept as a separate string from SupplierName; this class never derives one from the
         * other.
         */
        private String SupplierNamePy;
        private int SupplierTypeID;
        private String Address;
        /**
         * InsertTime and LastChanged stay as raw strings; no date parsing happens here, so their
         * format is whatever the server sends.
         */
        private String InsertTime;
        private String LastChanged;
        /**
         * Int codes such as Status, SupplierTypeID and EmailStatus are stored as received, and
         * their meanings are not defined in this class.
         */
        private int Status;
        private int UserID;
        private int CreatorID;
        private int AccountID;
        private String Tel;
        private String Fax;
        private String ResponsiblePerson;
        /**
         * ProvinceID/CityID and ProvinceName/CityName arrive side by side; nothing here keeps an
         * id consistent with its name.
         */
        private int ProvinceID;
        private int CityID;
        private String Remark;
        private String Email;
        /**
         * BusinessTypeIDs and BusinessTypeNames are single strings, not lists; any splitting into
         * separate types is left to the caller.
         */
        private String BusinessTypeIDs;
        private String BusinessTypeNames;
        private String ProvinceName;
        private String CityName;
        private int EmailStatus;
        private String CreatorName;

        public int getSupplierID() {
            return SupplierID;
        }

        public void setSupplierID(int supplierID) {
            SupplierID = supplierID;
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

        public int getSupplierTypeID() {
            return SupplierTypeID;
        }

        public void setSupplierTypeID(int supplierTypeID) {
            SupplierTypeID = supplierTypeID;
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getBusinessTypeIDs() {
            return BusinessTypeIDs;
        }

        public void setBusinessTypeIDs(String businessTypeIDs) {
            BusinessTypeIDs = businessTypeIDs;
        }

        public String getBusinessTypeNames() {
            return BusinessTypeNames;
        }

        public void setBusinessTypeNames(String businessTypeNames) {
            BusinessTypeNames = businessTypeNames;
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

        public int getEmailStatus() {
            return EmailStatus;
        }

        public void setEmailStatus(int emailStatus) {
            EmailStatus = emailStatus;
        }

        public String getCreatorName() {
            return CreatorName;
        }

        public void setCreatorName(String creatorName) {
            CreatorName = creatorName;
        }
    }

}
