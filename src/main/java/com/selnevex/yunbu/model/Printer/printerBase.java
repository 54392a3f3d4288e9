/*
 * Wraps a single list of PrinterModel objects; getList returns the stored reference, which is null
 * until setList is called.
 */
package com.selnevex.yunbu.model.Printer;

import java.io.Serializable;
import java.util.ArrayList;

public class printerBase implements Serializable {
    private ArrayList<PrinterModel> list;

    public ArrayList<PrinterModel> getList() {
        return list;
    }

    public void setList(ArrayList<PrinterModel> list) {
        this.list = list;
    }
}
