package com.selnevex.yunbu.model.porvincecity;

import java.io.Serializable;
import java.util.List;

/**
 * A province of /Supplier/GetProvinceCityList with its cities; returned by the picker
 * under PROVINCECITY_MODEL_KEY.
 */
public class ProvinceModel implements Serializable {
    private int ProvinceID;
    private String ProvinceName;
    private List<CityModel> City;
    private boolean isSelected; // picked in the list; client side only

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public List<CityModel> getCity() {
        return City;
    }

    public void setCity(List<CityModel> city) {
        City = city;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
