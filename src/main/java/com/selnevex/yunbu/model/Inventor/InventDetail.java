/*
 * Models a detail payload made of one Strorage object, a list of ProductInfo rows and a list of
 * Metion entries. The static getData turns a raw response string into an instance by unwrapping
 * its data object and binding it with fastjson.
 */
package com.selnevex.yunbu.model.Inventor;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.base.BaseModel;

import java.util.List;

import org.json.JSONObject;

/**
 * 详情
 */

public class InventDetail extends BaseModel{

    private Strorage StorageModel;

    private List<ProductInfo> yPutInProductsInfoList;

    private List<Metion> log;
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

    public List<Metion> getLog() {
        return log;
    }

    public void setLog(List<Metion> log) {
        this.log = log;
    }


    /**
     * Uses org.json only to find and extract the data object, then turns it back into text so
     * fastjson can bind it through the setters. Returns null when res has no data key, and also
     * when any step throws, such as on malformed text or a data value that is not an object. The
     * stack trace is printed and not rethrown, so callers must check for null.
     */
    public static InventDetail getData(String res){
        InventDetail inventDetail = null;
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data"))
                inventDetail = JSON.parseObject(object.getJSONObject("data").toString(),InventDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inventDetail;
    }
}
