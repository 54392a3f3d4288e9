/*
 * Holds only the publisher's user name nested in a post, which is null when the reply leaves it
 * out.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

/**
 * The publisher of a business-circle post.
 */
public class PublishUserInfo implements Serializable {
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
