/*
 * Carries one inquiry to another company: the sender's account and user ids, the receiver's user
 * id and e-mail, and the text. It has only getters and setters, with no checks of its own.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

/**
 * An inquiry sent to a company, sent as JSON by XjDataActivity.
 */
public class IyTaInquiry implements Serializable {
    private int AccountID;
    /**
     * UserID is the sender and ToUserID the receiver; both are int, so an id that is never set
     * reads 0.
     */
    private int UserID;
    private int ToUserID;
    private String ToUserEmail;
    /**
     * Null until set; nothing here requires the text to be present.
     */
    private String Content;

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getToUserID() {
        return ToUserID;
    }

    public void setToUserID(int toUserID) {
        ToUserID = toUserID;
    }

    public String getToUserEmail() {
        return ToUserEmail;
    }

    public void setToUserEmail(String toUserEmail) {
        ToUserEmail = toUserEmail;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
