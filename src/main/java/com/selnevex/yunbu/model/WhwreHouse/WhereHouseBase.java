package com.selnevex.yunbu.model.WhwreHouse;

/**
 * Reply of /System/SubmitWarehouse (and of the add-area request): top-level WarehouseID.
 */
public class WhereHouseBase {
    private int WarehouseID; // id of the new warehouse

    public int getWarehouseID() {
        return WarehouseID;
    }

    public void setWarehouseID(int warehouseID) {
        WarehouseID = warehouseID;
    }
}
