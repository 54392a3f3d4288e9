/*
 * Holds one city: its name, English name, integer ID, its list of RegionInfo entries and a boolean
 * check flag.
 */
package com.selnevex.yunbu.model.area;

import java.io.Serializable;
import java.util.List;

public class CityInfo implements Serializable {
    private String CityName;
    private String CityNameEn;
    private int CityID;
    /**
     * Null until setRegion is called; getRegion returns it as is, without an empty-list default.
     */
    private List<RegionInfo> region;//区域

    /**
     * Defaults to false and sits apart from the naming data; it changes only through setCheck.
     */
    private boolean check;



    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<RegionInfo> getRegion() {
        return region;
    }

    public void setRegion(List<RegionInfo> region) {
        this.region = region;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityNameEn() {
        return CityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        CityNameEn = cityNameEn;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }
}
