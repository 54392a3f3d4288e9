/*
 * Pairs the inherited BaseModel fields with one ModleBase payload, which in turn carries the
 * template list.
 */
package com.selnevex.yunbu.model.Printer;

import com.selnevex.yunbu.base.BaseModel;

public class ModleBaseData extends BaseModel {
    private ModleBase data;

    public ModleBase getData() {
        return data;
    }

    public void setData(ModleBase data) {
        this.data = data;
    }
}
