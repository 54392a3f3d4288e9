/*
 * Holds a leaf of the sample category tree: an id and a name, with no further level below it, and
 * Serializable like the levels above it.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;

/**
 * Third level of the sample category tree.
 */
public class ChildrenInfo implements Serializable {
    private int Id;
    private String Name;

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
}
