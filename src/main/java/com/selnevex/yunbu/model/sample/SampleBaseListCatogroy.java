/*
 * Serializable holder for a list of SampleCatogroy entries; getList returns the stored reference,
 * or null when unset.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.List;

public class SampleBaseListCatogroy implements Serializable{

	private List<SampleCatogroy> list;

	public List<SampleCatogroy> getList() {
		return list;
	}

	public void setList(List<SampleCatogroy> list) {
		this.list = list;
	}
	
}
