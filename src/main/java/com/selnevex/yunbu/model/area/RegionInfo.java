/*
 * A serializable id/name pair for one region of a city; the id reads 0 and the name null until
 * set.
 */
package com.selnevex.yunbu.model.area;

import java.io.Serializable;

/**
 * A region (区) of a city.
 */
public class RegionInfo implements Serializable {
    private int RegionID;
    private String RegionName;

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int regionID) {
        RegionID = regionID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }
}
