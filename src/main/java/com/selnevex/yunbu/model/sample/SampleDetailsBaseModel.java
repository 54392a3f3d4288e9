/*
 * Extends BaseModel with a SampleDetailsModel data field; getData returns null until setData
 * assigns it.
 */
package com.selnevex.yunbu.model.sample;

import com.selnevex.yunbu.base.BaseModel;

public class SampleDetailsBaseModel extends BaseModel {

	private SampleDetailsModel data;

	public SampleDetailsModel getData() {
		return data;
	}

	public void setData(SampleDetailsModel data) {
		this.data = data;
	}
	
}
