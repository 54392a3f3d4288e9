/*
 * Serves two roles: an option of an extension field, or the top node of the sample category tree,
 * whose Children lead down through ChildrenList to ChildrenInfo.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.List;

/**
 * An option of an extension field, or the first level of the sample category tree.
 */
public class SelectParam implements Serializable {
    private int Id;
    private String Name;
    private int Type;
    /**
     * Left null unless the reply sets it, so an option with no lower level holds null here.
     */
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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public List<ChildrenList> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenList> children) {
        Children = children;
    }
}
