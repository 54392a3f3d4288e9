/*
 * Serializable wrapper around one list of YjList entries; the getter returns the stored list as it
 * is, including null when nothing was set.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class YjInfo implements Serializable{
   private List<YjList>   SingleAskTobuyOrSaleModelList;

    public List<YjList> getSingleAskTobuyOrSaleModelList() {
        return SingleAskTobuyOrSaleModelList;
    }

    public void setSingleAskTobuyOrSaleModelList(List<YjList> singleAskTobuyOrSaleModelList) {
        SingleAskTobuyOrSaleModelList = singleAskTobuyOrSaleModelList;
    }
}
