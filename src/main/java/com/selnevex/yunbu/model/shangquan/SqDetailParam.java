/*
 * Pairs an int attribute id and a String attribute value with a SelectParam object in one
 * serializable record. getAttrValue turns null into "", while getId can return null and getAttrId
 * reads 0 until set.
 */
package com.selnevex.yunbu.model.shangquan;

import com.selnevex.yunbu.model.sample.SelectParam;

import java.io.Serializable;

public class SqDetailParam implements Serializable {
	private SelectParam id;
	private String AttrValue;
	private int AttrId;
	public SelectParam getId() {
		return id;
	}
	public void setId(SelectParam id) {
		this.id = id;
	}
	public String getAttrValue() {
		if (AttrValue==null) {
			return "";
		}
		return AttrValue;
	}
	public void setAttrValue(String attrValue) {
		AttrValue = attrValue;
	}
	public int getAttrId() {
		return AttrId;
	}
	public void setAttrId(int attrId) {
		AttrId = attrId;
	}
}
