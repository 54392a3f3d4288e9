/*
 * Wraps a list of entries in a BaseModel subclass, so the object also carries whatever BaseModel
 * declares. Each Data entry holds user and buy-or-sell ids, status codes, and company, message,
 * quantity, image and time strings. getData never returns null, while Data's getters return raw
 * values, including null strings.
 */
package com.selnevex.yunbu.model.shangquan;

import com.selnevex.yunbu.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShangQuanMine extends BaseModel implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        // A null list yields a new empty list that is not stored, so items added to it without a
        // call to setData are lost.
        return data == null ? new ArrayList<Data>() : data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing ShangQuanMine. Its
     * fields match the first nine of DateBuy, but unlike DateBuy its String getters can return
     * null and it has no selection flag.
     */
    public class Data implements Serializable {
        private int RecieveUserId;
        private int BuyIdOrSellId;

        private int BusinessCircleStatus;//	商圈状态
        private int SelectedCollected;// 	用户是否被选中和是否收藏
        private String CompnayName;// 公司名称
        private String Content;// 留言
        private String Number;//数量
        private String ImgUrl;//图片
        private String InserTime;//发布时间

        public int getRecieveUserId() {
            return RecieveUserId;
        }

        public void setRecieveUserId(int recieveUserId) {
            RecieveUserId = recieveUserId;
        }

        public int getBuyIdOrSellId() {
            return BuyIdOrSellId;
        }

        public void setBuyIdOrSellId(int buyIdOrSellId) {
            BuyIdOrSellId = buyIdOrSellId;
        }

        public int getSelectedCollected() {
            return SelectedCollected;
        }

        public void setSelectedCollected(int selectedCollected) {
            SelectedCollected = selectedCollected;
        }

        public int getBusinessCircleStatus() {
            return BusinessCircleStatus;
        }

        public void setBusinessCircleStatus(int businessCircleStatus) {
            BusinessCircleStatus = businessCircleStatus;
        }

        public String getInserTime() {
            return InserTime;
        }

        public void setInserTime(String inserTime) {
            InserTime = inserTime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public String getCompnayName() {
            return CompnayName;
        }

        public void setCompnayName(String compnayName) {
            CompnayName = compnayName;
        }
    }
}
