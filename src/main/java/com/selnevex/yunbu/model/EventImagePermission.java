/*
 * Carries a single permission flag that stays false until setPermission(true) is called.
 */
package com.selnevex.yunbu.model;

public class EventImagePermission {
    private boolean isPermission = false;

    public boolean isPermission() {
        return isPermission;
    }

    public void setPermission(boolean permission) {
        isPermission = permission;
    }
}
