/*
 * Holds a put-in header made of plain string values and an id, plus four nested objects
 * (warehouse, supplier, goods shelf and customer) that are stored and returned by reference.
 * ReturnDetail uses it as its StorageModel. Because the getters hand back the nested objects
 * themselves, changes made through them show up in this instance.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class Strorage implements Serializable{
    
    private int PutInID;
    private String Merchandiser;
    private String PutInDate;
    /**
     * No null fallback here, unlike the list classes, so an unset number reads null.
     */
    private String PutInNo;
    private String PositionAndArea;
    private String CreatePersonName;
    private String Note;
    private WareHouseInfo Warehouse;
    private SupplierInfo Supplier;
    private GoodsShelfInfo GoodsShelf;
    /**
     * The field shares its type's name; inside this class a bare Customer in an expression means
     * the field, so static members of the Customer type must be reached by the full class name.
     */
    private Customer Customer;
    
    
	public Customer getCustomer() {
		return Customer;
	}
	public void setCustomer(Customer customer) {
		Customer = customer;
	}
	public String getNote() {
		return Note;
	}
	public void setNote(String note) {
		Note = note;
	}
	public String getCreatePersonName() {
		return CreatePersonName;
	}
	public void setCreatePersonName(String createPersonName) {
		CreatePersonName = createPersonName;
	}
	public String getPositionAndArea() {
		return PositionAndArea;
	}
	public void setPositionAndArea(String positionAndArea) {
		PositionAndArea = positionAndArea;
	}
	public String getPutInNo() {
		return PutInNo;
	}
	public void setPutInNo(String putInNo) {
		PutInNo = putInNo;
	}
	public String getMerchandiser() {
		return Merchandiser;
	}
	public void setMerchandiser(String merchandiser) {
		Merchandiser = merchandiser;
	}
	public String getPutInDate() {
		return PutInDate;
	}
	public void setPutInDate(String putInDate) {
		PutInDate = putInDate;
	}
	public int getPutInID() {
		return PutInID;
	}
	public void setPutInID(int putInID) {
		PutInID = putInID;
	}
	public WareHouseInfo getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(WareHouseInfo warehouse) {
		Warehouse = warehouse;
	}
	public SupplierInfo getSupplier() {
		return Supplier;
	}
	public void setSupplier(SupplierInfo supplier) {
		Supplier = supplier;
	}
	public GoodsShelfInfo getGoodsShelf() {
		return GoodsShelf;
	}
	public void setGoodsShelf(GoodsShelfInfo goodsShelf) {
		GoodsShelf = goodsShelf;
	}
}
