/*
 * Holds one entry with integer WarehouseID, CreateID and AccountID values and a WarehouseName
 * string, each reached through a plain getter and setter.
 */
package com.selnevex.yunbu.model.WhwreHouse;

import java.io.Serializable;

public class WhareHouseModle implements Serializable {
    private int WarehouseID;

    public int getWarehouseID() {
        return WarehouseID;
    }

    public void setWarehouseID(int warehouseID) {
        WarehouseID = warehouseID;
    }

    public int getCreateID() {
        return CreateID;
    }

    public void setCreateID(int createID) {
        CreateID = createID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    /**
     * These fields are declared below the accessors that use them; being ints, the IDs read as 0
     * until set.
     */
    private int CreateID;
    private int AccountID;
    private String WarehouseName;

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

}
