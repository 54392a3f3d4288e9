/*
 * Extends BaseModel with one printerBase payload, whose list holds the PrinterModel entries.
 */
package com.selnevex.yunbu.model.Printer;

import com.selnevex.yunbu.base.BaseModel;

public class PrinterBaseData extends BaseModel {
    private printerBase data;

    public printerBase getData() {
        return data;
    }

    public void setData(printerBase data) {
        this.data = data;
    }
}
