/*
 * Serializable pair of int fields, RegionID and RegionName, each with a plain getter and setter;
 * both read 0 when never set.
 */
package com.selnevex.yunbu.model.register;

import java.io.Serializable;

public class QuYu implements Serializable{
	private int RegionID;
	private int RegionName;
	public int getRegionID() {
		return RegionID;
	}
	public void setRegionID(int regionID) {
		RegionID = regionID;
	}
	public int getRegionName() {
		return RegionName;
	}
	public void setRegionName(int regionName) {
		RegionName = regionName;
	}
	
}
