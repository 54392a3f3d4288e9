/*
 * One activity-feed entry as a serializable bean. It holds who acted (RealName, HeadImage), what
 * kind of entry it is (CategoryID with Category), a title, text and time, and the record it
 * touched as a nested NoticaData. The fields are only stored and returned; nothing here computes
 * or checks them.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

/**
 * One entry of the related-activity feed (aaData of /System/GetHistoryOperationList).
 */
public class NoticaListModle implements Serializable {
    private int CategoryID; // 1 = inquiry, 2-4 use Category
    private String Category;
    private String RealName;
    private String Title;
    private String Content;
    /**
     * The insert time is kept as text; no parsing or ordering is done here.
     */
    private String InsertTime;
    private String HeadImage; // relative path
    /**
     * Null until set; when it holds a value, NoticaData must itself be serializable for this entry
     * to serialize.
     */
    private NoticaData Data; // the record the operation was on

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public NoticaData getData() {
        return Data;
    }

    public void setData(NoticaData data) {
        Data = data;
    }
}
