/*
 * Lets the user pick one print template for a sample and returns it to the calling screen.
 * initData builds a single-choice adapter and then requests the templates for the sample id taken
 * from the intent. When the response arrives, MachList pre-marks the template whose id matches the
 * caller's selectTemplateID, and the list is then added to the adapter. Each row shows the
 * template's name/value field pairs and a QR image fetched per row. The selection lives in the
 * shared fields TemplateID, CompanyName, selSamplete and selectIndex. The top bar's confirm button
 * returns these fields with RESULT_OK, and only once a non-zero TemplateID is set.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.Printer.ModleBase;
import com.selnevex.yunbu.model.Printer.ModleBaseData;
import com.selnevex.yunbu.model.Printer.SampleTemplate;
import com.selnevex.yunbu.model.Printer.printTemplateMode;
import com.selnevex.yunbu.model.QrData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.ModeleRequest;
import com.selnevex.yunbu.network.request.QrcodePicRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: ModelActivity.java
 * @Package com.selnevex.yunbu.ui.yangpin
 * @Description 选择模板
 */
public class ModelActivity extends NewBaseActivity {
    /**
     * Intent extra key for the sample id. initData reads it with a default of -1 and passes the
     * value to ModeleRequest.
     */
    public static String SampleID = "SampleID";
    @Bind(R.id.list_model)
    ListView list_model;
    /**
     * Template id returned to the caller on confirm. It is set when a row is tapped or when the
     * preselected template is matched, and the confirm handler rejects the value 0.
     */
    private int TemplateID = 0;
    QuickAdapter<SampleTemplate> adapter;
    private ArrayList<SampleTemplate> modles = new ArrayList<>();
    private int SampleId;
    /**
     * Template id the caller wants preselected; the default is 0 when the extra is absent.
     * MachList skips only -1, so 0 is still compared against the template ids.
     */
    private int selectTemplateID;
    /**
     * Despite its name, this holds the selected template's print template name, and it is returned
     * under the "CompanyName" key.
     */
    private String CompanyName;
    /**
     * Adapter position of the currently selected row, or -1 when none is selected. A row tap uses
     * it to clear the previous selection.
     */
    private int selectIndex = -1;
    /**
     * Selected template object. It is put into the result intent directly, so SampleTemplate must
     * be Serializable or Parcelable.
     */
    private SampleTemplate selSamplete;

    @Override
    public void initView() {
        setContentView(R.layout.activity_model);
    }

    @Override
    protected void initTopBar() {
        // Read here rather than in initData. It must be set before the template response arrives,
        // or MachList has nothing to match.
        selectTemplateID = getIntent().getIntExtra("selectTemplateID", 0);
        topBarView.setTitle("参数模板");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText(getString(R.string.maketrue));
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means no row was tapped and no template matched the preselected id, so
                // confirming is refused with a toast.
                if (TemplateID == 0) {
                    UHelper.showToast("请选择模板");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("TemplateID", TemplateID);
                    intent.putExtra("CompanyName", CompanyName);
                    intent.putExtra("selSamplete",selSamplete);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void initData() {
        SampleId = getIntent().getIntExtra(SampleID, -1);
        adapter = new QuickAdapter<SampleTemplate>(ctx, R.layout.adaptar_item_model, modles) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SampleTemplate item) {
                TextView companyName = helper.getView(R.id.companyName);
                companyName.setText(item.getCompanyName());
                TextView templatename = helper.getView(R.id.templatename);
                templatename.setText(item.getPrintTemplateName());
                ImageView imgcode = helper.getView(R.id.img_code);
                // Issues a fresh QR image request every time a row is bound, and the response
                // loads into this row's ImageView.
                getImgCode(imgcode);
                List<printTemplateMode> samples = item.getPrintTemplateModelList();
                LinearLayout lin_model_item = helper.getView(R.id.lin_model_item);
                // Clears the field rows first so that each bind shows only this item's fields,
                // even if the container already held rows from an earlier bind.
                lin_model_item.removeAllViews();
                if (samples != null && samples.size() > 0) {
                    for (printTemplateMode prin : samples) {
                        String fieldName = prin.getFieldName();
                        String fieldvalue = prin.getFieldValue();
                        LinearLayout modletemplate = (LinearLayout) getLayoutInflater().inflate(R.layout.modleitem, null);
                        TextView name = (TextView) modletemplate.findViewById(R.id.name);
                        TextView value = (TextView) modletemplate.findViewById(R.id.value);
                        name.setText(fieldName);
                        value.setText(fieldvalue);
                        lin_model_item.addView(modletemplate);
                    }
                }
                RelativeLayout view=helper.getView(R.id.rel_model);

                LinearLayout li=helper.getView(R.id.lin_item);
                final ImageView iv=helper.getView(R.id.iv_item);
                // Recording the position during bind lets the click handler clear a row that was
                // preselected by MachList and never tapped.
                if (item.isSelected()){
                    iv.setImageResource(R.drawable.selected);
                    selectIndex=helper.getPosition();
                }else{
                    iv.setImageResource(R.drawable.unselect);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected row does nothing, and there is no way to
                        // deselect. Once a template is chosen, one always stays chosen.
                        if (item.isSelected()){
                            return;
                        }else{
                            item.setSelected(true);
                            // Example: row 2 is selected and row 4 is tapped. Row 4 is flagged,
                            // row 2 is unflagged, selectIndex becomes 4, the return fields take
                            // row 4's values, and notifyDataSetChanged redraws both check icons.
                            if (selectIndex!=-1){
                                modles.get(selectIndex).setSelected(false);
                            }
                            selectIndex=helper.getPosition();
                            TemplateID=item.getTemplateID();
                            CompanyName=item.getPrintTemplateName();
                            selSamplete=item;
                            notifyDataSetChanged();
                        }

                    }
                });



            }
        };
        list_model.setAdapter(adapter);
        gethttp();
    }

    public void getImgCode(ImageView imgcode) {
        QrcodePicRequest picRequest = new QrcodePicRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult.isSuccess()) {
                    QrData qrData = (QrData) netResult.getObject();
                    if (qrData != null) {
                        String usrString = "http://" + qrData.getImgUrl();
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
     * Shows a loading dialog, then requests the templates for SampleId. The dialog is dismissed on
     * any response. A non-empty list replaces modles, is matched against selectTemplateID, and is
     * added to the adapter. An empty list leaves the screen unchanged, and a failure shows a
     * toast.
     */
    public void gethttp() {
        showLoadingDialog("加载中···");
        ModeleRequest modeleRequest = new ModeleRequest(SampleId, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    ModleBaseData modleBaseData = (ModleBaseData) netResult.getObject();
                    ModleBase modleBase = modleBaseData.getData();
                    if (modleBase != null && modleBase.getList().size() > 0) {
                        modles = modleBase.getList();
                        MachList(modles, selectTemplateID);
                        adapter.addAll(modles);

                    }
                } else {
                    UHelper.showToast("未知错误");
                }
            }
        });

        modeleRequest.doRequest();
    }


    /**
     * Flags every template whose id equals value. If several match, all are flagged, but the
     * index, id, name and object fields keep the last match. A value of -1 or a null or empty list
     * returns without changes.
     */
    private void MachList(ArrayList<SampleTemplate> modles, int value) {
        if (value==-1||modles == null || modles.size() == 0) {
            return;
        } else {
            for (SampleTemplate info : modles) {
                if (value == info.getTemplateID()) {
                    info.setSelected(true);
                    selectIndex = modles.indexOf(info);
                    TemplateID = info.getTemplateID();
                    CompanyName = info.getPrintTemplateName();
                    selSamplete = info;
                }
            }
        }
    }

}
