/*
 * Holds one extension field of a sample as the reply gives it: its id, name and kind, the value
 * set for it, and the SelectParam options used by the choice kinds.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.List;

/**
 * An extension field of a sample with its value (ExtensionFieldsArr).
 */
public class GetParam implements Serializable {
    private int FieldId;
    private String Name;
    private int Type; // 1 free input, 2 single choice, 3 multiple choice
    /**
     * One String serves every kind, so a multiple-choice value has to fit into this single text.
     */
    private String FieldValue;
    /**
     * Only kinds 2 and 3 offer options, so a free-input field may leave this null or empty.
     */
    private List<SelectParam> FieldValueList; // the options
    private boolean select; // switched on for sharing; client side only

    public int getFieldId() {
        return FieldId;
    }

    public void setFieldId(int fieldId) {
        FieldId = fieldId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    public List<SelectParam> getFieldValueList() {
        return FieldValueList;
    }

    public void setFieldValueList(List<SelectParam> fieldValueList) {
        FieldValueList = fieldValueList;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object, so the flag is lost when the field list is parsed again.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
