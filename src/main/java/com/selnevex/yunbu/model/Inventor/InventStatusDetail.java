/*
 * Models the stock detail of one product: its number, name and colour, its Suplus package and
 * quantity counts, its position and partition, one put-in record and a list of put-out records.
 * Both sub-record types are inner classes declared in this file. getData builds the whole tree
 * from a raw response string by unwrapping the data object and binding it with fastjson. No getter
 * substitutes defaults, so numeric fields the JSON omits read as 0 and omitted strings or lists
 * read as null.
 */
package com.selnevex.yunbu.model.Inventor;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class InventStatusDetail implements Serializable{

    private String ProductNo;
    private String ProductName;
    private String ProductColor;
    private int ProductSuplusNumberPackages;
    private int ProductSuplusQuantity;
    private String PostionAndPartion;//库位和分区
    /**
     * Typed as the inner PutInStroage declared below. Inside this file that inner class shadows
     * the package-level PutInStroage, so the two types are not interchangeable.
     */
    private PutInStroage v_PutInStroageModel;
    /**
     * Holds one PutOutRecord per put-out entry. It is null, not empty, when the response omits the
     * list.
     */
    private List<PutOutRecord> v_PutOutActuallyRecordList;

    public PutInStroage getV_PutInStroageModel() {
        return v_PutInStroageModel;
    }

    public void setV_PutInStroageModel(PutInStroage v_PutInStroageModel) {
        this.v_PutInStroageModel = v_PutInStroageModel;
    }

    public List<PutOutRecord> getV_PutOutActuallyRecordList() {
        return v_PutOutActuallyRecordList;
    }

    public void setV_PutOutActuallyRecordList(List<PutOutRecord> v_PutOutActuallyRecordList) {
        this.v_PutOutActuallyRecordList = v_PutOutActuallyRecordList;
    }

    /**
     * Non-static inner class, so every instance belongs to an enclosing InventStatusDetail and
     * cannot be created without one. CustomerNameOrSupplierName is a single field for whichever
     * party name the entry carries. The PutOutAlready counts belong to this one entry, not to the
     * product as a whole.
     */
    public class PutOutRecord{
        private String CustomerNameOrSupplierName;
        private String PutOutType;
        private String UnitName;
        private int PutOutAlreadyNumberPackages;
        private int PutOutAlreadyQuantity;
        private int PutOutID;
        private String PutOutDate;

        public String getCustomerNameOrSupplierName() {
            return CustomerNameOrSupplierName;
        }

        public void setCustomerNameOrSupplierName(String customerNameOrSupplierName) {
            CustomerNameOrSupplierName = customerNameOrSupplierName;
        }

        public String getPutOutType() {
            return PutOutType;
        }

        public void setPutOutType(String putOutType) {
            PutOutType = putOutType;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public int getPutOutAlreadyNumberPackages() {
            return PutOutAlreadyNumberPackages;
        }

        public void setPutOutAlreadyNumberPackages(int putOutAlreadyNumberPackages) {
            PutOutAlreadyNumberPackages = putOutAlreadyNumberPackages;
        }

        public int getPutOutAlreadyQuantity() {
            return PutOutAlreadyQuantity;
        }

        public void setPutOutAlreadyQuantity(int putOutAlreadyQuantity) {
            PutOutAlreadyQuantity = putOutAlreadyQuantity;
        }

        public int getPutOutID() {
            return PutOutID;
        }

        public void setPutOutID(int putOutID) {
            PutOutID = putOutID;
        }

        public String getPutOutDate() {
            return PutOutDate;
        }

        public void setPutOutDate(String putOutDate) {
            PutOutDate = putOutDate;
        }
    }

    /**
     * Non-static inner class holding a subset of the top-level PutInStroage fields under the same
     * simple name. Code inside InventStatusDetail that writes PutInStroage gets this class. Other
     * classes in the package get the top-level class unless they qualify the name as
     * InventStatusDetail.PutInStroage.
     */
    public class PutInStroage{
        private int PutInID;
        private String PutInType;
        /**
         * Numeric form of the put-in type, kept beside the text form in PutInType with no link
         * between them.
         */
        private int PutInTypeInt;
        private String PutInDate;
        private String SupplierName;
        private String CustomerName;
        private String UnitName;
        private int PutInQuantity;

        public int getPutInID() {
            return PutInID;
        }

        public void setPutInID(int putInID) {
            PutInID = putInID;
        }

        public String getPutInType() {
            return PutInType;
        }

        public void setPutInType(String putInType) {
            PutInType = putInType;
        }

        public int getPutInTypeInt() {
            return PutInTypeInt;
        }

        public void setPutInTypeInt(int putInTypeInt) {
            PutInTypeInt = putInTypeInt;
        }

        public String getPutInDate() {
            return PutInDate;
        }

        public void setPutInDate(String putInDate) {
            PutInDate = putInDate;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String supplierName) {
            SupplierName = supplierName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public int getPutInQuantity() {
            return PutInQuantity;
        }

        public void setPutInQuantity(int putInQuantity) {
            PutInQuantity = putInQuantity;
        }
    }


    public String getProductNo() {
        return ProductNo;
    }

    public void setProductNo(String productNo) {
        ProductNo = productNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductColor() {
        return ProductColor;
    }

    public void setProductColor(String productColor) {
        ProductColor = productColor;
    }

    public int getProductSuplusNumberPackages() {
        return ProductSuplusNumberPackages;
    }

    public void setProductSuplusNumberPackages(int productSuplusNumberPackages) {
        ProductSuplusNumberPackages = productSuplusNumberPackages;
    }

    public int getProductSuplusQuantity() {
        return ProductSuplusQuantity;
    }

    public void setProductSuplusQuantity(int productSuplusQuantity) {
        ProductSuplusQuantity = productSuplusQuantity;
    }

    public String getPostionAndPartion() {
        return PostionAndPartion;
    }

    public void setPostionAndPartion(String postionAndPartion) {
        PostionAndPartion = postionAndPartion;
    }

    /**
     * Unwraps and binds the same way as InventDetail.getData: org.json locates data, and fastjson
     * binds its text to InventStatusDetail and the nested records. A missing data key or any parse
     * or bind failure yields null after the stack trace is printed, so callers must check for
     * null.
     */
    public static InventStatusDetail getData(String res){
        InventStatusDetail inventStatusDetail = null;
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data"))
                inventStatusDetail = JSON.parseObject(object.getJSONObject("data").toString(),InventStatusDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inventStatusDetail;
    }

}
