/*
 * Holds one BusinessBaseModel under data; unlike the BaseModel subclasses here, it implements
 * Serializable directly.
 */
package com.selnevex.yunbu.model.arrange;

import java.io.Serializable;

public class appBusinessData implements Serializable {
    private BusinessBaseModel data;

    public BusinessBaseModel getData() {
        return data;
    }

    public void setData(BusinessBaseModel data) {
        this.data = data;
    }
}
