/*
 * Models one put-in record as a flat set of fields. These cover its id and number, source name and
 * type, date in two forms, merchandiser, position, partition and note, user and account ids, and
 * status and timestamps. They also cover its type, customer and return reason, a second supplier
 * name, package and quantity totals with their already-out counts, a unit name and an out-detail
 * id. It is the element type of PutCheckStroage2's list, and InventStatusDetail declares its own
 * smaller inner class with the same name. No getter alters what it returns, so strings the source
 * omits read as null and ints read as 0.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class PutInStroage implements Serializable {

    private int PutInID;
    private String PutInNo;//进仓编号
    private String SupplierName;//入仓来源名称
    private int SourceType;//入仓来源类型
    private String PutInDate;//入仓日期
    private String Merchandiser;//理货员
    private String Positions;//库位
    private String Partition;//分区
    private String Note;//备注

    /**
     * UserID, AccountID and Status are raw ints with no validation here. An absent value reads as
     * 0.
     */
    private int UserID;
    private int AccountID;
    private int Status;
    private String LastChanged;
    /**
     * Stored as an int here, whereas InventStatus stores the put-in type as text and keeps the
     * number in a separate PutInTypeInt field.
     */
    private int PutInType;//入库类型
    private String CustomerName;
    private String ReasonsReturn;
    /**
     * Stored independently of SupplierName. Neither setter touches the other field, and no getter
     * falls back between them.
     */
    private String SupplierNameNew;
    /**
     * These counts sit beside TotalNumberPackages and TotalQuantity. No method here derives one
     * from the other or checks that the already-out counts stay within the totals.
     */
    private int AlreadyNumberPackages;//该产品已出仓包数
    private int AlreadyQuantity;//该产品已出仓数量
    /**
     * Holds the date a second time, as its own string next to PutInDate. The two are set
     * separately and are not kept in sync.
     */
    private String PutInDateStr;
    private int TotalNumberPackages;
    private int TotalQuantity;
    private String UnitName;
    /**
     * A plain int that reads 0 when absent, so a real 0 cannot be told apart from a missing value.
     */
    private int OutDetailID;
    private String InsertTime;

    public int getPutInID() {
        return PutInID;
    }

    public void setPutInID(int putInID) {
        PutInID = putInID;
    }

    public String getPutInNo() {
        return PutInNo;
    }

    public void setPutInNo(String putInNo) {
        PutInNo = putInNo;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public String getPutInDate() {
        return PutInDate;
    }

    public void setPutInDate(String putInDate) {
        PutInDate = putInDate;
    }

    public String getMerchandiser() {
        return Merchandiser;
    }

    public void setMerchandiser(String merchandiser) {
        this.Merchandiser = merchandiser;
    }

    public String getPositions() {
        return Positions;
    }

    public void setPositions(String positions) {
        Positions = positions;
    }

    public String getPartition() {
        return Partition;
    }

    public void setPartition(String partition) {
        Partition = partition;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public int getPutInType() {
        return PutInType;
    }

    public void setPutInType(int putInType) {
        PutInType = putInType;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getReasonsReturn() {
        return ReasonsReturn;
    }

    public void setReasonsReturn(String reasonsReturn) {
        ReasonsReturn = reasonsReturn;
    }

    public String getSupplierNameNew() {
        return SupplierNameNew;
    }

    public void setSupplierNameNew(String supplierNameNew) {
        SupplierNameNew = supplierNameNew;
    }

    public int getAlreadyNumberPackages() {
        return AlreadyNumberPackages;
    }

    public void setAlreadyNumberPackages(int alreadyNumberPackages) {
        AlreadyNumberPackages = alreadyNumberPackages;
    }

    public int getAlreadyQuantity() {
        return AlreadyQuantity;
    }

    public void setAlreadyQuantity(int alreadyQuantity) {
        AlreadyQuantity = alreadyQuantity;
    }

    public String getPutInDateStr() {
        return PutInDateStr;
    }

    public void setPutInDateStr(String putInDateStr) {
        PutInDateStr = putInDateStr;
    }

    public int getTotalNumberPackages() {
        return TotalNumberPackages;
    }

    public void setTotalNumberPackages(int totalNumberPackages) {
        TotalNumberPackages = totalNumberPackages;
    }

    public int getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public int getOutDetailID() {
        return OutDetailID;
    }

    public void setOutDetailID(int outDetailID) {
        OutDetailID = outDetailID;
    }
}
