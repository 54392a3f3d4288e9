/*
 * Holds one entry of the log list in ReturnDetail: an id, a reason, a time and an operator name,
 * as a bean with pass-through accessors.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

public class ReturnRecord implements Serializable{
	/**
	 * 退货记录表实体类
	 */

	private int PutInID; //退货单ID
	private String ReasonsReturn; //退货原因
	/**
	 * Kept as the raw string received; it is not parsed or checked.
	 */
	private String CreateTime; //退货时间
	private String CreatePersonName; //操作人
	
	public int getPutInID() {
		return PutInID;
	}
	public void setPutInID(int putInID) {
		PutInID = putInID;
	}
	public String getReasonsReturn() {
		return ReasonsReturn;
	}
	public void setReasonsReturn(String reasonsReturn) {
		ReasonsReturn = reasonsReturn;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getCreatePersonName() {
		return CreatePersonName;
	}
	public void setCreatePersonName(String createPersonName) {
		CreatePersonName = createPersonName;
	}
}
