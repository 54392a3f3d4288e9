package com.selnevex.yunbu.model.sample;

import java.io.Serializable;

/**
 * A finishing (后整理) of a sample.
 */
public class TrimModel implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
