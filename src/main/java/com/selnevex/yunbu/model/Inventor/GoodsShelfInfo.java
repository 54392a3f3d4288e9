/*
 * Pairs a shelf id with its name as a Serializable bean, so it can travel with the record it
 * belongs to. When the reply leaves a field out, the id stays 0 and the name stays null.
 */
package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

/**
 * The shelf of a stock record (Strorage.GoodsShelf).
 */
public class GoodsShelfInfo implements Serializable {
    private int GoodsShelfID;
    private String GoodsShelfName;

    public int getGoodsShelfID() {
        return GoodsShelfID;
    }

    public void setGoodsShelfID(int goodsShelfID) {
        GoodsShelfID = goodsShelfID;
    }

    public String getGoodsShelfName() {
        return GoodsShelfName;
    }

    public void setGoodsShelfName(String goodsShelfName) {
        GoodsShelfName = goodsShelfName;
    }
}
