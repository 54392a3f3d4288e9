/*
 * Screen for printing a sample's QR label: the user picks a template and a printer in child
 * screens, sets a copy count with minus and add, and sends the job from the title bar. Choosing a
 * template fills the preview rows and requests a fresh QR image whose data string becomes CodeSrc.
 * The state read at print time, SampleID, TemplateID, PRID and CodeSrc, is written only by
 * initData, onActivityResult and the QR callback, and check() gates addPrint() on all of them but
 * SampleID.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Printer.SampleTemplate;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AddPrintRequest;
import com.selnevex.yunbu.network.request.QrcodePicRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.List;

public class ActivityQrcode extends NewBaseActivity {
    @Bind(R.id.num)
    EditText totalnum;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.img_code)
    ImageView img_code;
    @Bind(R.id.lin_model_item)
    LinearLayout lin_model_item;
    /**
     * Selected printer id; 0 means none picked, matching getIntExtra's default and the test in
     * check().
     */
    private int PRID;

    @OnClick(R.id.minus)
    void minus() {
        int i;
        try {
            i = Integer.parseInt(totalnum.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Floor at 1: 5 becomes 4, 1 stays 1; text that is not an integer, including empty text,
        // leaves the field untouched.
        if (i != 1) {
            i = i - 1;
        }
        totalnum.setText(i + "");
    }

    @OnClick(R.id.add_num)
    void add() {
        int i;
        try {
            i = Integer.parseInt(totalnum.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Guard keeps i + 1 from wrapping to Integer.MIN_VALUE; at 2147483647 the value is
        // rewritten unchanged.
        if (i < Integer.MAX_VALUE) {
            i = i + 1;
        }
        totalnum.setText(i + "");
    }

    @Bind(R.id.txt_model)
    TextView txt_model;
    @Bind(R.id.txt_printer)
    TextView txt_printer;

    /**
     * Data string returned with the QR image and passed to AddPrintRequest.
     */
    String CodeSrc;
    private int TemplateID;
    private int SampleID;
    private String CompanyName;

    private String PRNM;
    /**
     * Request codes that let onActivityResult tell the printer picker's result from the template
     * picker's.
     */
    public static final int RRINTERACTIVITY = 100;
    public static final int MODELACTIIVIYT = 101;


    @OnClick({R.id.lin_sample, R.id.lin_model, R.id.lin_printer})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.lin_sample:
                // The sample row has no action.
                break;
            case R.id.lin_model:
                Intent intent = new Intent(ctx, ModelActivity.class);
                intent.putExtra(ModelActivity.SampleID, SampleID);
                // The current TemplateID is sent under selectTemplateID, 0 before any choice.
                intent.putExtra("selectTemplateID", TemplateID);
                startActivityForResult(intent, MODELACTIIVIYT);
                break;
            case R.id.lin_printer:
                Intent intent2 = new Intent(ctx, PrinterActivity.class);
                intent2.putExtra("selectPrId", PRID);
                startActivityForResult(intent2, RRINTERACTIVITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing, so earlier selections stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RRINTERACTIVITY:
                    PRNM = data.getStringExtra("PRNM");
                    // A missing PRID falls back to 0, which check() treats as no printer.
                    PRID = data.getIntExtra("PRID", 0);
                    txt_printer.setText(PRNM);

                    break;

                case MODELACTIIVIYT:
                    TemplateID = data.getIntExtra("TemplateID", 0);
                    CompanyName = data.getStringExtra("CompanyName");
                    txt_model.setText(CompanyName);
                    // The template object arrives as a Serializable extra and drives both the
                    // preview rows and a new QR request.
                    SampleTemplate selSamplete = (SampleTemplate) data.getSerializableExtra("selSamplete");
                    setQRpic(selSamplete);
                    break;
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_activity_qrcole);

    }

    @Override
    public void initData() {
        // Read once here; addPrint sends it as given, 0 when the extra is absent.
        SampleID = getIntent().getIntExtra(ModelActivity.SampleID, 0);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle("打印二维码");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText("打印");
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right text acts as the print button.
                check();
            }
        });
    }

    public void setQRpic(SampleTemplate sampleTemplate) {
        // Each template selection starts a new QR request; its image and CodeSrc arrive
        // asynchronously, so CodeSrc keeps its previous value until the callback runs.
        getImgCode(img_code);
        List<printTemplateMode> samples = sampleTemplate.getPrintTemplateModelList();
        companyName.setText(sampleTemplate.getCompanyName());
        // Old rows are cleared first so reselecting a template replaces the list instead of
        // appending to it.
        lin_model_item.removeAllViews();
        if (samples != null && samples.size() > 0) {
            for (printTemplateMode prin : samples) {
                String fieldName = prin.getFieldName();
                String fieldvalue = prin.getFieldValue();
                // One inflated modleitem row per field, showing its name and value in list order.
                LinearLayout modletemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.modleitem, null);
                TextView name = (TextView) modletemplate.findViewById(R.id.name);
                TextView value = (TextView) modletemplate.findViewById(R.id.value);
                name.setText(fieldName);
                value.setText(fieldvalue);
                lin_model_item.addView(modletemplate);
            }
        }
    }

    public void getImgCode(ImageView imgcode) {
        QrcodePicRequest picRequest = new QrcodePicRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult result) {
                if (result.isSuccess()) {
                    QrData qrData = (QrData) result.getObject();
                    if (qrData != null) {
                        String usrString = "http://" + qrData.getImgUrl();
                        CodeSrc = qrData.getData();
                        imgcode.setTag(usrString);

                        ImageLoader.getInstance().displayImage(usrString, imgcode, DisplayImageOptionsUtils.buildDefaultErcodeOptions());
                    }
                } else {
                    UHelper.showToast("未知错误");
                }
            }
        });
        picRequest.doRequest();

    }

    /**
     * Checks QR data, then template, then printer, and toasts for the first one missing; sends the
     * print job when none is. CodeSrc is only set after a template is chosen, so empty means no
     * template yet.
     */
    public void check() {
        if (TextUtils.isEmpty(CodeSrc)) {
            UHelper.showToast("请选择打印模板");
            return;
        }

        if (TemplateID == 0) {
            UHelper.showToast("请选择样品");
            return;
        }


        if (PRID == 0) {
            UHelper.showToast("请选择打印机");
            return;
        }
        addPrint();
    }

    public void addPrint() {
        int totalnumint;
        try {
            // A blank or non-integer count stops here with a prompt and no request.
            totalnumint = Integer.parseInt(totalnum.getText().toString());
        } catch (NumberFormatException e) {
            UHelper.showToast("请输入打印份数");
            return;
        }
        AddPrintRequest printRequest = new AddPrintRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult result) {
                if (!result.isSuccess()) {
                    UHelper.showToast("未知错误");
                    return;
                }
                BaseModel bm = (BaseModel) result.getObject();
                // Code -1 shows the server message and keeps the screen; any other code shows it
                // and closes the screen.
                if (bm.getCode() == -1) {
                    UHelper.showToast(bm.getMsg());
                }else{
                    UHelper.showToast(bm.getMsg());
                    finish();
                }
            }
        }, SampleID, totalnumint, CodeSrc, TemplateID, PRID);
        printRequest.doRequest();

    }
}
