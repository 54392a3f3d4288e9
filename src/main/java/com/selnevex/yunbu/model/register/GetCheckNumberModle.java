/*
 * Holds four fields of a check-number reply: a code, a message, an info string and a count. Each
 * is stored and returned as given.
 */
package com.selnevex.yunbu.model.register;

/**
 * Reply of /Register/GetCheckNumber as read by the register test screen.
 */
public class GetCheckNumberModle {
    private int code;
    private String msg;
    private String info;
    /**
     * Reads 0 until set, as code does; nothing here checks either value.
     */
    private int count;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
