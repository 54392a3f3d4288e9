/*
 * Holds a middle node of the sample category tree: an id, a name and the ChildrenInfo leaves under
 * it. Every level of the tree implements Serializable.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.List;

/**
 * Second level of the sample category tree (SelectParam -> ChildrenList -> ChildrenInfo).
 * Not the business-type type.ChildrenList.
 */
public class ChildrenList implements Serializable {
    private int Id;
    private String Name;
    /**
     * Left null unless something sets it, so a node without leaves may hold null rather than an
     * empty list.
     */
    private List<ChildrenInfo> Children;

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

    public List<ChildrenInfo> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenInfo> children) {
        Children = children;
    }
}
