/*
 * Serializable bean whose numeric and text fields describe one entry, while its data field holds a
 * list of further GetGvBean instances, so the same class serves both as a wrapper around a list
 * and as each item in it. No getter here replaces null with a default: unset Strings and data come
 * back as null, and unset ints read 0.
 */
package com.selnevex.yunbu.model.register;

import java.io.Serializable;
import java.util.List;

public class GetGvBean implements Serializable{

	private int Status;
	private String InsertTime;
	private int PartID;
	private int EnterpriseType;
	private String RoleIds;
	private String PartName;
	private int IsOptional;
	private int Sequence;
	private String LastChanged;
	/**
	 * Nesting works only by reference: items in data may carry their own data list, and nothing
	 * here limits the depth.
	 */
	private List<GetGvBean> data;
	public List<GetGvBean> getData() {
		return data;
	}
	public void setData(List<GetGvBean> data) {
		this.data = data;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getInsertTime() {
		return InsertTime;
	}
	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}
	public int getPartID() {
		return PartID;
	}
	public void setPartID(int partID) {
		PartID = partID;
	}
	public int getEnterpriseType() {
		return EnterpriseType;
	}
	public void setEnterpriseType(int enterpriseType) {
		EnterpriseType = enterpriseType;
	}
	public String getRoleIds() {
		return RoleIds;
	}
	public void setRoleIds(String roleIds) {
		RoleIds = roleIds;
	}
	public String getPartName() {
		return PartName;
	}
	public void setPartName(String partName) {
		PartName = partName;
	}
	public int getIsOptional() {
		return IsOptional;
	}
	public void setIsOptional(int isOptional) {
		IsOptional = isOptional;
	}
	public int getSequence() {
		return Sequence;
	}
	public void setSequence(int sequence) {
		Sequence = sequence;
	}
	public String getLastChanged() {
		return LastChanged;
	}
	public void setLastChanged(String lastChanged) {
		LastChanged = lastChanged;
	}
	
}
