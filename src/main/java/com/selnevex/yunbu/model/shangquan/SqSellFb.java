/*
 * Wraps a list of SqSell entries in one serializable object. getData returns the stored list, or
 * null.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class SqSellFb implements Serializable{
	private List<SqSell> data;

	public List<SqSell> getData() {
		return data;
	}

	public void setData(List<SqSell> data) {
		this.data = data;
	}
	
}
