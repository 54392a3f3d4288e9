package com.selnevex.yunbu.model.type;

import java.io.Serializable;
import java.util.List;

/**
 * First level of the business-type tree (RzType.list).
 */
public class TypeList implements Serializable {
    private int Id;
    private String Name;
    private List<ChildrenList> Children;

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

    public List<ChildrenList> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenList> children) {
        Children = children;
    }
}
