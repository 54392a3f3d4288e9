/*
 * Holds the user's profile as a serializable bean of ints and strings. The getters and setters
 * only store and return values, with no checks or conversions. Times such as InsertTime and
 * LastChanged stay strings as received.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

/**
 * The user's profile: the one class behind UserModel.getUserProfileInfo() and the user-info
 * screens. Serializable because those screens pass it through Intents ("Info").
 */
public class UserProfileInfo implements Serializable {
    private int ProfileID;
    private int Sex;
    private String Department;
    /**
     * Mobile and Tel are strings, so leading zeros and symbols such as "+" or "-" are kept as
     * given.
     */
    private String Mobile;
    private String Tel;
    /**
     * Separate from ProfileID; nothing here checks one against the other.
     */
    private int UserID;
    private String Email;
    /**
     * Status and Sex are plain ints with no range check here, and both read 0 until set.
     */
    private int Status;
    /**
     * Both times are kept as text, so any parsing or comparing is left to callers.
     */
    private String InsertTime;
    private String LastChanged;
    /**
     * Kept as a plain string; no image is loaded or checked here.
     */
    private String HeadImage;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int profileID) {
        ProfileID = profileID;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getLastChanged() {
        return LastChanged;
    }

    public void setLastChanged(String lastChanged) {
        LastChanged = lastChanged;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
}
