/*
 * Print preview for a warehouse receipt. It parses the receipt JSON passed in the intent, then
 * fills the header rows and the company and creator labels, loads a QR image from the server and
 * lists the receipt's products in a table. The user picks a printer through `PrinterActivity` and
 * sets how many copies to print. "Print" then queues a job on the server instead of printing
 * locally. `inventDetail` and `EquipmentID` are shared between setup, the printer result and the
 * print request.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.PrinterBillTableAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.model.QrData;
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

public class InvenPrintBill extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.num)
    EditText totalnum;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.tv_companyName)
    TextView tv_companyName;//公司名字

    @Bind(R.id.tv_merchandiser)
    TextView tv_merchandiser;

    @Bind(R.id.tv_create_person)
    TextView tv_create_person;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.txt_printer)
    TextView txt_printer;

    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;

    @Bind(R.id.lv_table)
    CustomListView lv_table;
    @Bind(R.id.lin_printer)
    LinearLayout lin_printer;
    private PrinterBillTableAdapter printerBillTableAdapter;

    /**
     * Raw JSON from the "inventoryData" extra. It is parsed separately in `initData`, `setQRpic`
     * and `setTable`.
     */
    private String detailData;
    private InventDetail inventDetail;
    private String createPerson;//创建人
    private String imgUrl;
    private QrData qrData;
    /**
     * Printer id sent with the print job. It stays 0 until a printer is picked, or if the picker
     * returns no "PRID".
     */
    private int EquipmentID;

    @OnClick(R.id.minus)
    void minus(View v) {
        // The copy count never drops below 1. For example, 3 becomes 2, and 1 stays 1. Parsing
        // relies on the field holding digits only, which the buttons keep true once the field is
        // unfocusable.
        int num = Integer.parseInt(totalnum.getText().toString());
        if (num != 1) {
            num--;
        }
        totalnum.setText(num + "");
    }

    @OnClick(R.id.add)
    void add(View v) {
        int num = Integer.parseInt(totalnum.getText().toString());
        // The count stops at `Integer.MAX_VALUE` instead of wrapping to a negative value on the
        // next increment.
        if (num < Integer.MAX_VALUE) {
            num++;
        }
        totalnum.setText(num + "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_inven_print_bill);
        detailData = getIntent().getStringExtra("inventoryData");
        // Makes the copy count editable only through the minus and add buttons.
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
    private void getPrintResult() {//打印结果
        // `inventDetail` is null when the intent had no data or parsing failed. In that case
        // tapping print does nothing.
        if (inventDetail == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();

        // The receipt's put-in id is sent as text to name the document being printed. The copy
        // count also goes as text, straight from the field.
        map.put("ReferID",""+inventDetail.getStorageModel().getPutInID());//打印id   单据id
        map.put("CodeType",3);
        map.put("Count",totalnum.getText().toString().trim());//份数
        map.put("InsertTime",inventDetail.getStorageModel().getPutInDate());
        // The current device time is sent in the form "yyyy-MM-dd HH:mm:ss", for example 2:05 pm
        // becomes "14:05:00" in the time part.
        map.put("LastChanged",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map.put("PrintStatus",0);
        map.put("AccountID", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("UserID", SessionManager.getInstance().getUser().getUserId());
        map.put("EquipmentID", EquipmentID);
        showLoadingDialog("提交中...");
        BaseRequest request = new BaseRequest(this, "/Storage/JoinPrintList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("已提交到打印列表");
                        finish();
                    }
                }else{
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
    @Override
    public void initData() {
        // Parsing is skipped for null or empty data, which leaves `inventDetail` null. The two
        // helpers below repeat their own empty checks.
        if (detailData!=null&&!detailData.equals("")){
            inventDetail= InventDetail.getData(detailData);
        }
        setQRpic(detailData);
        setTable(detailData);
        initEvent();
    }

    public void initEvent(){
     lin_printer.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

             // Request code 4 ties the picker's reply to the printer branch in `onActivityResult`.
             Intent intent3 = new Intent(ctx, PrinterActivity.class);
             startActivityForResult(intent3, 4);
         }
     });


    }
    /**
     * Builds the product table from the receipt's put-in product list. If the data, the parse
     * result or the list is missing, the table keeps no adapter.
     */
    public void setTable(String data) {
        if (data==null||data.equals("")){
            return;
        }
        InventDetail inventDetail= InventDetail.getData(data);
        if (inventDetail==null){
            return;
        }
        List<ProductInfo> productInfo=inventDetail.getyPutInProductsInfoList();
        if (productInfo!=null){
            printerBillTableAdapter=new PrinterBillTableAdapter(this,productInfo);
            lv_table.setAdapter(printerBillTableAdapter);
        }
    }
    public void setQRpic(String data) {
        List<printTemplateMode> samples = new ArrayList<printTemplateMode>();
        if (data!=null&&!data.equals("")){
            InventDetail inventDetail= InventDetail.getData(data);
          if (inventDetail==null){
              return;
          }
             // The QR request is started as soon as the receipt parses, even when it has no
             // storage model. So the QR image may load while the header rows stay empty.
             getQrImg(imgCode);
            Strorage strorage=inventDetail.getStorageModel();
          if (strorage==null){
              return;
          }
            // Rows are collected in display order: date, receipt number, position, note, supplier.
            // Company and creator go to their own labels instead.
            addInfo("入库日期:  ",strorage.getPutInDate(),samples);
            tv_companyName.setText(""+strorage.getCustomer());
            addInfo("单号:  ",strorage.getPutInNo(),samples);
            addInfo("存放位置:  ",strorage.getPositionAndArea(),samples);
            addInfo("备注:  ",strorage.getNote(),samples);
            tv_create_person.setText(""+strorage.getCreatePersonName());
            addInfo("供应商:  ",strorage.getSupplier().getSupplierName(),samples);

            // Clearing first keeps repeated calls from stacking duplicate rows.
            lin_model_item.removeAllViews();

            if (samples != null && samples.size() > 0) {
                //循环列表
                for (printTemplateMode prin : samples) {
                    String fieldName = prin.getFieldName();
                    String fieldvalue = prin.getFieldValue();
                    // Each row is inflated from `modleitem` without a parent, then added. The
                    // template's name and value texts receive one collected pair.
                    LinearLayout modletemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.modleitem, null);
                    TextView name = (TextView) modletemplate.findViewById(R.id.name);
                    TextView value = (TextView) modletemplate.findViewById(R.id.value);
                    name.setText(fieldName);
                    value.setText(fieldvalue);

                    lin_model_item.addView(modletemplate);
                }

            }
        }
    }
    /**
     * Appends one label-value pair to `samples`. The value is stored as given, so a null stays
     * null.
     */
    private void addInfo(String name, String number, List<printTemplateMode> samples){
        printTemplateMode printerTemplatePricemode = new printTemplateMode();

        printerTemplatePricemode.setFieldName(name);
        printerTemplatePricemode.setFieldValue(number);

        samples.add(printerTemplatePricemode);

    }
    /**
     * Asks the server for the QR image address for the current user's company. When the response
     * JSON has "imgUrl", it tags the view with that address and loads it through ImageLoader. A
     * missing key, or any exception while reading the response, leaves the image unchanged.
     */
    private void getQrImg(final ImageView imgCode) {//获取图片地址
        Map<String, Object> map = new HashMap<>();
        showLoadingDialog("获取中...");
        map.put("CompanyName", SessionManager.getInstance().getUser().getAccount().getCompanyName());
        map.put("QrcodeLink", "http://m.company.example");
        BaseRequest request = new BaseRequest(this, "/Storage/GetQrcodeImgUrl", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    netResult.getObject();
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject j1=new JSONObject(netResult.getObject().toString());
                            if(j1.has("imgUrl")){

                                imgUrl = j1.getString("imgUrl");
                                imgCode.setTag(imgUrl);
                                ImageLoader.getInstance().displayImage(imgUrl, imgCode, DisplayImageOptionsUtils.buildDefaultErcodeOptions());

                            }

                        }catch (Exception e){
                        }
                    }
                }else{
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
    /**
     * Request code 4 is the printer picker opened from lin_printer; the returned name "PRNM" is
     * shown and its "PRID" goes with the print job.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // With no result intent, this returns before reaching the superclass call.
        if (data == null)
            return;

        // 选择打印机
        if (requestCode == 4) {
            String prnm = data.getStringExtra("PRNM");
            // "PRID" falls back to 0 when absent. `getPrintResult` then sends that value as the
            // equipment id.
            EquipmentID = data.getIntExtra("PRID",0);
            txt_printer.setText(prnm);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
