/*
 * Extends BaseModel with a single SampleModelpre data field, which is null until setData is
 * called.
 */
package com.selnevex.yunbu.model.sample;

import com.selnevex.yunbu.base.BaseModel;

public class SampleBaseModel extends BaseModel{

	private SampleModelpre data;

	public SampleModelpre getData() {
		return data;
	}

	public void setData(SampleModelpre data) {
		this.data = data;
	}
	
}
