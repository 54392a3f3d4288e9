/*
 * One composition line of a sample: a percentage rate plus a nested IdBean that names the content.
 * Both classes are serializable.
 */
package com.selnevex.yunbu.model.constituent;

import java.io.Serializable;

/**
 * One composition line of a sample: {Rate, Id: {Id, Name}}.
 */
public class ClothContent implements Serializable {
    private int Rate; // percent
    /**
     * Null until set, in which case the line has a rate but no content.
     */
    private IdBean Id;

    public int getRate() {
        return Rate;
    }

    public void setRate(int rate) {
        Rate = rate;
    }

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean id) {
        Id = id;
    }

    /**
     * The content (成分) itself.
     */
    public static class IdBean implements Serializable {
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
}
