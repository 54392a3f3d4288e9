/*
 * Wraps a list of SelectParam. getList never returns null: while the field is unset it returns a
 * new empty list, so items added to that result are not kept.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatergInfo implements Serializable{
	private List<SelectParam> list;

	public List<SelectParam> getList() {
		return list == null ? new ArrayList<SelectParam>() : list;
}

	public void setList(List<SelectParam> list) {
		this.list = list;
}
	
}
