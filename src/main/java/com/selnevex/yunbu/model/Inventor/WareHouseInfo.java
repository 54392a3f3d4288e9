/*
 * A serializable id/name pair for the warehouse of a stock record; the id reads 0 and the name
 * null until set.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

/**
 * The warehouse of a stock record (Strorage.Warehouse).
 */
public class WareHouseInfo implements Serializable {
    private int WarehouseID;
    private String WarehouseName;

    public int getWarehouseID() {
        return WarehouseID;
    }

    public void setWarehouseID(int warehouseID) {
        WarehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }
}
