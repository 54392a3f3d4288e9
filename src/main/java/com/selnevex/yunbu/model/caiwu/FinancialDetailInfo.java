/*
 * Groups one PaymentInfo with three lists of AddMoneyInfo entries. Each getter replaces a null
 * field with a new empty object or list.
 */
package com.selnevex.yunbu.model.caiwu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinancialDetailInfo implements Serializable {
    private PaymentInfo FinancialPaymentInfo;
    private List<AddMoneyInfo> PaymentWayList;
    private List<AddMoneyInfo> AddMoneyList;
    private List<AddMoneyInfo> DebitMoneyList;


    /**
     * The replacement is created on each call and never stored, so changes to it are lost: while
     * the field is null, two calls return two different PaymentInfo objects.
     */
    public PaymentInfo getFinancialPaymentInfo() {
        return FinancialPaymentInfo == null ? new PaymentInfo() : FinancialPaymentInfo;
    }

    public void setFinancialPaymentInfo(PaymentInfo financialPaymentInfo) {
        FinancialPaymentInfo = financialPaymentInfo;
    }

    public List<AddMoneyInfo> getPaymentWayList() {
        // Likewise returns a new empty list on each call while the field is null; items added to
        // it never reach this object, so a list must be attached through the setter.
        return PaymentWayList == null ? new ArrayList<>() : PaymentWayList;
    }

    public void setPaymentWayList(List<AddMoneyInfo> paymentWayList) {
        PaymentWayList = paymentWayList;
    }

    public List<AddMoneyInfo> getAddMoneyList() {
        return AddMoneyList == null ? new ArrayList<>() : AddMoneyList;
    }

    public void setAddMoneyList(List<AddMoneyInfo> addMoneyList) {
        AddMoneyList = addMoneyList;
    }

    public List<AddMoneyInfo> getDebitMoneyList() {
        return DebitMoneyList == null ? new ArrayList<>() : DebitMoneyList;
    }

    public void setDebitMoneyList(List<AddMoneyInfo> debitMoneyList) {
        DebitMoneyList = debitMoneyList;
    }
}
