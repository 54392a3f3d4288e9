/*
 * Models a list response of inventory put-in entries: the outer object holds InventorRecord2 items
 * under data. Each item carries its put-in id, number, date, supplier, merchandiser, a real name,
 * a total count, a text form of its products and a ProductsList of Products lines. Both nested
 * types are non-static inner classes, so each instance is bound to an instance of its enclosing
 * class. Several string getters return "" in place of null, while RealName and PutInNo are
 * returned as stored.
 */
package com.selnevex.yunbu.model.Inventor;

import com.selnevex.yunbu.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class InventorRecord extends BaseModel{

    private List<InventorRecord2> data;

    public List<InventorRecord2> getData() {
        return data;
    }

    public void setData(List<InventorRecord2> data) {
        this.data = data;
    }

    /**
     * Field declarations are interleaved with the accessors. Their order has no effect, because
     * the fields are private and reached only through the getters and setters.
     */
    public class InventorRecord2 {

        private int PutInID;

        public int getPutInID() {
            return PutInID;
        }

        public void setPutInID(int putInID) {
            PutInID = putInID;
        }

        private String RealName;

        private int TotalCount;

        /**
         * Returns "" when ProductsRecords is null, so callers never receive null for the product
         * text. getRealName and getPutInNo do not apply this substitution.
         */
        public String getProductsRecords() {
            return ProductsRecords==null?"":ProductsRecords;
        }

        public void setProductsRecords(String productsRecords) {
            this.ProductsRecords = productsRecords;
        }

        //产品信息
        private String ProductsRecords;


        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }


        private String PutInNo;
        private String PutInDate;
        private String SupplierName;
        private String Merchandiser;

        public String getPutInNo() {
            return PutInNo;
        }

        public void setPutInNo(String putInNo) {
            PutInNo = putInNo;
        }

        public String getPutInDate() {
            // A null date comes back as "", the same substitution used by getSupplierName and
            // getMerchandiser below.
            return PutInDate==null?"":PutInDate;
        }

        public void setPutInDate(String putInDate) {
            PutInDate = putInDate;
        }

        public String getSupplierName() {
            return SupplierName==null?"":SupplierName;
        }

        public void setSupplierName(String supplierName) {
            SupplierName = supplierName;
        }

        public String getMerchandiser() {
            return Merchandiser==null?"":Merchandiser;
        }

        public void setMerchandiser(String merchandiser) {
            Merchandiser = merchandiser;
        }


        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        /**
         * Declared with the qualified name InventorRecord2.Products, while the accessors use the
         * short name Products. Both names refer to the same inner class.
         */
        private List<InventorRecord2.Products> ProductsList;

        public List<Products> getProductsList() {
            return ProductsList;
        }

        public void setProductsList(List<Products> productsList) {
            this.ProductsList = productsList;
        }

        /**
         * Innermost line item. Each of its String getters maps null to "", while the int fields
         * ProdutCount and ProductID read 0 when unset.
         */
        public class Products implements Serializable {
            private String ProductNo;
            private String ProductName;
            private String ProuuctColor;
            public String getProductNo() {
                return ProductNo==null?"":ProductNo;
            }

            public void setProductNo(String productNo) {
                this.ProductNo = productNo;
            }

            public String getProductName() {
                return ProductName==null?"":ProductName;
            }

            public void setProductName(String productName) {
                this.ProductName = productName;
            }

            public String getProuuctColor() {
                return ProuuctColor==null?"":ProuuctColor;
            }

            public void setProuuctColor(String prouuctColor) {
                this.ProuuctColor = prouuctColor;
            }

            public int getProdutCount() {
                return ProdutCount;
            }

            public void setProdutCount(int produtCount) {
                this.ProdutCount = produtCount;
            }

            private int ProdutCount;
            private int ProductID;

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int productID) {
                ProductID = productID;
            }
        }
    }

}
