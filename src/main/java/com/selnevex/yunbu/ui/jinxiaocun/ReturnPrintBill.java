/*
 * Previews a return bill and queues it for printing. initView loads the layout, stores the
 * 'returnData' extra and wires the top bar. initData parses that string into returnDetail, starts
 * the QR image URL request, fills the label rows and product table from the same string, and hooks
 * up the printer row. Choosing a printer through request code 4 stores its id and shows its name.
 * The print button posts the bill's put-in id, the count, that equipment id and the session's ids
 * to /Storage/JoinPrintList, and it finishes the screen on status 0. initData relies on initView
 * having set detailData2.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.ReturnPrinterBillTableAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.ReturnDetail;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.yangpin.PrinterActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReturnPrintBill extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.tv_companyName)
    TextView tv_companyName;
    @Bind(R.id.tv_merchandiser)
    TextView tv_merchandiser;
    @Bind(R.id.tv_create_person)
    TextView tv_create_person;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.num)
    EditText totalnum;

    @Bind(R.id.txt_printer)
    TextView txt_printer;

    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;

    @Bind(R.id.lv_table)
    CustomListView lv_table;

    @Bind(R.id.lin_printer)
    LinearLayout lin_printer;

    private ReturnPrinterBillTableAdapter returnPrinterBillTableAdapter;
    /**
     * Raw extra string, parsed separately by initData, setQRpic and setTable through
     * ReturnDetail.getData.
     */
    private String detailData2;
    /**
     * Set only from a status-0 GetQrcodeImgUrl reply that contains an imgUrl key; stays null
     * otherwise.
     */
    private String imgUrl;
    /**
     * Null while the extra is missing or empty, and in that case getPrintResult does nothing.
     */
    private ReturnDetail returnDetail;
    /**
     * Zero until a printer result arrives, and also zero when that result lacks PRID; sent as it
     * stands with each print request.
     */
    private int EquipmentID;

    @OnClick(R.id.minus)
    void minus(View v) {
        // parseInt throws on empty or non-numeric text; the count floors at 1, so 1 stays 1 and 3
        // becomes 2.
        int num=Integer.parseInt(totalnum.getText().toString());
        if (num==1){

        }else{
            num=num-1;
        }
        totalnum.setText(""+num);

    }

    @OnClick(R.id.add)
    void add(View v) {
        int num=Integer.parseInt(totalnum.getText().toString());
        // Guards against int overflow at Integer.MAX_VALUE.
        if (num<Integer.MAX_VALUE){
            num=num+1;
        }
        totalnum.setText(""+num);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_inven_print_bill);
        tv_merchandiser.setVisibility(View.GONE);
        detailData2 = getIntent().getStringExtra("returnData");
        // Not focusable, so the count cannot be typed and changes only through minus and add.
        totalnum.setFocusable(false);
        topBar.setTitle("打印单据");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("打印");
        topBar.setRightTextOnClick(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                getPrintResult();
            }
        });




    }

    private void getPrintResult(){
        // Without a parsed detail there is no ReferID, so the tap does nothing and shows no
        // message.
        if (returnDetail == null) {
            return;
        }

        Map<String, Object> map1 = new HashMap<String, Object>();
        // The put-in id is sent as a string, e.g. 42 becomes "42".
        map1.put("ReferID", ""+returnDetail.getStorageModel().getPutInID());
        map1.put("CodeType",3);
        map1.put("Count",totalnum.getText().toString().trim());
        map1.put("LastChanged",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map1.put("PrintStatus",0);
        map1.put("AccountID", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map1.put("UserID",SessionManager.getInstance().getUser().getUserId());
        map1.put("EquipmentID", EquipmentID);

        showLoadingDialog("提交中...");
        BaseRequest request1 = new BaseRequest(this, "/Storage/JoinPrintList", map1, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog closes on every reply. Only status 0 confirms and finishes, other
                // statuses stay silent, and a null result reports a network error.
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("已提交到打印列表");
                        finish();


                    }

                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request1.doRequest();

    }



    @Override
    public void initData() {



        // Both null and empty strings skip parsing, which leaves returnDetail null.
        if(detailData2!=null&&!detailData2.equals("")){
            returnDetail = ReturnDetail.getData(detailData2);
        }


        // getQrImg hands its reply to a callback, so the rows and table below do not depend on
        // that reply.
        getQrImg();
        setQRpic(detailData2);
        setTable(detailData2);
        initEvent();


    }

    /**
     * Called from initData; the binder binds lin_printer only as a field, so its click handling is
     * set up here.
     */
    public void initEvent(){
        // Request code 4 is the one onActivityResult reads to show the chosen printer's name and keep
        // its id.
        lin_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, PrinterActivity.class);
                startActivityForResult(intent, 4);
            }
        });


    }

    /**
     * Parses the string again and hands the product list, as returned, to a new adapter; null,
     * empty or unparseable input leaves the table untouched.
     */
    public void setTable(String detail){
        if(detail!=null&&!detail.equals("")){
            ReturnDetail putStorageDetail = ReturnDetail.getData(detail);
            if (putStorageDetail != null) {

                List<ProductInfo> strorage= putStorageDetail.getyPutInProductsInfoList();
                returnPrinterBillTableAdapter=new ReturnPrinterBillTableAdapter(this,strorage);
                lv_table.setAdapter(returnPrinterBillTableAdapter);

            }


        }
    }

    /**
     * Collects six label/value pairs in a fixed order and shows the customer in tv_companyName. It
     * then replaces every row in lin_model_item with one inflated modleitem per pair, so six pairs
     * give six rows.
     */
    public void setQRpic(String detailData){

        List<printTemplateMode> samples=new ArrayList<>();
        if(detailData!=null&&!detailData.equals("")){
            ReturnDetail inventDetail = ReturnDetail.getData(detailData);
            if (inventDetail != null) {
                Strorage strorage=inventDetail.getStorageModel();
                if(strorage!=null){
                    addInfo("入库日期:  ",strorage.getPutInDate(),samples);
                    // The empty-string prefix turns a null customer into the text "null".
                    tv_companyName.setText(""+strorage.getCustomer());
                    addInfo("单号:  ",strorage.getPutInNo(),samples);
                    addInfo("备注:  ",strorage.getNote(),samples);
                    addInfo("客户名称:  ",strorage.getSupplier().getSupplierName(),samples);
                    addInfo("存放位置:  ",strorage.getPositionAndArea(),samples);
                    addInfo("退货原因:  ",strorage.getCreatePersonName(),samples);

                    // Clearing first keeps repeated calls from stacking duplicate rows.
                    lin_model_item.removeAllViews();
                    if(samples!=null&&samples.size()>0){
                        for(printTemplateMode prin:samples){
                            String fieldName=prin.getFieldName();
                            String fieldvalue=prin.getFieldValue();
                            LinearLayout modletemplate=(LinearLayout)this.getLayoutInflater().inflate(R.layout.modleitem, null);
                            TextView name=(TextView)modletemplate.findViewById(R.id.name);
                            TextView value=(TextView)modletemplate.findViewById(R.id.value);
                            name.setText(fieldName);
                            value.setText(fieldvalue);
                            lin_model_item.addView(modletemplate);

                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one pair; a null value is stored as it stands and later shown through setText.
     */
    private void addInfo(String fileName,String value,List<printTemplateMode> printTemplateModes){
        printTemplateMode printTemplateModel=new printTemplateMode();
        printTemplateModel.setFieldName(fileName);
        printTemplateModel.setFieldValue(value);
        printTemplateModes.add(printTemplateModel);

    }

    /*
 *  生成二维码
 *
 *   */
    private void getQrImg(){
        // Posts the session's company name and a fixed link. On status 0 the reply object's string
        // form is parsed as JSON, and any parse error is swallowed. A non-zero status shows
        // nothing.
        Map<String, Object> map = new HashMap<String, Object>();
        showLoadingDialog("获取中...");
        map.put("CompanyName",SessionManager.getInstance().getUser().getAccount().getCompanyName());
        map.put("QrcodeLink","http://m.shopsite.example");

        BaseRequest request = new BaseRequest(this, "/Storage/GetQrcodeImgUrl", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject jsonObject=new JSONObject(netResult.getObject().toString());
                            if(jsonObject.has("imgUrl")){
                                imgUrl=jsonObject.getString("imgUrl");
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data intent is ignored entirely, including the superclass call.
        if(data!=null)
        {
            switch (requestCode){
                case 4:
                    String prnm = data.getStringExtra("PRNM");
                    // PRNM and PRID are read from the printer screen's result; a missing PRID
                    // gives 0.
                    EquipmentID = data.getIntExtra("PRID", 0);
                    txt_printer.setText(prnm);
                    break;
                default:
                    break;

            }
            // Every result with data reaches the superclass after the switch, whatever its code.
            super.onActivityResult(requestCode, resultCode, data);

        }
    }
}
