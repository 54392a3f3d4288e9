/*
 * Holds one sample series, an id and a name, plus a check flag kept as text rather than as a
 * boolean.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;

/**
 * A sample series (系列).
 */
public class SampleCatogroy implements Serializable {
    private int Id;
    private String Name;
    /**
     * A freshly parsed series starts unchecked; test it with "true".equals(...), because
     * setIsCheck(null) would still store null.
     */
    private String IsCheck = "false"; // "true"/"false", set on the client; never null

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

    public String getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(String isCheck) {
        IsCheck = isCheck;
    }
}
