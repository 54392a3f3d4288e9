package com.selnevex.yunbu.model.userinfo;

import com.selnevex.yunbu.model.UserProfileInfo;

/**
 * A user with the profile shown on the personal-info screen.
 */
public class UserInfoModel {
    private String RealName;
    private String UserName;
    private UserProfileInfo userProfileInfo;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public UserProfileInfo getUserProfileInfo() {
        return userProfileInfo;
    }

    public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }
}
