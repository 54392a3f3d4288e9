/*
 * A serializable bean holding one log entry of a stock-in record as three strings: the action
 * text, the operator's name and the time. Values are only stored and returned, with no checks.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

/**
 * One line of a stock-in record's log (InventDetail.log).
 */
public class Metion implements Serializable {
    private String Content; // what was done
    private String CreatePersonName; // 操作人
    /**
     * The time stays text as given; nothing here parses it or checks its format.
     */
    private String CreateTime; // 操作时间

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreatePersonName() {
        return CreatePersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        CreatePersonName = createPersonName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
