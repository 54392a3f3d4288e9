/*
 * Holds a middle node of the business-type tree: an id, a name and the Childrenest nodes below it.
 * It shares its simple name with another class, so the import decides which one a file uses.
 */
package com.selnevex.yunbu.model.type;

import java.io.Serializable;
import java.util.List;

/**
 * Second level of the business-type tree (TypeList -> ChildrenList -> Childrenest).
 * Not the sample-category sample.ChildrenList.
 */
public class ChildrenList implements Serializable {
    private int Id;
    private String Name;
    /**
     * Null until set, so a node with no lower level may hold null.
     */
    private List<Childrenest> Children;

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

    public List<Childrenest> getChildren() {
        return Children;
    }

    public void setChildren(List<Childrenest> children) {
        Children = children;
    }
}
