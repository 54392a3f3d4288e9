/*
 * Pairs a supplier id with its name as a Serializable bean; Strorage holds one in its Supplier
 * field, and an unset id reads as 0.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class SupplierInfo implements Serializable{

    private int SupplierID;
    private String SupplierName;
    
	public String getSupplierName() {
		return SupplierName;
	}
	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}
	public int getSupplierID() {
		return SupplierID;
	}
	public void setSupplierID(int supplierID) {
		SupplierID = supplierID;
	}
}
