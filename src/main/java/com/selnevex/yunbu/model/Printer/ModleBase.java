/*
 * Wraps a single list of SampleTemplate objects so that it can be held and serialized as one
 * value.
 */
package com.selnevex.yunbu.model.Printer;

import java.io.Serializable;
import java.util.ArrayList;

public class ModleBase implements Serializable {
    private ArrayList<SampleTemplate> list;

    public ArrayList<SampleTemplate> getList() {
        return list;
    }

    public void setList(ArrayList<SampleTemplate> list) {
        this.list = list;
    }
}
