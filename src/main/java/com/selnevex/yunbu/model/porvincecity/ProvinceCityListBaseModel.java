/*
 * Extends BaseModel with one data field holding a ProvinceCityListModel; getData returns null
 * until setData assigns it.
 */
package com.selnevex.yunbu.model.porvincecity;

import com.selnevex.yunbu.base.BaseModel;

public class ProvinceCityListBaseModel extends BaseModel{

	private ProvinceCityListModel data;

	public ProvinceCityListModel getData() {
		return data;
	}

	public void setData(ProvinceCityListModel data) {
		this.data = data;
	}
	
}
