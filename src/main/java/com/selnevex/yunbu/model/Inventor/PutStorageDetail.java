/*
 * Turns a response string into a PutStorageDetail whose list field holds one PutStorageDetail2: a
 * header with line items of type PutOutProductsInfoList and an operation history list. getData is
 * the entry point: it reads the text with org.json, takes the "data" object and hands that
 * object's text to fastjson, which maps its keys onto this class. Any failure is printed and
 * swallowed, so callers get null rather than an exception.
 */
package com.selnevex.yunbu.model.Inventor;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.base.BaseModel;

import java.util.List;

import org.json.JSONObject;

public class PutStorageDetail {
	/**
	 * 发货单详情表实体类
	 */

	private PutStorageDetail2 list;

	public PutStorageDetail2 getList() {
		return list;
	}

	public void setList(PutStorageDetail2 list) {
		this.list = list;
	}

	/**
	 * Mapping takes two steps: {"data":{"list":{...}}} yields a model filled from the list key,
	 * while text with no data key, or {"data":null}, where getJSONObject throws, returns null.
	 */
	public static PutStorageDetail getData(String res) {
		PutStorageDetail model = null;
		try {
			JSONObject json = new JSONObject(res);
			// Checking the key first skips mapping when data is absent, leaving model null without
			// reaching the catch.
			if (json.has("data")){
				model = JSON.parseObject(json.getJSONObject("data").toString(),
						PutStorageDetail.class);
			}
		} catch (Exception e) {
			// The error is only printed; model is still null here, because the assignment is the
			// last step that can fail.
			e.printStackTrace();
		}
		return model;
	}

	public class PutStorageDetail2 extends BaseModel {
		private int PutOutID;
		private String PutInNo;
		private String CustomerName;
		private String PutOutDate;
		private String PutOutType;
		private String Note;
		private String Username;
		private String CreateTime;
		private int DelStatus;
		/**
		 * Both lists stay null when the data omits them, so callers check before iterating.
		 */
		private List<PutOutProductsInfoList> YPutOutProductsInfoList;
		private List<HistoryOperationInfo> HistoryOperationInfoList;

		public int getPutOutID() {
			return PutOutID;
		}

		public void setPutOutID(int putOutID) {
			PutOutID = putOutID;
		}

		public String getPutInNo() {
			return PutInNo;
		}

		public void setPutInNo(String putInNo) {
			PutInNo = putInNo;
		}

		public String getCustomerName() {
			return CustomerName;
		}

		public void setCustomerName(String customerName) {
			CustomerName = customerName;
		}

		public String getPutOutDate() {
			return PutOutDate;
		}

		public void setPutOutDate(String putOutDate) {
			PutOutDate = putOutDate;
		}

		public String getPutOutType() {
			return PutOutType;
		}

		public void setPutOutType(String putOutType) {
			PutOutType = putOutType;
		}

		public String getNote() {
			return Note;
		}

		public void setNote(String note) {
			Note = note;
		}

		public String getUsername() {
			return Username;
		}

		public void setUsername(String username) {
			Username = username;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}

		public int getDelStatus() {
			return DelStatus;
		}

		public void setDelStatus(int delStatus) {
			DelStatus = delStatus;
		}

		public List<PutOutProductsInfoList> getYPutOutProductsInfoList() {
			return YPutOutProductsInfoList;
		}

		public void setYPutOutProductsInfoList(
				List<PutOutProductsInfoList> yPutOutProductsInfoList) {
			YPutOutProductsInfoList = yPutOutProductsInfoList;
		}

		public List<HistoryOperationInfo> getHistoryOperationInfoList() {
			return HistoryOperationInfoList;
		}

		public void setHistoryOperationInfoList(
				List<HistoryOperationInfo> historyOperationInfoList) {
			HistoryOperationInfoList = historyOperationInfoList;
		}

	}
}
