/*
 * A serializable province with its id, name, English name and list of cities, used to fill the
 * province/city/region pickers.
 */
package com.selnevex.yunbu.model.area;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities (province/city/region pickers).
 */
public class ProvInfo implements Serializable {
    private int ProvinceID;
    private String ProvinceName;
    private String ProvinceNameEn;
    /**
     * Null until set; the setter keeps the given list, not a copy, so later changes to it show
     * through getCity().
     */
    private List<CityInfo> City;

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

    public String getProvinceNameEn() {
        return ProvinceNameEn;
    }

    public void setProvinceNameEn(String provinceNameEn) {
        ProvinceNameEn = provinceNameEn;
    }

    public List<CityInfo> getCity() {
        return City;
    }

    public void setCity(List<CityInfo> city) {
        City = city;
    }
}
