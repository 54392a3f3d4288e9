/*
 * Wraps an ArrayList of ProvinceModel entries in a serializable holder; getList returns the stored
 * reference, or null when none was set.
 */
package com.selnevex.yunbu.model.porvincecity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceCityListModel implements Serializable{

	//省份集合的列表
	private ArrayList<ProvinceModel> list;

	public ArrayList<ProvinceModel> getList() {
		return list;
	}

	public void setList(ArrayList<ProvinceModel> list) {
		this.list = list;
	}
	
}
