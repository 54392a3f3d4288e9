/*
 * Lets the user pick a print template for a stock-in record and returns the choice to the calling
 * screen. initView parses the inventoryData extra into its product list, and initData relies on
 * that. It builds the list adapter and calls gethttp, which posts the last product's ID to the
 * template endpoint and fills the adapter with the parsed templates, after marking the one whose
 * ID came in as selectTemplateID. Each row shows the template's fields, then the record's date,
 * number, position, note and supplier, plus a QR code image fetched on each bind. A row tap copies
 * the template and those stock-in values into fields, and the confirm button returns them with
 * RESULT_OK, or shows a toast while TemplateID is still 0.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.model.Inventor.SupplierInfo;
import com.selnevex.yunbu.model.Printer.ModleBase;
import com.selnevex.yunbu.model.Printer.SampleTemplate;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.HttpRequest;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.QrcodePicRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ModelActivity extends NewBaseActivity {
    @Bind(R.id.list_model)
    ListView list_model;
    QuickAdapter<SampleTemplate> adapter;
    /**
     * ID of the tapped template; only the row click handler sets it, and the confirm handler
     * treats 0 as nothing chosen.
     */
    private int TemplateID = 0;
    private ArrayList<SampleTemplate> modles = new ArrayList<>();
    /**
     * selectIndex is the adapter position of the selected row, -1 for none; it is updated both
     * when a selected row is bound and when a row is tapped, and it is returned to the caller.
     * SampleId receives the SampleID extra, -1 when absent.
     */
    private int selectIndex = -1, SampleId;
    public static String SampleID = "SampleID";
    private String s, gettemplatename;
    private String detail;
    private List<ProductInfo> info;
    /**
     * Holds the result of the most recent successful QR request; every row bind starts one, so it
     * is overwritten as rows are drawn.
     */
    private QrData qrData;
    /**
     * Copied from the storage record at tap time and returned as extras under the same names.
     */
    private String CompanyName, getPutInDate, getPutInNo, getPositionAndArea, getNote, getSupplierName;
    /**
     * Template ID the caller chose before, read with default 0; gethttp passes it to MachList to
     * mark matching templates.
     */
    private int selectTemplateID;

    @Override
    public void initView() {
        setContentView(R.layout.activity_model);
        Intent intent = getIntent();
        // detail is kept as raw JSON because each row bind parses it again; info supplies the
        // product ID that gethttp sends.
        detail = intent.getStringExtra("inventoryData");
        InventDetail inventDetail = InventDetail.getData(detail);
        info = inventDetail.getyPutInProductsInfoList();
    }

    @Override
    protected void initTopBar() {
        selectTemplateID = getIntent().getIntExtra("selectTemplateID", 0);
        topBarView.setTitle("参数模板");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText(getString(R.string.maketrue));
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TemplateID is assigned only in the row click handler; until a tap sets a
                // non-zero ID, confirming just shows a toast.
                if (TemplateID == 0) {
                    UHelper.showToast("请选择模板");
                } else {
                    // Every value placed here was captured by the same row tap, so the extras
                    // describe one template together with its stock-in record.
                    Intent ide = new Intent();
                    ide.putExtra("TemplateID", TemplateID);
                    ide.putExtra("CompanyName", CompanyName);
                    ide.putExtra("selectIndex", selectIndex);
                    ide.putExtra("getPutInDate", getPutInDate);
                    ide.putExtra("getPutInNo", getPutInNo);
                    ide.putExtra("getPositionAndArea", getPositionAndArea);
                    ide.putExtra("getNote", getNote);
                    ide.putExtra("getSupplierName", getSupplierName);
                    ide.putExtra("s", s);
                    ide.putExtra("gettemplatename", gettemplatename);
                    setResult(RESULT_OK, ide);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        SampleId = getIntent().getIntExtra(SampleID, -1);
        // Rows render from modles; the notifyDataSetChanged in the click handler redraws all rows,
        // so the old and new selection icons both update.
        adapter = new QuickAdapter<SampleTemplate>(ctx, R.layout.adaptar_item_model, modles) {

            @Override
            protected void convert(final BaseAdapterHelper helper, final SampleTemplate item) {

                // Starts with the template's company name; the storage customer replaces it when
                // the record parses.
                TextView companyName = helper.getView(R.id.companyName);
                companyName.setText(item.getCompanyName());
                TextView templatename = helper.getView(R.id.templatename);
                templatename.setText(item.getPrintTemplateName());
                final ImageView imgcode = (ImageView) helper.getView(R.id.img_code);
                // A new QR request starts on every bind of every row, and its callback draws into
                // this row's ImageView.
                getImgCode(imgcode);
                // Because each bind starts from a fresh copy, the five stock-in rows appear once
                // per draw instead of building up in the template across redraws.
                List<printTemplateMode> samples = new ArrayList<printTemplateMode>(item.getPrintTemplateModelList());
                // Field rows and the click handler are set up only when detail parses to a record
                // with a storage model; otherwise the row keeps just the two names and the QR
                // image.
                if (detail != null) {
                    final InventDetail inventDetail = InventDetail.getData(detail);
                    if (inventDetail != null) {
                        final Strorage strorage = inventDetail.getStorageModel();
                        if (strorage != null) {
                            companyName.setText(strorage.getCustomer() + "");
                            // addInfo appends to a copy of the item's list, so these stock-in rows
                            // follow the template's own fields.
                            addInfo("入库日期:", strorage.getPutInDate(), samples);
                            addInfo("单号:", strorage.getPutInNo(), samples);
                            addInfo("存放位置:", strorage.getPositionAndArea(), samples);
                            addInfo("备注:", strorage.getNote(), samples);
                            final SupplierInfo Supplier = strorage.getSupplier();
                            addInfo("供应商:", Supplier.getSupplierName(), samples);
                            LinearLayout lin_model_item = (LinearLayout) helper.getView(R.id.lin_model_item);
                            // Cleared first because convert runs again for the same row view on
                            // every redraw, and the field views would otherwise pile up.
                            lin_model_item.removeAllViews();
                            if (samples != null && samples.size() > 0) {
                                for (printTemplateMode prin : samples) {
                                    String fieldName = prin.getFieldName();
                                    String fieldvalue = prin.getFieldValue();
                                    // One name/value view per entry, in list order: template
                                    // fields first, then date, number, position, note and
                                    // supplier.
                                    LinearLayout modletemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.modleitem, null);
                                    TextView name = (TextView) modletemplate.findViewById(R.id.name);
                                    TextView value = (TextView) modletemplate.findViewById(R.id.value);
                                    name.setText(fieldName);
                                    value.setText(fieldvalue);
                                    lin_model_item.addView(modletemplate);
                                }
                            }
                            RelativeLayout view = (RelativeLayout) helper.getView(R.id.rel_model);
                            LinearLayout li = (LinearLayout) helper.getView(R.id.lin_item);
                            final ImageView iv = (ImageView) helper.getView(R.id.iv_item);
                            // Binding a selected row also records its position, so a template
                            // marked by MachList becomes the row that a later tap deselects.
                            if (item.isSelected()) {
                                iv.setImageResource(R.drawable.selected);
                                selectIndex = helper.getPosition();
                            } else {
                                iv.setImageResource(R.drawable.unselect);
                            }
                            li.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // A tap on the row that is already selected does nothing, so a
                                    // selection can be moved but not cleared.
                                    if (!item.isSelected()) {
                                        item.setSelected(true);
                                        if (selectIndex != -1) {
                                            // modles is indexed by adapter position here, so its
                                            // order must match the adapter's rows.
                                            SampleTemplate modleInfo = modles.get(selectIndex);
                                            modleInfo.setSelected(false);
                                        }
                                        selectIndex = helper.getPosition();
                                        TemplateID = item.getTemplateID();
                                        CompanyName = strorage.getCustomer() + "";
                                        // The QR code request may not have returned yet
                                        s = qrData != null ? qrData.getImgUrl() : null;
                                        getPutInDate = strorage.getPutInDate();
                                        getPutInNo = strorage.getPutInNo();
                                        getPositionAndArea = strorage.getPositionAndArea();
                                        getNote = strorage.getNote();
                                        getSupplierName = Supplier.getSupplierName();
                                        gettemplatename = item.getPrintTemplateName();
                                        // Redraws every row so the previous row shows the
                                        // unselected icon and this one the selected icon.
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };
        list_model.setAdapter(adapter);
        gethttp();
    }

    /**
     * Requests the QR code record. On success it stores the record in qrData and loads the image
     * into imgcode; on failure it shows a generic error toast. A successful reply with no object
     * leaves the image untouched.
     */
    public void getImgCode(final ImageView imgcode) {
        QrcodePicRequest picRequest = new QrcodePicRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult.isSuccess()) {
                    qrData = (QrData) netResult.getObject();
                    if (qrData != null) {
                        String usrString = "http://" + qrData.getImgUrl();
                        imgcode.setTag(usrString);
                        ImageLoader.getInstance().displayImage(usrString,
                                imgcode, DisplayImageOptionsUtils.buildDefaultErcodeOptions());
                    }
                } else {
                    UHelper.showToast("未知错误");
                }
            }
        });
        picRequest.doRequest();
    }

    /**
     * Appends one name/value entry to the given list; a null value is stored as is.
     */
    private void addInfo(String name, String value, List<printTemplateMode> list) {
        printTemplateMode info = new printTemplateMode();
        info.setFieldName(name);
        info.setFieldValue(value);
        list.add(info);
    }

    /**
     * Text of the result object from the last request that returned status 0.
     */
    private String modleBaseData;

    /**
     * Sends the ID of the last product in info, or 0 when info is empty; for products 3, 8 and 11
     * it sends 11.
     */
    public void gethttp() {

        int id = 0;
        Iterator<ProductInfo> its = info.iterator();
        while (its.hasNext()) {
            ProductInfo io = its.next();
            id = io.getProductID();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ProductID", id);
        // Dismissed at the start of the callback, on every reply including failures.
        showLoadingDialog("加载中···");
        HttpRequest Request = new BaseRequest(this, "/Storage/getFinishedProductTemplate", map,
                new IFeedBack() {
                    @Override
                    public void feedBack(final NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult != null) {
                            // A non-zero status, or a template list that is missing or empty,
                            // leaves the adapter unchanged and shows no toast.
                            if (netResult.getStatusCode() == 0) {
                                modleBaseData = netResult.getObject().toString();
                                ModleBase modleBase = getData(modleBaseData);
                                if (modleBase != null) {
                                    if (modleBase.getList().size() > 0) {
                                        // modles now refers to the server's list, which the row
                                        // click indexes by adapter position.
                                        modles = modleBase.getList();
                                        // Marking happens before addAll, so the first draw already
                                        // shows the preselected template.
                                        MachList(modles, selectTemplateID);
                                        adapter.addAll(modles);
                                    }
                                }
                            }
                        } else {
                            UHelper.showToast("未知错误");
                        }
                    }
                });
        Request.doRequest();
    }

    /**
     * Takes the data object from the response JSON and maps it to ModleBase with fastjson. It
     * returns null when data is absent or parsing throws, and the exception is only printed.
     */
    public static ModleBase getData(String res) {
        ModleBase modleBase = null;
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data")) {
                modleBase = JSON.parseObject(
                        object.getJSONObject("data").toString(),
                        ModleBase.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modleBase;
    }

    // Marks the template with the previously chosen ID as selected
    private void MachList(ArrayList<SampleTemplate> modles, int value) {
        // selectTemplateID defaults to 0, so -1 is the only value that skips the loop. Every
        // template with a matching ID is marked; for example, value 12 over IDs 5 and 12 marks the
        // second.
        if (value != -1 && modles != null && modles.size() != 0) {
            for (SampleTemplate info : modles) {
                if (value == info.getTemplateID()) {
                    info.setSelected(true);
                }
            }
        }
    }
}
