package com.selnevex.yunbu.model.userinfo;

/**
 * Reply of the current-user request as read by the personal-info screen.
 */
public class UserInfoBaseModel {
    private UserInfoModel data;

    public UserInfoModel getData() {
        return data;
    }

    public void setData(UserInfoModel data) {
        this.data = data;
    }
}
