/*
 * Holds one buy-or-sell entry: company, message, quantity, image, time and URL strings, several
 * status codes and ids, and a local isSelect flag. Every String getter except getCompnayName turns
 * null into an empty string.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class DateBuy implements Serializable {
    /**
     * RecieveUserId and BuyIdOrSellId default to 0 when the source omits them, so a 0 cannot be
     * told apart from a missing value.
     */
    private int RecieveUserId;
    private int BuyIdOrSellId;

    private int BusinessCircleStatus;//	商圈状态
    private int SelectedCollected;// 	用户是否被选中和是否收藏
    private String CompnayName;// 公司名称
    private String Content;// 留言
    /**
     * Quantity is kept as text, so no numeric parsing or range check happens here; getNumber
     * returns "" when it is unset.
     */
    private String Number;//数量
    private String ImgUrl;//图片
    private String InserTime;//发布时间

    /**
     * Local flag that no other field depends on; it defaults to false and is read and written only
     * through isSelect/setSelect.
     */
    private boolean isSelect;// 是否选中

    private int TaBuyID;//采购和销售编号
    /**
     * BuyStatus is an int while SellStatus is a String, so the two are read through different
     * getters and cannot be compared directly.
     */
    private int BuyStatus;//采购状态
    private String SellStatus;//销售状态
    private String CurrentUrl;//当前采购/销售 url

    public int getBuyStatus() {
        return BuyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        BuyStatus = buyStatus;
    }

    public String getCurrentUrl() {
        return CurrentUrl == null ? "" : CurrentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        CurrentUrl = currentUrl;
    }

    public int getTaBuyID() {
        return TaBuyID;
    }

    public void setTaBuyID(int taBuyID) {
        TaBuyID = taBuyID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSellStatus() {
        return SellStatus == null ? "" : SellStatus;
    }

    public void setSellStatus(String sellStatus) {
        SellStatus = sellStatus;
    }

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

    public int getBusinessCircleStatus() {
        return BusinessCircleStatus;
    }

    public void setBusinessCircleStatus(int businessCircleStatus) {
        BusinessCircleStatus = businessCircleStatus;
    }

    public int getSelectedCollected() {
        return SelectedCollected;
    }

    public void setSelectedCollected(int selectedCollected) {
        SelectedCollected = selectedCollected;
    }

    public String getCompnayName() {
        return CompnayName;
    }

    public void setCompnayName(String compnayName) {
        CompnayName = compnayName;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNumber() {
        return Number == null ? "" : Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getImgUrl() {
        return ImgUrl == null ? "" : ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getInserTime() {
        return InserTime == null ? "" : InserTime;
    }

    public void setInserTime(String inserTime) {
        InserTime = inserTime;
    }
}
