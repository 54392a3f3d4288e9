package com.selnevex.yunbu.model;

/**
 * Reply of /Account/UserLogin and of the current-user request: {code, msg, data: user}.
 */
public class LoginModel {
    private int code; // -1 = failed
    private String msg;
    private UserModel data; // the logged-in user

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

    public UserModel getData() {
        return data;
    }

    public void setData(UserModel data) {
        this.data = data;
    }
}
