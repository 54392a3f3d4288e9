/*
 * One summary row of the home page as a serializable bean: a type code, display text, a count and
 * the id of the post it refers to.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

/**
 * One row of the home-page business-circle summary (SyList.data).
 */
public class SyListData implements Serializable {
    private int Type; // 1 = 求购, else 出售
    private String Content;
    /**
     * An int count that reads 0 until set; nothing here keeps it from going negative.
     */
    private int Count;
    private int ReferID; // id of the post

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getReferID() {
        return ReferID;
    }

    public void setReferID(int referID) {
        ReferID = referID;
    }
}
