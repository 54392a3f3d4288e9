/*
 * Maps the notice-list reply onto data, its list, and the Items in that list. Only the data part
 * has a field here, so code and msg from the same reply are not kept on this object. Each level
 * stays null when the reply leaves it out, so a caller reaching an Item goes through getData() and
 * then getList(), and either can return null.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /System/GetNoticeList__: {code, msg, data: {list: [Item, ...]}}.
 */
public class GetNoticeListModle implements Serializable {
    /**
     * Null until set, and stays null when the reply carries no data object.
     */
    private data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    /**
     * The "data" object of the reply; the lower-case name is what the callers use.
     */
    public static class data implements Serializable {
        /**
         * Null when the reply has no list key. An empty array in the reply gives an empty list
         * instead.
         */
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }

        /**
         * One notice in the list.
         */
        public static class Item implements Serializable {
            private int NoticeID;
            private String UserProfileHeadImage; // publisher avatar, relative path
            private String UserName;
            /**
             * Kept as the server's text and never parsed, so any formatting or ordering by time
             * happens where it is shown.
             */
            private String InsertTime;
            private String Content;
            private int IsTop; // 1 = pinned

            public int getNoticeID() {
                return NoticeID;
            }

            public void setNoticeID(int noticeID) {
                NoticeID = noticeID;
            }

            public String getUserProfileHeadImage() {
                return UserProfileHeadImage;
            }

            public void setUserProfileHeadImage(String userProfileHeadImage) {
                UserProfileHeadImage = userProfileHeadImage;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String insertTime) {
                InsertTime = insertTime;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getIsTop() {
                return IsTop;
            }

            public void setIsTop(int isTop) {
                IsTop = isTop;
            }
        }
    }
}
