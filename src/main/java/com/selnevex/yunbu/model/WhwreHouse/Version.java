/*
 * Extends BaseModel with three strings for an Android app: a description, a version and a maximum
 * version. All three are stored exactly as given, with no parsing or comparison here, so any
 * ordering of versions has to be worked out from the raw strings.
 */
package com.selnevex.yunbu.model.WhwreHouse;

import com.selnevex.yunbu.base.BaseModel;

public class Version extends BaseModel {

    private String AndroidAppDesc;
    private String AndroidAppVersion;
    private String AndroidAppMaxVersion;

    public String getAndroidAppDesc() {
        return AndroidAppDesc;
    }

    public void setAndroidAppDesc(String androidAppDesc) {
        AndroidAppDesc = androidAppDesc;
    }

    public String getAndroidAppVersion() {
        return AndroidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        AndroidAppVersion = androidAppVersion;
    }

    public String getAndroidAppMaxVersion() {
        return AndroidAppMaxVersion;
    }

    public void setAndroidAppMaxVersion(String androidAppMaxVersion) {
        AndroidAppMaxVersion = androidAppMaxVersion;
    }

}
