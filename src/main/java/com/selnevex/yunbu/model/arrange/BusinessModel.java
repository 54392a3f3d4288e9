package com.selnevex.yunbu.model.arrange;

import java.io.Serializable;

/**
 * A sample extension field, colour or finishing option (BusinessBaseModel.list).
 */
public class BusinessModel implements Serializable {
    private int Id;
    private String Name;
    private String Text; // name in the finishing list
    private int Type; // 1 free input, 2 single choice, 3 multiple choice
    private String Value; // comma-separated options
    private String SelectValue; // the chosen value
    private boolean select; // picked in the list; client side only

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getSelectValue() {
        return SelectValue;
    }

    public void setSelectValue(String selectValue) {
        SelectValue = selectValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
