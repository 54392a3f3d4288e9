/*
 * Wraps the samples of a reply's data; list stays null when the reply carries none.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "data" of the sample list reply.
 */
public class SampleModelpre implements Serializable {
    private ArrayList<SampleModel> list;

    public ArrayList<SampleModel> getList() {
        return list;
    }

    public void setList(ArrayList<SampleModel> list) {
        this.list = list;
    }
}
