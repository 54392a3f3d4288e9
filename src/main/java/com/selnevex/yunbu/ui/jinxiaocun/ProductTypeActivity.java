/*
 * Lets the user pick one product of a stock-in record and returns it to the caller. initView takes
 * the record's PutInID from the inventoryData extra. initData builds the adapter and calls
 * gethttp, which fetches the record's products and adds them to the list after marking the one
 * whose ID came in as selectPrId. A row tap stores that product's name, ID and color in fields,
 * and the confirm button returns them as PRNM, PRID, PRCOLOR and PRNO, or shows a toast while prid
 * is 0.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.ProductType;
import com.selnevex.yunbu.model.Inventor.ProductTypeInfo;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTypeActivity extends NewBaseActivity {
    @Bind(R.id.list_printer)
    ListView list_printer;
    QuickAdapter<ProductTypeInfo> adapter;
    /**
     * prnm, prcolor and prno hold the values of the last tapped product for the confirm button;
     * detaildata holds the raw inventoryData JSON.
     */
    private String prnm, prcolor, prno, detaildata;
    /**
     * prid stays 0 until a row is tapped; PutInID identifies the record whose products are
     * requested.
     */
    private int prid, PutInID;
    List<ProductTypeInfo> list;
    private Map<String, Object> map = new HashMap<String, Object>();
    private List<ProductTypeInfo> Printers = new ArrayList<>();
    /**
     * Adapter position of the selected row, -1 for none.
     */
    private int selectIndex = -1;
    /**
     * ID preselected by the caller; initTopBar reads it using the field's own starting value, 0,
     * as the default.
     */
    private int selectPrId;
    private InventDetail inventoryData;

    @Override
    public void initView() {
        setContentView(R.layout.activity_printer);
        Intent intent = getIntent();
        detaildata = intent.getStringExtra("inventoryData");
        InventDetail inventDetail = InventDetail.getData(detaildata);
        PutInID = inventDetail.getStorageModel().getPutInID();
    }

    @Override
    protected void initTopBar() {
        selectPrId = getIntent().getIntExtra("selectPrId", selectPrId);
        topBarView.setTitle("货品选择");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText(getString(R.string.maketrue));
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prid is set only in the row click handler, and a product whose ID is 0 also
                // counts as nothing chosen.
                if (prid == 0) {
                    UHelper.showToast("请选择货品");
                } else {
                    Intent ide = new Intent();
                    ide.putExtra("PRNM", prnm);
                    ide.putExtra("PRID", prid);
                    ide.putExtra("PRCOLOR", prcolor);
                    ide.putExtra("PRNO", prno);
                    setResult(RESULT_OK, ide);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        InventDetail.getData(detaildata);
        adapter = new QuickAdapter<ProductTypeInfo>(ctx,
                R.layout.adaptar_printer, Printers) {

            @Override
            protected void convert(final BaseAdapterHelper helper,
                                   final ProductTypeInfo item) {

                TextView printer = helper.getView(R.id.txt_printer);
                // Row label joins product number, color and name with spaces, e.g. "A12 red
                // cotton".
                printer.setText(item.getProductNo() + " " + item.getColor() + " " + item.getProductName());
                LinearLayout lin_item = helper.getView(R.id.lin_item);
                final ImageView iv_item = helper.getView(R.id.iv_item);
                // Binding a selected row records its position, so a row marked by MachList is the
                // one a later tap deselects.
                if (item.isselect()) {
                    iv_item.setImageResource(R.drawable.selected);
                    selectIndex = helper.getPosition();
                } else {
                    iv_item.setImageResource(R.drawable.unselect);
                }
                lin_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap on the selected row does nothing, so a selection can be moved but
                        // not cleared.
                        if (!item.isselect()) {
                            item.setIsselect(true);
                            // The icon changes at once, and notifyDataSetChanged then redraws all
                            // rows from their isselect flags.
                            iv_item.setImageResource(R.drawable.selected);
                            if (selectIndex != -1) {
                                // getItem looks up the previous row by adapter position and clears
                                // its flag.
                                getItem(selectIndex).setIsselect(false);
                            }
                            selectIndex = helper.getPosition();
                            prnm = item.getProductName();
                            prid = item.getProductID();
                            prcolor = item.getColor();
                            // PRNO receives the product ID as text rather than getProductNo, even
                            // though the row label shows the product number.
                            prno = item.getProductID() + "";
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        list_printer.setAdapter(adapter);
        gethttp();
    }

    public void gethttp() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The request body holds only the record's PutInID.
        map.put("PutInID", PutInID);
        HttpRequest request = new BaseRequest(this,
                "/Storage/GetPutInProductsByID", map, new IFeedBack() {

            @Override
            public void feedBack(final NetResult netResult) {
                // No loading dialog is shown. A null result shows a network error toast, while a
                // non-zero status adds nothing and shows no toast.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        list = getJsonList(netResult.getObject().toString());
                        // Marking runs before addAll, so the first draw already shows the
                        // preselected product.
                        MachList(list, selectPrId);
                        adapter.addAll(list);
                    }
                } else {
                    UHelper.showToast("网络连接异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Parses the whole response text as ProductType with fastjson and returns its data list, or an
     * empty list when parsing yields null.
     */
    private List<ProductTypeInfo> getJsonList(String res) {
        List<ProductTypeInfo> list = new ArrayList<ProductTypeInfo>();
        ProductType productType = JSON.parseObject(res, ProductType.class);
        if (productType != null) {
            list = productType.getData();
        }
        return list;
    }

    // Marks the product with the previously chosen ID as selected
    private void MachList(List<ProductTypeInfo> modles, int value) {
        // selectPrId defaults to 0, so -1 is the only value that skips marking. Every product with
        // a matching ID is marked; for example, 7 over IDs 3, 7 and 7 marks both 7s.
        if (value != -1 && modles != null && modles.size() != 0) {
            for (ProductTypeInfo info : modles) {
                if (value == info.getProductID()) {
                    info.setIsselect(true);
                }
            }
        }
    }

}
