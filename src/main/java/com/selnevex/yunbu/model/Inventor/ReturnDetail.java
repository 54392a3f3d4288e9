/*
 * Parses a response string into a ReturnDetail that holds a Strorage header, a product list and a
 * list of ReturnRecord entries. It takes the same two-step path as PutStorageDetail.getData:
 * org.json picks out "data", then fastjson maps that object onto this class.
 */
package com.selnevex.yunbu.model.Inventor;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ReturnDetail implements Serializable{

	private Strorage StorageModel; //入库单主体信息
	private List<ProductInfo> yPutInProductsInfoList; //入库单产品信息集合
	private List<ReturnRecord> log;
	
	public List<ReturnRecord> getLog() {
		return log;
	}
	public void setLog(List<ReturnRecord> log) {
		this.log = log;
	}
	public Strorage getStorageModel() {
		return StorageModel;
	}
	public void setStorageModel(Strorage storageModel) {
		StorageModel = storageModel;
	}
	public List<ProductInfo> getyPutInProductsInfoList() {
		return yPutInProductsInfoList;
	}
	public void setyPutInProductsInfoList(List<ProductInfo> yPutInProductsInfoList) {
		this.yPutInProductsInfoList = yPutInProductsInfoList;
	}
	
	
	/**
	 * Returns null when data is missing or not an object, or when parsing throws; the exception is
	 * printed, never rethrown.
	 */
	public static ReturnDetail getData(String res){
		ReturnDetail model = null;
		try {
			JSONObject json = new JSONObject(res);
			if (json.has("data")){
				model = JSON.parseObject(
						json.getJSONObject("data").toString(),
						ReturnDetail.class);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
