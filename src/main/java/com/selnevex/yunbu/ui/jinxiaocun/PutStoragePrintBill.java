/*
 * Prints the bill for a stock-in record from the JSON string passed as "putstoragelData". initData
 * parses that string, fills the header rows and product table, and requests a QR image URL.
 * Tapping the printer row opens PrinterActivity with request code 4, and onActivityResult stores
 * the chosen printer's name and EquipmentID. The print button posts a job built from the parsed
 * detail, the count field and the session user to /Storage/JoinPrintList. The activity closes when
 * that request returns status 0.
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
import com.selnevex.yunbu.adapter.jinxiaocun.PutStroagePrinterBillTableAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.PutOutProductsInfoList;
import com.selnevex.yunbu.model.Inventor.PutStorageDetail;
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

/**
 * 功能：打印单据
 */
public class PutStoragePrintBill extends NewBaseActivity  {

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.tv_companyName)
    TextView tv_companyName;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.tv_merchandiser)
    TextView tv_merchandiser;//业务员
    @Bind(R.id.tv_create_person)
    TextView tv_create_person;//开单人
    @Bind(R.id.tv_date)
    TextView tv_date;//开单日期
    @Bind(R.id.lin_printer)
    LinearLayout lin_printer;//选择打印机
    @Bind(R.id.txt_printer)
    TextView txt_printer;//打印机名称

    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;
    @Bind(R.id.lv_table)
    CustomListView lv_table;

    @Bind(R.id.num)
    EditText totalnum; //打印数量

    /**
     * Filled by getQrImg only when the response JSON has an "imgUrl" key; otherwise it stays null.
     */
    private String imgUrl;

    private String createPerson;

    private PutStorageDetail putStorageDetail;
    /**
     * Stays 0 until a printer is picked, and is sent as 0 if the user prints without choosing one.
     */
    private int EquipmentID;

    private PutStroagePrinterBillTableAdapter printerBillTableAdapter;

    /**
     * Null or empty when the detail screen had not finished loading. Parsing is then skipped, and
     * the print button does nothing.
     */
    private String detailData1;


    @Override
    public void initView() {
        setContentView(R.layout.activity_inven_print_bill);

        //隐藏业务员
        tv_merchandiser.setVisibility(View.GONE);

        detailData1 = getIntent().getStringExtra("putstoragelData");

        // Not focusable, so the count changes only through minus and add. Their parseInt calls
        // rely on the field holding an integer.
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

    //提交到打印列表中
    private void getPrintResult(){
        // Returns silently when the passed JSON was missing or could not be parsed into a detail
        // with a list.
        if (putStorageDetail == null || putStorageDetail.getList() == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("ReferID",""+putStorageDetail.getList().getPutInNo());
        map.put("CodeType",3);
        // Count is sent as the trimmed text of the field, not as a number.
        map.put("Count", totalnum.getText().toString().trim());
        map.put("InsertTime", putStorageDetail.getList().getCreateTime());
        // LastChanged is the device's local time at submission in the form yyyy-MM-dd HH:mm:ss,
        // for example 2020-01-02 03:04:05.
        map.put("LastChanged",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map.put("PrintStatus",0);
        map.put("AccountID", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("UserID", SessionManager.getInstance().getUser().getUserId());
        map.put("EquipmentID", EquipmentID);

        showLoadingDialog("提交中...");

        BaseRequest request = new BaseRequest(PutStoragePrintBill.this, "/Storage/JoinPrintList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The loading dialog closes on every outcome. Only status 0 shows the confirmation
                // and finishes; any other status leaves the screen open with no message.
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

        request.doRequest();
    }


    @Override
    public void initData() {

        // Only a non-empty string is parsed. setQRpic and setTable each parse detailData1 again
        // with their own empty checks.
        if(detailData1!=null&&!detailData1.equals("")){
            putStorageDetail = PutStorageDetail.getData(detailData1);
        }

        // The QR request runs even when there is no detail data, because it uses only session
        // values.
        getQrImg();
        setQRpic(detailData1);
        setTable(detailData1);
        initEvent();
    }

    public void initEvent(){

        lin_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(ctx, PrinterActivity.class);//跳转到打印机
                // Request code 4 matches the only case handled in onActivityResult.
                startActivityForResult(intent3, 4);
            }
        });
    }

    //设置产品列表表
    public void setTable(String detailData){
        if (detailData == null || detailData.equals("")) return;

        PutStorageDetail putStorageDetail = PutStorageDetail.getData(detailData);
        if (putStorageDetail != null) {
            // Only a non-null product list gets an adapter; otherwise the table keeps no adapter
            // and stays empty.
            List<PutOutProductsInfoList> productInfo = putStorageDetail.getList().getYPutOutProductsInfoList();
            if (productInfo != null) {
                printerBillTableAdapter = new PutStroagePrinterBillTableAdapter(this, productInfo);
                lv_table.setAdapter(printerBillTableAdapter);
            }
        }
    }

    /**
     * 设置二维码其他图片信息
     */
    public void setQRpic(String detailData) {

        List<printTemplateMode> samples = new ArrayList<>();

        if (detailData == null || detailData.equals("")) return;
        PutStorageDetail inventDetail =  PutStorageDetail.getData(detailData);

        if (inventDetail != null) {


            PutStorageDetail.PutStorageDetail2 strorage =  inventDetail.getList();

            if(strorage!=null){

                // Rows are added in this order and displayed in the same order: entry date,
                // number, note, customer, type. The company header uses the customer name.
                addInfo("入库日期:  ", strorage.getCreateTime(), samples);
                tv_companyName.setText(""+strorage.getCustomerName());

                addInfo("单号:  ", strorage.getPutInNo(), samples);

                addInfo("备注:  ", strorage.getNote(), samples);

                addInfo("客户名称:  ", strorage.getUsername(), samples);

                addInfo("出库类型:  ", strorage.getPutOutType(), samples);

                // The container is cleared before refilling, so calling setQRpic again does not
                // duplicate rows.
                lin_model_item.removeAllViews();

                if(samples!=null&&samples.size()>0){
                    for(printTemplateMode prin:samples){
                        String fieldName = prin.getFieldName();
                        String fieldvalue = prin.getFieldValue();
                        // Each row is inflated without a parent and then added to lin_model_item,
                        // which supplies its layout parameters.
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
    }

    /**
     * Appends one label and value pair; a null value is kept and later passed to setText as is.
     */
    private void addInfo(String name,String value,List<printTemplateMode> list){
        printTemplateMode info1 = new printTemplateMode();
        info1.setFieldName(name);
        info1.setFieldValue(value);
        list.add(info1);
    }

    /**
     * 获取二维码图片
     */
    private void getQrImg() {

        Map<String, Object> map = new HashMap<>();

        showLoadingDialog("获取中...");
        map.put("CompanyName", SessionManager.getInstance().getUser().getAccount().getCompanyName());
        map.put("QrcodeLink", "http://m.shop.example");
        BaseRequest request = new BaseRequest(PutStoragePrintBill.this, "/Storage/GetQrcodeImgUrl", map, new IFeedBack()  {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        // Any parse or lookup error is swallowed, and imgUrl keeps its previous
                        // value.
                        try {
                            JSONObject object=new JSONObject(netResult.getObject().toString());
                            if (object.has("imgUrl")){
                                imgUrl = object.getString("imgUrl");
                            }
                        }catch (Exception ex){
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    @OnClick(R.id.minus)
    void minus(View v){
        // Only an exact 1 is held. For example, 5 becomes 4 and 1 stays 1, but 0 would become -1.
        int num =  Integer.parseInt(totalnum.getText().toString());
        if(num!=1){
            num-=1;
        }
        totalnum.setText(""+num);
    }

    @OnClick(R.id.add)
    void add(View v){
        int num =  Integer.parseInt(totalnum.getText().toString());
        // Prevents int overflow: Integer.MAX_VALUE stays unchanged instead of wrapping to a
        // negative number.
        if(num<Integer.MAX_VALUE){
            num+=1;
        }
        totalnum.setText(""+num);
    }

    //打印选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent, as when the picker closes without returning data, skips the
        // printer update and the super call.
        if (data != null) {
            switch (requestCode) {
                case 4://打印机
                    String printer = data.getStringExtra("PRNM");
                    // A missing "PRID" extra sets EquipmentID to 0, the same value as having no
                    // printer chosen.
                    EquipmentID = data.getIntExtra("PRID", 0);
                    txt_printer.setText(printer);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
