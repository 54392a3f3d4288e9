/*
 * Wraps a list of SqDetaile entries in one serializable object. getData returns the stored list,
 * or null if none was set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class SqRzDetailList implements Serializable{
	List<SqDetaile> data;

	public List<SqDetaile> getData() {
		return data;
	}

	public void setData(List<SqDetaile> data) {
		this.data = data;
	}
	
}
