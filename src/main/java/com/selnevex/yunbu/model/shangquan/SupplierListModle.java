/*
 * Groups suppliers under one letter: Letter labels the group and SupplierInfoList holds its
 * SupplierInfoListModle entries. Both getters return the stored values, which are null until set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商列表信息
 */
public class SupplierListModle implements Serializable{

	private String Letter;
	/**
	 * Nothing here checks that each entry's firstLetter matches Letter, so the code that fills the
	 * list must keep the two consistent.
	 */
	private List<SupplierInfoListModle> SupplierInfoList;
	
	public String getLetter() {
		return Letter;
	}
	public void setLetter(String letter) {
		Letter = letter;
	}
	public List<SupplierInfoListModle> getSupplierInfoList() {
		return SupplierInfoList;
	}
	public void setSupplierInfoList(List<SupplierInfoListModle> supplierInfoList) {
		SupplierInfoList = supplierInfoList;
	}

	

}
