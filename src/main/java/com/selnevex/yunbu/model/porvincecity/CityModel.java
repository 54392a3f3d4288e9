/*
 * A serializable city with its id and name, plus a selection flag that the picker list toggles.
 */
package com.selnevex.yunbu.model.porvincecity;

import java.io.Serializable;

/**
 * A city of /Supplier/GetProvinceCityList.
 */
public class CityModel implements Serializable {
    private int CityID;
    private String CityName;
    /**
     * A boolean field defaults to false, so every city starts unpicked until setIsSelected(true)
     * is called.
     */
    private boolean isSelected; // picked in the list; client side only

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
