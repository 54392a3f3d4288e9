/*
 * Models a check response whose data object holds a field named list, which is a PutCheckStroage2.
 * That object pairs a list of package-level PutInStroage records with one PutOutStroage object.
 * getData builds this tree from a raw response string in two steps: org.json extracts data, then
 * fastjson binds it.
 */
package com.selnevex.yunbu.model.Inventor;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.base.BaseModel;

import java.util.List;

import org.json.JSONObject;

public class PutCheckStroage extends BaseModel{

    /**
     * Despite its name, this is a single PutCheckStroage2 object, not a collection.
     */
    private PutCheckStroage2 list;

    public PutCheckStroage2 getList() {
        return list;
    }

    public void setList(PutCheckStroage2 list) {
        this.list = list;
    }

    /**
     * Returns null without throwing if data is missing or if parsing or binding fails. The
     * exception is only printed.
     */
    public static PutCheckStroage getData(String res){
        PutCheckStroage putCheckStroage = null;
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data"))
                putCheckStroage = JSON.parseObject(object.getJSONObject("data").toString(),PutCheckStroage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return putCheckStroage;
    }

    /**
     * Non-static inner class. PutInStroage here means the package-level class, because this file
     * declares no inner type of that name.
     */
    public class PutCheckStroage2 {

        private List<PutInStroage> YPutInStorageInfoList;
        private PutOutStroage YPutOutProductsInfo;

        public List<PutInStroage> getYPutInStorageInfoList() {
            return YPutInStorageInfoList;
        }

        public void setYPutInStorageInfoList(List<PutInStroage> YPutInStorageInfoList) {
            this.YPutInStorageInfoList = YPutInStorageInfoList;
        }

        public PutOutStroage getYPutOutProductsInfo() {
            return YPutOutProductsInfo;
        }

        public void setYPutOutProductsInfo(PutOutStroage YPutOutProductsInfo) {
            this.YPutOutProductsInfo = YPutOutProductsInfo;
        }
    }
}
