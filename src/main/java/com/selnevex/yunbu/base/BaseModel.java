package com.selnevex.yunbu.base;

import java.io.Serializable;

/**
 * Common reply envelope: code 0 is success, msg carries the server's message.
 */
public class BaseModel implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
