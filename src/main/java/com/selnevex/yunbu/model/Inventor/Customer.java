package com.selnevex.yunbu.model.Inventor;

import java.io.Serializable;

/**
 * The customer of a stock record (Strorage.Customer).
 */
public class Customer implements Serializable {
    private int CustomerID;
    private String CompanyName;

    /**
     * The print screens show the customer with getCustomer()+"", so the text is the company name.
     */
    @Override
    public String toString() {
        return CompanyName;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
