/*
 * Wraps one CustomerInfoModel in the data field, alongside the fields inherited from BaseModel.
 */
package com.selnevex.yunbu.model;

import com.selnevex.yunbu.base.BaseModel;

public class GetCustomerDetailsModel extends BaseModel {

    private CustomerInfoModel data;

    public CustomerInfoModel getData() {
        return data;
    }

    public void setData(CustomerInfoModel data) {
        this.data = data;
    }

}
