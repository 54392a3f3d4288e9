package com.selnevex.yunbu.model.type;

import java.io.Serializable;

/**
 * Third level of the business-type tree.
 */
public class Childrenest implements Serializable {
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
