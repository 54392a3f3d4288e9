package com.selnevex.yunbu.adapter.jinxiaocun;

import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnPrintBill;

import java.util.List;

/**
 * Product table of a return receipt to print: the same table as a put-in receipt.
 */
public class ReturnPrinterBillTableAdapter extends PrinterBillTableAdapter {

    public ReturnPrinterBillTableAdapter(ReturnPrintBill context, List<ProductInfo> list) {
        super(context, list);
    }
}
