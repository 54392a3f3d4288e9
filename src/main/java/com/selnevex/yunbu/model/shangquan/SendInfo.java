/*
 * Carries one buy post: id, quantity and unit, supplier names, description, category path and an
 * email flag. It also holds pictures to keep, picture ids to delete and attribute pairs. Fields
 * are public and also have getters and setters. The three toString methods build readable text,
 * with the PicModel and AttributeModel text nested inside the outer string.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class SendInfo implements Serializable {
    public int TaBuyID;
    /**
     * Quantity is a double, so a whole amount prints with a decimal point: 5 appears as 5.0 in
     * toString.
     */
    public double BuyQuanity;
    public String BuyUnits;
    public String SupplierNames;//供应商名称
    public String Description;//描述
    /**
     * PicSrcArr holds picture entries with an id and a url, while DelPicSrcArr holds only int ids;
     * this class does not check that a deleted id is absent from PicSrcArr.
     */
    public List<PicModel> PicSrcArr;
    public List<Integer> DelPicSrcArr;
    public List<AttributeModel> AttributesArr;
    public boolean IsEmailSupplier;//是否邮件给编辑供应商
    public String CategoryPath;//分类树

    public String getCategoryPath() {
        return CategoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        CategoryPath = categoryPath;
    }

    /**
     * The getter and setter drop the Is prefix of IsEmailSupplier, so JavaBeans-based tools see
     * the property as emailSupplier.
     */
    public boolean isEmailSupplier() {
        return IsEmailSupplier;
    }

    public void setEmailSupplier(boolean emailSupplier) {
        IsEmailSupplier = emailSupplier;
    }

    public int getTaBuyID() {
        return TaBuyID;
    }

    public void setTaBuyID(int taBuyID) {
        TaBuyID = taBuyID;
    }

    public double getBuyQuanity() {
        return BuyQuanity;
    }

    public void setBuyQuanity(double buyQuanity) {
        BuyQuanity = buyQuanity;
    }

    public String getBuyUnits() {
        return BuyUnits;
    }

    public void setBuyUnits(String buyUnits) {
        BuyUnits = buyUnits;
    }

    public String getSupplierNames() {
        return SupplierNames;
    }

    public void setSupplierNames(String supplierNames) {
        SupplierNames = supplierNames;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public List<PicModel> getPicSrcArr() {
        return PicSrcArr;
    }

    public void setPicSrcArr(List<PicModel> picSrcArr) {
        PicSrcArr = picSrcArr;
    }

    public List<Integer> getDelPicSrcArr() {
        return DelPicSrcArr;
    }

    public void setDelPicSrcArr(List<Integer> delPicSrcArr) {
        DelPicSrcArr = delPicSrcArr;
    }

    public List<AttributeModel> getAttributesArr() {
        return AttributesArr;
    }

    public void setAttributesArr(List<AttributeModel> attributesArr) {
        AttributesArr = attributesArr;
    }

    /**
     * Builds the text by string concatenation: null fields print as "null", and the lists print
     * through their own toString, which calls the nested toString methods. CategoryPath is not
     * included.
     */
    public String toString(){
        String name="SendInfo[";
        name+="TaBuyID="+TaBuyID;
        name+=",BuyQuanity="+BuyQuanity;
        name+=",BuyUnits="+BuyUnits;
        name+=",SupplierNames="+SupplierNames;
        name+=",Description="+Description;
        name+=",PicSrcArr="+PicSrcArr;
        name+=",DelPicSrcArr="+DelPicSrcArr;
        name+=",AttributesArr="+AttributesArr;
        name+=",IsEmailSupplier="+IsEmailSupplier;
        name+="]";
        return name;
    }

    /**
     * Non-static inner class, so each PicModel needs an enclosing SendInfo instance to be created.
     */
    public class PicModel implements Serializable{
        public int id;//图片id
        public String url;//图片路径

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String toString(){
            String name="PicModel[";
            name+="id="+id;
            name+=",url="+url;
            name+="]";
            return name;
        }
    }

    public class AttributeModel implements Serializable{
        public String AttrId;
        public String AttrValue;

        /**
         * Named id, but it holds a nested v_AttributeModel object, not a number; getId and setId
         * below get and set that object.
         */
        public v_AttributeModel id;

        public String getAttrId() {
            return AttrId;
        }

        public void setAttrId(String attrId) {
            AttrId = attrId;
        }

        public String getAttrValue() {
            return AttrValue;
        }

        public void setAttrValue(String attrValue) {
            AttrValue = attrValue;
        }

        public v_AttributeModel getId() {
            return id;
        }

        public void setId(v_AttributeModel id) {
            this.id = id;
        }

        public String toString(){
            String name="AttributeModel[";
            name+="AttrId="+AttrId;
            name+=",AttrValue="+AttrValue;
            name+=",id="+id;
            name+="]";
            return name;
        }

        /**
         * Inner class of AttributeModel, so creating one needs an AttributeModel instance, which
         * in turn needs a SendInfo.
         */
        public class v_AttributeModel implements Serializable{
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String toString(){
                String name="v_AttributeModel[";
                name+="id="+id;
                // this.name is needed because the local String name shadows the field; without it
                // the result would repeat the text built so far.
                name+=",name="+this.name;
                name+="]";
                return name;
            }

        }
    }
}
