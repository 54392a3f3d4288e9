/*
 * Queues a QR-code print job: the user picks a product sample, a print template and a printer,
 * sets a copy count, previews the template, then submits. initView reads the launching intent's
 * extras and wires the top bar, whose right text starts the submission. Row taps open picker
 * activities with request codes 1, 2 and 3, and onActivityResult matches those codes and stores
 * the returned values. For a template pick, onActivityResult also calls setQRpic to redraw the QR
 * image and field rows. getPrintResult sends the chosen TemplateID, EquipmentID and count to the
 * server and closes the screen on success.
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
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Printer.SampleTemplate;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.yangpin.PrinterActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvenPrintQr extends NewBaseActivity
{
   @Bind(R.id.topbar)
   TopBarView topBar;
   @Bind(R.id.num)
   EditText totalnum;
    @Bind(R.id.tv_color)
    TextView tv_color;
    @Bind(R.id.img_code)
    ImageView img_code;

   private String inventoryData;
   private String  imgUrl;
   private String detail;

    private QuickAdapter<SampleTemplate> adapter;
    private  String getPositionAndArea;
    private String getSupplierName;
    private String getNote;
    private String getPutInNo;
    private String getPutInDate;
    private String serverHost;
    /**
     * Starts as the launching intent's string and is replaced by a template pick with
     * String.valueOf of an int extra, so a missing extra gives "-1".
     */
    private String TemplateID;
    /**
     * Stays 0 until a printer is picked and is sent as it is by getPrintResult.
     */
    private int EquipmentID;
    private SampleTemplate selSamplete;
    private String selSamplete1;
    private   int selectIndex;
    private String gettemplatename;
    private String CompanyName;

    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;
    @Bind(R.id.txt_model)
    TextView txt_model;
    @Bind(R.id.txt_printer)
    TextView txt_printer;
    @Bind(R.id.tv_companyName)
    TextView tv_companyName;
    @Bind(R.id.tv_selsample)
    TextView tv_selsample;
    private ArrayList<SampleTemplate> modles = new ArrayList<>();

    @Override
   public void initView()
   {
      setContentView(R.layout.activity_inven_print_qr);

      inventoryData=getIntent().getStringExtra("inventoryData");
      serverHost= getIntent().getStringExtra("s");
      TemplateID=getIntent().getStringExtra("TemplateID");
       selSamplete1= getIntent().getStringExtra("selSamplete");
       CompanyName= getIntent().getStringExtra("CompanyName");
       topBar.setTitle("打印二维码");
      topBar.setLeftOnClick(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            finish();
         }
      });

       topBar.setRightTextVisibility(View.VISIBLE);
       topBar.setRightText("打印");

      // Tapping the right text submits the job with whatever template, printer and count are
      // current at that moment.
      topBar.setRightTextOnClick(new  View.OnClickListener()
      {

                                     @Override
                                     public void onClick(View v) {
                                         getPrintResult();
                                     }
                                 });
   }

    @Override
    public void initData()
    {
    }
    //减少数据
    @OnClick(R.id.minus)
    void minus(View view)
    {
        // A field that does not hold a decimal integer is left as it is. At 1 the value is written
        // back unchanged, so the count never drops below 1.
        int num;
        try {
            num= Integer.parseInt(totalnum.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if(num==1)
        {

        }
        else
            num--;
        totalnum.setText(num+"");

    }
    //增加数据
    @OnClick(R.id.add)
    void add(View view)
    {
        // Follows the same rules as minus: text that is not a decimal integer is left as it is. At
        // Integer.MAX_VALUE the value is written back unchanged, because num++ would wrap to
        // Integer.MIN_VALUE. For example, "5" becomes "6".
        int num;
        try {
            num= Integer.parseInt(totalnum.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if(num==Integer.MAX_VALUE){

        }
        else
            num++;
        totalnum.setText(num+"");

    }
    @OnClick({R.id.lin_sample,R.id.lin_model,R.id.lin_printer})
    void OnClick(View view)
    {
        // Request codes 1, 2 and 3 here must match the cases in onActivityResult, and each picker
        // gets inventoryData unchanged.
        switch (view.getId())
        {
            case R.id.lin_sample://样品列表

                Intent intent0=new Intent(ctx, ProductTypeActivity.class);
                intent0.putExtra("inventoryData", inventoryData);
                startActivityForResult(intent0,1);
                break;
            case R.id.lin_model:
                //模板列表

                Intent intent = new Intent(ctx, ModelActivity.class);
                intent.putExtra("inventoryData",inventoryData);
                startActivityForResult(intent,2);
                break;
            case R.id.lin_printer://打印机列表

                Intent intent2=new Intent(ctx, PrinterActivity.class);
                intent2.putExtra("inventoryData", inventoryData);
                startActivityForResult(intent2,3);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the preview from the fields set by a template pick: template name, company name, QR
     * image, then five label/value rows in a fixed order.
     */
    public void setQRpic(){
        List<printTemplateMode> samples=new ArrayList<>();

        tv_selsample.setText(gettemplatename);

        tv_companyName.setText(CompanyName);

        getImgCode(img_code);

        addInfo("入库日期:",getPutInDate,samples);
        addInfo("单号:",getPutInNo,samples);
        addInfo("存放位置:",getPositionAndArea,samples);
        addInfo("备注:",getNote,samples);
        addInfo("供应商:",getSupplierName,samples);

        // Old rows are removed first, so repeated template picks replace the preview instead of
        // stacking rows.
        lin_model_item.removeAllViews();
        // At this point samples always holds the five entries added above, so the loop always runs
        // five times.
        if(null!=samples&&samples.size()>0){
            for (printTemplateMode prin:samples){
                String fieldName=prin.getFieldName();
                String fieldvalue=prin.getFieldValue();


                // Inflated with a null parent, so the layout parameters on modleitem's root are
                // not applied, and addView gives the row default ones.
                LinearLayout modletemplate= (LinearLayout) getLayoutInflater().inflate(R.layout.modleitem,null);
                TextView name=(TextView)modletemplate.findViewById(R.id.name);
                TextView value=(TextView)modletemplate.findViewById(R.id.value);
                name.setText(fieldName);
                value.setText(fieldvalue);

                lin_model_item.addView(modletemplate);
            }
        }
    }
    /**
     * Wraps one label and value in a printTemplateMode and appends it, so call order becomes
     * display order.
     */
    private void addInfo(String name,String value,List<printTemplateMode> list){
        printTemplateMode info=new printTemplateMode();
        info.setFieldName(name);
        info.setFieldValue(value);
        list.add(info);
    }
    public void getImgCode(ImageView  imgcode){

        String usrString="http://"+serverHost;
        imgcode.setTag(usrString);
        ImageLoader.getInstance().displayImage(usrString, imgcode, DisplayImageOptionsUtils.buildDefaultErcodeOptions());

    }

    /**
     * Results are applied whenever an intent comes back, whatever resultCode is; a null intent
     * skips both the handling and the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1://选择样品
                    String  PRNM = data.getStringExtra("PRNM");
                    int  PRID = data.getIntExtra("PRID",-1);
                    String  PRCOLOR = data.getStringExtra("PRCOLOR");
                    String  PRNO= data.getStringExtra("PRNO");
                    // Joins name, colour and number with single spaces, for example "Cotton Red
                    // 12".
                    tv_color.setText(PRNM+" "+PRCOLOR+" "+PRNO);
                    break;
                case 2://选择模板
                    // All preview fields are overwritten together before setQRpic redraws them.
                    TemplateID = String.valueOf(data.getIntExtra("TemplateID",-1));

                    CompanyName  = data.getStringExtra("CompanyName");
                    selectIndex = data.getIntExtra("selectIndex",-1);
                    getPutInDate= data.getStringExtra("getPutInDate");
                    getPutInNo= data.getStringExtra("getPutInNo");
                    getPositionAndArea= data.getStringExtra("getPositionAndArea");
                    getNote= data.getStringExtra("getNote");
                    getSupplierName= data.getStringExtra("getSupplierName");
                    serverHost=  data.getStringExtra("s");
                    gettemplatename=  data.getStringExtra("gettemplatename");
                    setQRpic();
                    break;
                case 3://选择打印机

                    txt_printer.setText(data.getStringExtra("PRNM").toString());
                    // A result without PRID leaves EquipmentID at -1, which getPrintResult then
                    // sends.
                    EquipmentID = data.getIntExtra("PRID",-1);

                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the JoinPrintList body from the current screen state; CodeType 3 and PrintStatus 0
     * are the same for every submission.
     */
    private void getPrintResult(){
        Map<String,Object> map = new HashMap<>();
        map.put("CodeType", 3);
        // Count goes out as the trimmed text of the field, not as a parsed number, so it is
        // whatever minus, add or typing left there.
        map.put("Count", totalnum.getText().toString().trim());
        // LastChanged is the device's local time in yyyy-MM-dd HH:mm:ss form.
        map.put("LastChanged",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map.put("PrintStatus",0);
        map.put("AccountID", SessionManager.getInstance().getUser().getAccount().getAccountID());

        map.put("UserID", SessionManager.getInstance().getUser().getUserId());
        map.put("TemplateID", TemplateID);
        map.put("EquipmentID", EquipmentID);
        showLoadingDialog("提交中...");
        // The loading dialog is closed first on every reply. Status 0 shows a toast and finishes
        // the activity, and a null result shows a network error toast. Any other status closes the
        // dialog with no message and keeps the screen open.
        BaseRequest request = new BaseRequest(InvenPrintQr.this, "/Storage/JoinPrintList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {


                    if (netResult.getStatusCode() == 0) {//一切正常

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
}
