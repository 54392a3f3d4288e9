/*
 * Extends BaseModel with a data field of type SampleBaseListCatogroy, which stays null until
 * setData assigns it.
 */
package com.selnevex.yunbu.model.sample;

import com.selnevex.yunbu.base.BaseModel;

public class SampleBaseCatogroy extends BaseModel{

	private SampleBaseListCatogroy data;

	public SampleBaseListCatogroy getData() {
		return data;
	}

	public void setData(SampleBaseListCatogroy data) {
		this.data = data;
	}
	
}
