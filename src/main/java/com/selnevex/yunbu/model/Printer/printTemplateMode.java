/*
 * Holds one name/value line of a print template as two strings, with no formatting or checks of
 * its own.
 */
package com.selnevex.yunbu.model.Printer;

import java.io.Serializable;

/**
 * One name/value line of a print template (SampleTemplate.PrintTemplateModelList).
 */
public class printTemplateMode implements Serializable {
    private String FieldName;
    private String FieldValue;

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }
}
