/*
 * A serializable id/name pair for one customer type; the id reads 0 and the name null until set.
 */
package com.selnevex.yunbu.model.customertype;

import java.io.Serializable;

/**
 * One customer type, returned by the type picker.
 */
public class TypeModel implements Serializable {
    private int TypeID;
    private String TypeName;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
