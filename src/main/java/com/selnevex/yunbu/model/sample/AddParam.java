/*
 * A serializable trio of strings for one user-defined field of a sample: its id, its name and its
 * value. It also serves as one search condition.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;

/**
 * A user-defined name/value field of a sample (ExtensionUserFieldsArr); also a search condition.
 */
public class AddParam implements Serializable {
    /**
     * The id is held as a string, not an int, so it is kept as given with no numeric check.
     */
    private String FieldId;
    private String Name;
    private String FieldValue;

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }
}
