/*
 * Tracks a one-based page index with a page size fixed at 10, and derives from them the total page
 * count and the zero-based offset of the first item.
 */
package com.selnevex.yunbu.network;

/**
 * 分页工具类
 */


public class Page {

    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final String PAGEINDEX = "PageIndex";
    public static final String PAGESIZE="PageSize";
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int totalPage = 1;
    private int pageIndex = 1;

    public Page(int currentIndex){
       this.pageIndex = currentIndex;
    }

    /**
     * Rounds up: 25 items gives 25 / 10 = 2, plus 1 = 3 pages; 20 gives exactly 2; 0 gives 0.
     */
    public void init(int totalShowPageNum) {
        if (totalShowPageNum % pageSize == 0) {
            this.totalPage = totalShowPageNum / pageSize;
        } else {
            this.totalPage = totalShowPageNum / pageSize + 1;
        }

    }

    /**
     * Page 3 gives (3 - 1) * 10 = 20.
     */
    public int getPageStart() {
        return (pageIndex - 1) * pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex <= 0 ? 1 : pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void reset() {
        pageIndex = 1;
        totalPage = 1;
    }


}
