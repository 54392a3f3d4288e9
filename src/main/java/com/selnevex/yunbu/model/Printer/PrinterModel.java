/*
 * A serializable bean for one label printer: its id and display name, plus a selection flag the
 * list toggles.
 */
package com.selnevex.yunbu.model.Printer;

import java.io.Serializable;

/**
 * One label printer of /Equipment/GetPrintEquipmentList_ (printerBase.list).
 */
public class PrinterModel implements Serializable {
    private int EquipmentID;
    private String EquipmentName;
    private boolean select; // picked in the list; client side only

    public int getEquipmentID() {
        return EquipmentID;
    }

    public void setEquipmentID(int equipmentID) {
        EquipmentID = equipmentID;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    /**
     * A boolean field defaults to false, so a newly built printer starts unpicked until
     * setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
