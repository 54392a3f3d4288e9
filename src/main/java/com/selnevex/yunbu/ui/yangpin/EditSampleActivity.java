/*
 * Edits an existing sample record. onCreate receives a SampleDetailsModel through the intent, and
 * init copies its values into the form and into fields that hold ids and unit choices. Picker rows
 * launch other activities, and onActivityResult writes their results back into those fields.
 * getParam asks the server which rows the account shows and hides the rest. On confirm, addSample
 * validates the form, deletes removed server pictures and compresses new local ones when pictures
 * changed, then EditSampleRequest sends every value in one request and, on status 0, broadcasts
 * refreshList and closes.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.AddSampleParamAdapter;
import com.selnevex.yunbu.adapter.yangpin.GetSampleParamAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.ChengFenPersent;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.sample.GetParam;
import com.selnevex.yunbu.model.sample.SampleDetailsModel;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.model.sample.TrimModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.DeleteSamplePicRequest;
import com.selnevex.yunbu.network.request.SampleSubmitSampleDataForMobileRequest;
import com.selnevex.yunbu.ui.MultiImageSelectorActivity;
import com.selnevex.yunbu.utils.ImageAsyncTask;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.CustomPopupWindow;
import com.selnevex.yunbu.views.ImageSelView;
import com.selnevex.yunbu.views.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EditSampleActivity extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.bianhao)
    EditText bianhao;
    @Bind(R.id.pinming)
    EditText pinming;
    @Bind(R.id.riqi)
    TextView riqi;
    @Bind(R.id.chengfen)
    TextView chengfen;
    @Bind(R.id.zuzhi)
    TextView zuzhi;
    @Bind(R.id.guige)
    EditText guige;
    @Bind(R.id.midu)
    EditText midu;
    @Bind(R.id.kezhong)
    EditText editTextkezhong;
    @Bind(R.id.menfu)
    EditText editTextmenfu;
    @Bind(R.id.zhengli)
    TextView txtzhengli;
    @Bind(R.id.jiage)
    EditText editTextjiage;
    @Bind(R.id.cunfangweizhi)
    TextView cunfangweizhi;
    @Bind(R.id.beizhu)
    EditText beizhu;
    @Bind(R.id.sehao)
    EditText sehao;
    @Bind(R.id.tv_yan_se)
    TextView yanse;
    @Bind(R.id.huaxing)
    EditText huaxing;
    @Bind(R.id.huaxingming)
    EditText huaxingming;
    @Bind(R.id.image_sel_view)
    ImageSelView mImageSelView;
    @Bind(R.id.txt_samplecatogory)
    TextView txt_samplecatogory;
    @Bind(R.id.layout_fenlei)
    LinearLayout layout_fenlei;
    @Bind(R.id.layout_samplecatogory)
    LinearLayout layout_samplecatogory;
    @Bind(R.id.layout_datapicker)
    LinearLayout layout_datapicker;
    @Bind(R.id.layout_constituent)
    LinearLayout ll_cheng_fen;//成分
    @Bind(R.id.layout_zuzhi)
    LinearLayout layout_zuzhi;//组织
    @Bind(R.id.ll_gui_ge)
    LinearLayout ll_gui_ge;
    @Bind(R.id.ll_mi_du)
    LinearLayout ll_mi_du;
    @Bind(R.id.ll_ke_zhong)
    LinearLayout ll_ke_zhong;
    @Bind(R.id.ll_men_fu)
    LinearLayout ll_men_fu;
    @Bind(R.id.lin_arrange)
    LinearLayout ll_zheng_li;
    @Bind(R.id.ll_jia_ge)
    LinearLayout ll_jia_ge;
    @Bind(R.id.ll_wei_zhi)
    LinearLayout ll_wei_zhi;
    @Bind(R.id.ll_bei_zhu)
    LinearLayout ll_bei_zhu;
    @Bind(R.id.ll_se_hao)
    LinearLayout ll_se_hao;
    @Bind(R.id.ll_yan_se)
    LinearLayout ll_yan_se;
    @Bind(R.id.ll_hua_xing)
    LinearLayout ll_hua_xing;
    @Bind(R.id.ll_hua_xing_ming)
    LinearLayout ll_hua_xing_ming;
    @Bind(R.id.lv_edit_params)
    CustomListView listView;
    @Bind(R.id.lv_edit_params2)
    CustomListView listView2;
    @Bind(R.id.rb_m1)
    RadioButton rb_m1;
    @Bind(R.id.rb_m2)
    RadioButton rb_m2;
    @Bind(R.id.rb_p1)
    RadioButton rb_p1;
    @Bind(R.id.rb_p2)
    RadioButton rb_p2;
    @Bind(R.id.txt_fenlei)
    TextView txt_fenlei;
    @Bind(R.id.iv_check)
    ImageView iv_check;
    @Bind(R.id.ll_yong_tu)
    LinearLayout ll_yong_tu;//主要用途
    @Bind(R.id.tv_yong_tu)
    EditText et_yong_tu;
    @Bind(R.id.ll_qs_sz)
    LinearLayout ll_qs_sz;//经纱纱支
    @Bind(R.id.tv_qs_sz)
    EditText et_qs_sz;
    @Bind(R.id.ll_js_md)
    LinearLayout ll_js_md;//经纱密度
    @Bind(R.id.tv_js_md)
    EditText et_js_md;
    @Bind(R.id.ll_bu_bian)
    LinearLayout ll_bu_bian;//布边
    @Bind(R.id.tv_bu_bian)
    EditText et_bu_bian;
    @Bind(R.id.ll_ws_sz)
    LinearLayout ll_ws_sz;//纬纱纱支
    @Bind(R.id.tv_ws_sz)
    EditText et_ws_sz;
    @Bind(R.id.ll_ws_md)
    LinearLayout ll_ws_md;//纬纱密度
    @Bind(R.id.tv_ws_md)
    EditText et_ws_md;
    @Bind(R.id.ll_bz_fs)
    LinearLayout ll_bz_fs;//编织方式
    @Bind(R.id.tv_bz_fs)
    EditText et_bz_fs;
    @Bind(R.id.ll_js_cf)
    LinearLayout ll_js_cf;//经纱成份
    @Bind(R.id.tv_js_cf)
    EditText et_js_cf;
    @Bind(R.id.ll_ws_cf)
    LinearLayout ll_ws_cf;//纬纱成份
    @Bind(R.id.tv_ws_cf)
    EditText et_ws_cf;
    @Bind(R.id.ll_jg_lx)
    LinearLayout ll_jg_lx;//加工类型
    @Bind(R.id.tv_jg_lx)
    EditText et_jg_lx;
    @Bind(R.id.ll_ts_cl)
    LinearLayout ll_ts_cl;//特殊处理
    @Bind(R.id.tv_ts_cl)
    EditText et_ts_cl;

    public static final int REQUEST_CODE = 0x111;
    public static final int REQUEST_CONSTICODE = 0x064;//选择成分
    public static final int REQUEST_ZHENGLI = 0x066;//选择后整理
    public static final int REQUEST_CUNFNAGWEIZHI = 0x067;//选择存放位置
    public static final int REQUEST_SANMPLECATAGORY = 0x068;//选择系列
    public static final int REQUEST_COLOR = 0x069;//选择颜色
    public static final int REQUEST_FENLEI = 0x06d;//选择分类
    public static final int RESULT_ZUZHI_CODE = 0x133;//选择组织
    /**
     * Permission request codes, with MY_PERMISSIONS_REQUEST_CALL_PHONE used for the camera
     * permission. They reuse the numbers of the activity request codes 0 and 1 for camera and
     * gallery, but the two never meet because permission replies arrive in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;  //判断权限
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;
    private Context ctx;
    /**
     * Shared by every picker launch in OnClick. setClass replaces the target each time, but extras
     * put for an earlier launch stay on the same Intent.
     */
    private Intent intent;

    private CustomPopupWindow finalSelPopWindow;
    private int myear;
    private int mmonthOfYear;
    private int mdayOfMonth;
    private DatePickerDialog datePickerDialog;
    /**
     * Identifies the record being edited. init takes it from the model, and every submit sends it
     * unchanged.
     */
    private int SampleID = 0;
    private String SampleCategoryID;   //系列ID
    /**
     * Composition ids and percentages as comma-joined strings in the same order, e.g. "3,8" with
     * "60%,40%". They are passed to the composition picker and sent on submit.
     */
    private String ClothCotentIdStr = "";
    private String ClothCotentValueStr = "";
    private int ClothTissueItmeID=0;  // 组织ID
    private int ClothTissueID=0; // 组织ID(里面的items ID)
    private String ClothTissueNAME="";  //组织名
    private String ClothTissueItmeName = "";   //组织item名
    private String zhengli = "";
    private String ZHENGLIID = "";
    private int WarehouseID = 0;
    private int WarehouseAreaID = 0;
    private String WarehouseNM = "";
    private String WarehouseAreaNAME = "";
    private String price = "0";
    private String menfu="";
    private String kezhong="0";
    /**
     * Compressed local images for the submit request. addSample clears it, so a submit without
     * picture changes sends it empty.
     */
    private ArrayList<File> files = new ArrayList<File>();
    private String consti;
    private List<String> urls = new ArrayList<String>();
    private ArrayList<ChengFenPersent> listCFP = new ArrayList<ChengFenPersent>();
    /**
     * URIs of the pictures the sample had when opened, built in init in the same order as picids.
     * Entry i of this list pairs with picids[i] when a removed picture is deleted.
     */
    private ArrayList<Uri> views = new ArrayList<Uri>();
    private int[] picids = new int[]{};
    /**
     * Set when a camera or gallery result adds a picture. addSample takes the uploadPic path only
     * when it is true.
     */
    private boolean isEditpic = false;
    private int sampleid = 0;
    private String colorString = "";  //选择的颜色
    private String SampleExtensionFieldStr = "";  //拼接的自定参数
    private GetSampleParamAdapter adapter;
    private AddSampleParamAdapter adapter1;
    private List<AddParam> selfList = new ArrayList<AddParam>();
    private List<GetParam> paramList = new ArrayList<GetParam>();
    private SampleDetailsModel sampleDetailsModel;
    /**
     * Unit strings appended to the width and price text at submit. init sets both from the model,
     * and the radio buttons change them.
     */
    private String menUnit;
    private String priceUnit;
    private String ProcuremtTypeName;  // 分类ID
    /**
     * Kept as the text "true" or "false" because it is compared with equals and sent as a string.
     * check flips it.
     */
    private String IsToTa = "false";

    /**
     * Styles b1 as the chosen button (white text on gray) and b2 as the other. It changes only
     * colours, so each caller also sets menUnit or priceUnit to match.
     */
    private void setSelect(RadioButton b1, RadioButton b2) {
        b1.setTextColor(ContextCompat.getColor(this, R.color.white));
        b1.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        b2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
        b2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Each button stores its unit string and restyles its pair, so the unit sent by
     * EditSampleRequest is the highlighted one. These listeners are added after init and leave the
     * units read from the model alone until a button is tapped.
     */
    private void initEvent() {
        rb_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menUnit = "厘米";
                setSelect(rb_m1, rb_m2);
            }
        });
        rb_m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menUnit = "英寸";
                setSelect(rb_m2, rb_m1);
            }
        });
        // Marks rb_p1 selected after init has already chosen the price unit. It changes neither
        // priceUnit nor the colours applied by setSelect.
        rb_p1.setSelected(true);
        rb_p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceUnit = "元/码";
                setSelect(rb_p1, rb_p2);
            }
        });
        rb_p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceUnit = "元/m";
                setSelect(rb_p2, rb_p1);
            }
        });
    }

    /**
     * Order matters here. ButterKnife.bind must fill the view fields before inittopbar and init
     * touch them, and the model must be read from the intent first because init dereferences it.
     * getParam only starts a request; rows are hidden when its reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.editsample_activity);
        ButterKnife.bind(this);
        // A required extra: init reads many getters of this model without checking the model
        // itself for null.
        sampleDetailsModel = (SampleDetailsModel) getIntent().getSerializableExtra(SampleDetailsActivity.SAMPLEMODEL);
        inittopbar();
        init();
        getParam();  // 获取app参数显示
        initEvent();
    }


    /**
     * The left text cancels by finishing without sending anything. The right text runs addSample,
     * which is the only path to a submit.
     */
    private void inittopbar() {
        topbar.setTitle("编辑样品");
        topbar.setLeftimageVisibility(View.GONE);
        topbar.setLefttextVisibility(View.VISIBLE);
        topbar.setLefttext(getString(R.string.canel));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSample();
            }
        });
    }

    private void init() {
        ctx = this;
        intent = new Intent();
        // Runs when the image view asks for a new picture. It shows a two-item chooser, index 0
        // for camera and 1 for gallery, and each choice is gated by CheckPermission.
        mImageSelView.setPermissionOnclick(new ImageSelView.PermissionOnclick() {
            @Override
            public void onpermissionOnclick() {

                // The chooser is built on first use and reused afterwards, so its item listener is
                // registered only once.
                if (finalSelPopWindow == null) {
                    /**
                     * 相机
                     */
                    finalSelPopWindow = new CustomPopupWindow(ctx);
                    finalSelPopWindow.setupItems("选择图片来源", new String[]{"拍照", "相册"});
                    finalSelPopWindow.setOnDialogListItemClickListener(new CustomPopupWindow.OnDialogListItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            finalSelPopWindow.dismiss();
                            switch (index) {
                                case 0://拍照
                                    // The camera flag makes CheckPermission call makeCapture; any
                                    // other flag, here the storage one, makes it call
                                    // makeLocalImage.
                                    CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    break;
                                case 1://相册
                                    CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                                    break;
                            }
                        }
                    });
                }
                finalSelPopWindow.show();
            }
        });
        // The date dialog starts at today's date, not at the saved date shown in riqi. The three
        // fields then track the last picked date.
        final Calendar c = Calendar.getInstance();

        myear = c.get(Calendar.YEAR);
        mmonthOfYear = c.get(Calendar.MONTH);

        mdayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(EditSampleActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myear = year;
                mmonthOfYear = monthOfYear;
                mdayOfMonth = dayOfMonth;
                // monthOfYear is zero-based, hence the +1. Values are not zero-padded, so the
                // ninth day of the first month shows as year-1-9.
                riqi.setText(myear + "-" + (mmonthOfYear + 1) + "-" + mdayOfMonth);
            }

        }, myear, mmonthOfYear, mdayOfMonth);
        // Ids and names are copied into fields so that pickers the user never opens still submit
        // the sample's current values.
        SampleID = sampleDetailsModel.getSampleID();
        SampleCategoryID = sampleDetailsModel.getSampleCategoryID();

        txt_samplecatogory.setText(sampleDetailsModel.getSampleCategoryName());
        bianhao.setText(sampleDetailsModel.getSampleNo());
        pinming.setText(sampleDetailsModel.getSampleName());
        riqi.setText(sampleDetailsModel.getSampleDateString());

        chengfen.setText(sampleDetailsModel.getClothContentName());
        ClothCotentIdStr = sampleDetailsModel.getClothCotentIdStr();
        ClothCotentValueStr = sampleDetailsModel.getClothCotentValueStr();

        // Null names become empty strings so the label never shows the word null. The two names
        // are joined with one space.
        String TissueTypeName = sampleDetailsModel.getClothTissueTypeName() == null ? "" : sampleDetailsModel.getClothTissueTypeName();
        String TissueName = sampleDetailsModel.getClothTissueName() == null ? "" : sampleDetailsModel.getClothTissueName();
        zuzhi.setText(TissueTypeName + " " + TissueName);
        // getTrim supplies ZHENGLIID, which is sent on submit and passed to ArrangeActivity.
        // txtzhengli instead shows names built from the trim models further down.
        ZHENGLIID = sampleDetailsModel.getTrim();
        ClothTissueItmeID=sampleDetailsModel.getClothTissueTypeID();
        ClothTissueID=sampleDetailsModel.getClothTissueID();
        guige.setText(sampleDetailsModel.getSpecification());
        midu.setText(sampleDetailsModel.getDensity());
        kezhong = sampleDetailsModel.getWeights() ;

        // The stored width carries its unit as a suffix: "150英寸" becomes menfu "150" with menUnit
        // 英寸 and rb_m2 highlighted. A value without a known suffix keeps its full text and falls
        // back to 厘米. EditSampleRequest reverses this by appending menUnit.
        menfu  =    sampleDetailsModel.getLunghezza();
        if (menfu.contains("英寸")){  //选英寸
            menUnit = "英寸";
            menfu = menfu.substring(0, menfu.indexOf("英寸"));
            setSelect(rb_m2, rb_m1);
        } else if (menfu.contains("厘米")) { //选厘米
            setSelect(rb_m1, rb_m2);
            menUnit = "厘米";
            menfu = menfu.substring(0, menfu.indexOf("厘米"));
        } else {  //默认厘米选中
            setSelect(rb_m1, rb_m2);
            menUnit = "厘米";
        }
        // Price is parsed the same way: "12.5元/码" gives "12.5" with rb_p1 highlighted. 元/m is
        // tested first, and it cannot match 元/码 because the last characters differ. With no suffix
        // the whole text stays and 元/m is chosen.
        price = sampleDetailsModel.getSamplePrice();
        if (price.contains("元/m")){  //选m
            setSelect(rb_p2, rb_p1);
            priceUnit = "元/m";
            price = price.substring(0, price.indexOf("元/m"));
        } else if (price.contains("元/码")) {  //选码
            setSelect(rb_p1, rb_p2);
            priceUnit = "元/码";
            price = price.substring(0, price.indexOf("元/码"));
        } else {  //默认m选中
            setSelect(rb_p2, rb_p1);
            priceUnit = "元/m";
        }
        editTextkezhong.setText(sampleDetailsModel.getWeights()+"");
        editTextmenfu.setText(menfu);
        editTextjiage.setText(price);

        // Each trim text gets two leading spaces, so the label itself starts with them. A null or
        // empty list leaves the label blank.
        List<TrimModel> trimModels = sampleDetailsModel.getTrimModel();
        String trimeName = "";
        if (trimModels != null && trimModels.size() > 0) {
            for (TrimModel trimModel : trimModels) {
                trimeName = trimeName + "  " + trimModel.getText();
            }
        }

        txtzhengli.setText(trimeName);
        String WarehouseName = sampleDetailsModel.getWarehouseName() == null ? "" : sampleDetailsModel.getWarehouseName();
        String WarehouseAreaName = sampleDetailsModel.getWarehouseAreaName() == null ? "" : sampleDetailsModel.getWarehouseAreaName();

        cunfangweizhi.setText(WarehouseName + "  " + WarehouseAreaName);
        WarehouseID = sampleDetailsModel.getWarehouseID();
        WarehouseAreaID = sampleDetailsModel.getWarehouseAreaID();
        beizhu.setText(sampleDetailsModel.getRemark());
        sehao.setText(sampleDetailsModel.getColorNo());
        colorString = sampleDetailsModel.getColor();
        yanse.setText(colorString);
        huaxing.setText(sampleDetailsModel.getFlowerType());
        huaxingming.setText(sampleDetailsModel.getFlowerTypeName());
        txt_fenlei.setText(sampleDetailsModel.getProcuremtTypeName());
        // The checkbox image and IsToTa are set together from the model's text flag. Any value
        // other than "true" counts as unchecked.
        if (sampleDetailsModel.getIsToTa().equals("true")) {
            iv_check.setImageResource(R.drawable.selected);
            IsToTa = "true";
        } else {
            iv_check.setImageResource(R.drawable.unselect);
            IsToTa = "false";
        }
        et_yong_tu.setText(sampleDetailsModel.getMainUse());
        et_qs_sz.setText(sampleDetailsModel.getWarpYarnCount());
        et_js_md.setText(sampleDetailsModel.getWarpDensity());
        et_bu_bian.setText(sampleDetailsModel.getEdge());
        et_ws_sz.setText(sampleDetailsModel.getWeftYarnCount());
        et_ws_md.setText(sampleDetailsModel.getWeftDensity());
        et_bz_fs.setText(sampleDetailsModel.getKnittingMethod());
        et_js_cf.setText(sampleDetailsModel.getWarpComponent());
        et_ws_cf.setText(sampleDetailsModel.getWeftComponent());
        et_jg_lx.setText(sampleDetailsModel.getTypeOfProcessing());
        et_ts_cl.setText(sampleDetailsModel.getSpecialTreatment());
        SampleExtensionFieldStr = sampleDetailsModel.getSampleExtensionFieldStr();
        // The system parameter list gets an adapter only when it has entries. Results for request
        // 1006 then update the list through that adapter.
        paramList = sampleDetailsModel.getExtensionFieldsArr();
        if (paramList != null && paramList.size() > 0) {
            adapter = new GetSampleParamAdapter(this, paramList, "edit");
            listView.setAdapter(adapter);
        }
        // User-defined parameters follow the same rule. addParam creates the adapter later if none
        // was made here.
        selfList = sampleDetailsModel.getExtensionUserFieldsArr();
        if (selfList != null && selfList.size() > 0) {
            adapter1 = new AddSampleParamAdapter(this, selfList, "edit");
            listView2.setAdapter(adapter1);
        }

        // Pictures load only when the first source entry is non-empty. picids is taken in the same
        // step, so its order matches views.
        if (sampleDetailsModel.getPicSrc() != null && sampleDetailsModel.getPicSrc().length > 0 && !sampleDetailsModel.getPicSrc()[0].equals("")) {
            picids = sampleDetailsModel.getPicId();
            for (int i = 0; i < sampleDetailsModel.getPicSrc().length; i++) {
                // Each relative source path gets the host URL and a slash in front.
                // checkNetPicIsDelect later compares these exact strings against the image view's
                // list.
                views.add(Uri.parse(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + sampleDetailsModel.getPicSrc()[i]));
            }
        }
        mImageSelView.addUris(views);
    }

    /**
     * Dispatches by view id. Each picker has its own request code so onActivityResult can tell the
     * replies apart. The date row opens the dialog built in init instead of an activity.
     */
    @OnClick({R.id.layout_fenlei, R.id.layout_samplecatogory, R.id.layout_datapicker, R.id.layout_constituent, R.id.layout_zuzhi, R.id.lin_arrange, R.id.ll_yan_se, R.id.cunfangweizhi})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fenlei:
                intent.setClass(EditSampleActivity.this, CatergrayListActivity.class);
                startActivityForResult(intent, REQUEST_FENLEI);
                break;
            case R.id.layout_samplecatogory:
                intent.setClass(EditSampleActivity.this, SampleCatogroyActivity.class);

                intent.putExtra("getSampleId", SampleCategoryID);
                intent.putExtra("getSampleName", sampleCategoryName);
                startActivityForResult(intent, REQUEST_SANMPLECATAGORY);
                break;
            case R.id.layout_datapicker:
                datePickerDialog.show();
                break;
            case R.id.layout_constituent:
                intent.setClass(EditSampleActivity.this, ConstituentActivity.class);
                // The current composition strings go to the picker under the same names as the
                // fields.
                intent.putExtra("ClothCotentIdStr", ClothCotentIdStr);
                intent.putExtra("ClothCotentValueStr", ClothCotentValueStr);
                startActivityForResult(intent, REQUEST_CONSTICODE);
                break;
            case R.id.layout_zuzhi:
                intent.setClass(EditSampleActivity.this, ZuZhiActivity.class);
                startActivityForResult(intent, RESULT_ZUZHI_CODE);
                break;
            case R.id.lin_arrange:
                intent.setClass(EditSampleActivity.this, ArrangeActivity.class);
                intent.putExtra("ZHENGLIID", ZHENGLIID);
                startActivityForResult(intent, REQUEST_ZHENGLI);
                break;
            case R.id.ll_yan_se:
                intent.setClass(EditSampleActivity.this, ColorSelect.class);
                intent.putExtra("colorString", colorString);
                startActivityForResult(intent, REQUEST_COLOR);
                break;
            case R.id.cunfangweizhi:
                intent.setClass(EditSampleActivity.this, SampleLocationActivity.class);
                startActivityForResult(intent, REQUEST_CUNFNAGWEIZHI);
                break;
        }
    }

    /**
     * Runs the camera or gallery action once the named permission is granted. On API 23 and above,
     * a granted permission runs the action at once. If the system says a rationale should be
     * shown, only a toast appears and no request is made. Otherwise the request is made, and
     * onRequestPermissionsResult continues with permissionFlag as the request code. Below 23
     * permissions are granted at install, so the action runs directly.
     */
    public void CheckPermission(String permissionName, int permissionFlag) {
        //判断SDK版本
        if (Build.VERSION.SDK_INT >= 23) {

            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(
                    EditSampleActivity.this, permissionName);
            if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {

                if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                    makeCapture();
                } else {
                    // The gallery cap is what remains of nine pictures: with 3 already in the
                    // image view, up to 6 more can be picked.
                    makeLocalImage(9 - mImageSelView.getImgUris().size());
                }

            } else {
                //检查权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(EditSampleActivity.this, permissionName)) {
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    ActivityCompat.requestPermissions(EditSampleActivity.this,
                            new String[]{permissionName},
                            permissionFlag);
                }
            }
        } else {
            if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                makeCapture();
            } else {
                makeLocalImage(9 - mImageSelView.getImgUris().size());
            }
        }
    }

    /**
     * The image view's button generates its name before its path is read for EXTRA_OUTPUT, so the
     * camera writes to that path. The result returns under request code 0, and onActivityResult
     * passes it back to the image view.
     */
    public void makeCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mImageSelView.mImgSelBtn.genImgName();
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mImageSelView.mImgSelBtn.getImgPath())));
        startActivityForResult(intent, 0);
    }

    /**
     * Opens the multi-image picker with the camera tile enabled, size as the selection cap and
     * select_count_mode 1. Chosen paths come back under request code 1 in the select_result list.
     */
    public void makeLocalImage(int size) {
        Intent mIntent = new Intent(ctx, MultiImageSelectorActivity.class);
        mIntent.putExtra("show_camera", true);
        mIntent.putExtra("max_select_count", size);
        mIntent.putExtra("select_count_mode", 1);
        startActivityForResult(mIntent, 1);
    }

    /**
     * Continues a permission request made by CheckPermission. grantResults is empty when the
     * request was interrupted, so its length is checked first. On a grant the same action as in
     * CheckPermission runs; otherwise a toast asks the user to enable the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeCapture();
                } else {
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                return;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeLocalImage(9 - mImageSelView.getImgUris().size());
                } else {
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            default:
                // Codes this activity did not request go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Series name chosen in the picker. Only a REQUEST_SANMPLECATAGORY result fills it, and
     * OnClick sends it back to the picker on the next launch.
     */
    private String sampleCategoryName;
    /**
     * Routes each picker result by request code into fields and labels. Most cases act only on
     * RESULT_OK. The parameter cases 1006 and 1007 instead check that the returned position and
     * values are present.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera capture, request 0, gets through even with a null intent because the photo is
        // written to the EXTRA_OUTPUT file. Every other case needs a non-null intent.
        if (null != intent || requestCode == 0) {

            switch (requestCode) {
                /** 拍照查询*/
                case 0:
                    if (resultCode == RESULT_OK) {
                        isEditpic = true;
                        mImageSelView.onActivityResult(requestCode, resultCode, intent);
                    }
                    break;
                /** 本地图片*/
                case 1:
                    if (resultCode == RESULT_OK) {
                        isEditpic = true;
                        List<String> paths = intent.getStringArrayListExtra("select_result");
                        mImageSelView.addImgs(paths);
                    }
                    break;
                /** 本地图片查询*/
                case REQUEST_STORAGE_READ_ACCESS_PERMISSION:

                    isEditpic = true;
                    mImageSelView.onActivityResult(requestCode, resultCode, intent);
                    break;
                // Request 1006 updates a system parameter row: position indexes paramList and
                // getValues holds the new value. A position of -1 or a missing value leaves the
                // list untouched.
                case 1006:
                    if (intent != null) {
                        int position = intent.getIntExtra("position", -1);
                        String getValues = intent.getStringExtra("getValues");
                        if (position != -1 && getValues != null) {
                            // Type 2 rows store their value as JSON. The text is wrapped in a
                            // SelectParam with id 0 and type 0, and at submit getUpParams unwraps
                            // it with StringUtil.getStringFromJson.
                            if (paramList.get(position).getType() == 2) {
                                SelectParam info = new SelectParam();
                                info.setId(0);
                                info.setType(0);
                                info.setName(getValues);
                                getValues = JSON.toJSONString(info);
                            }
                            paramList.get(position).setFieldValue(getValues);
                            // The adapter receives the same list again so the row shows the new
                            // value.
                            adapter.setList(paramList);

                        }
                    }

                    break;
                // Request 1007 sets both the name and the value of a user-defined row in selfList,
                // and only when all three extras are present.
                case 1007:
                    if (intent != null) {
                        int position = intent.getIntExtra("position", -1);
                        String name = intent.getStringExtra("getNames");
                        String value = intent.getStringExtra("getValues");
                        if (position != -1 && value != null && name != null) {
                            selfList.get(position).setFieldValue(value);
                            selfList.get(position).setName(name);
                            adapter1.setList(selfList);
                        }
                    }

                    break;
                // Rebuilds the composition label and both comma-joined strings from the returned
                // list. With entries (id 3, 60) and (id 8, 40), the id string becomes "3,8", the
                // value string "60%,40%", and the label shows one line per entry. A null or empty
                // list keeps the previous values.
                case REQUEST_CONSTICODE: //成分
                    if (resultCode == Activity.RESULT_OK) {
                        listCFP = (ArrayList<ChengFenPersent>) intent.getSerializableExtra("SelePersentcf");
                        if (listCFP != null) {
                            if (listCFP.size() != 0) {
                                // Both strings are cleared only here, inside the non-empty branch,
                                // so a reply with no entries cannot wipe them.
                                ClothCotentIdStr = "";
                                ClothCotentValueStr = "";
                                StringBuilder chenfenTxt = new StringBuilder();
                                for (int i = 0; i < listCFP.size(); i++) {
                                    // The last entry gets no trailing comma or newline, which
                                    // keeps the id and value strings aligned element by element.
                                    if (i == listCFP.size() - 1) {
                                        chenfenTxt.append(listCFP.get(i).getSelectCfName() + " " + listCFP.get(i).getPersent() + "%");
                                        ClothCotentIdStr += listCFP.get(i).getChengfenID();
                                        ClothCotentValueStr += listCFP.get(i).getPersent() + "%";
                                    } else {
                                        chenfenTxt.append(listCFP.get(i).getSelectCfName() + " " + listCFP.get(i).getPersent() + "%" + "\n");
                                        ClothCotentIdStr += listCFP.get(i).getChengfenID() + ",";
                                        ClothCotentValueStr += listCFP.get(i).getPersent() + "%" + ",";
                                    }

                                }
                                chengfen.setText(chenfenTxt);
                            }
                        }
                    }
                    break;
                // The returned id is kept in ProcuremtTypeName for submit; the name is only
                // displayed.
                case REQUEST_FENLEI:
                    ProcuremtTypeName = intent.getStringExtra("id");
                    String caterName = intent.getStringExtra("name");
                    txt_fenlei.setText(caterName);
                    break;
                case REQUEST_ZHENGLI: //后整理

                    if (resultCode == Activity.RESULT_OK) {
                        zhengli = intent.getStringExtra("ZHENGLI");
                        ZHENGLIID = intent.getStringExtra("ZHENGLIID");
                        txtzhengli.setText(zhengli);
                    }
                    break;
                case REQUEST_CUNFNAGWEIZHI:
                    if (resultCode == Activity.RESULT_OK) {
                        // Missing ints default to 0. The label joins the two names with two
                        // spaces, as init does.
                        WarehouseID = intent.getIntExtra("WarehouseID", 0);
                        WarehouseNM = intent.getStringExtra("WarehouseName");
                        WarehouseAreaID = intent.getIntExtra("WhrankID", 0);
                        WarehouseAreaNAME = intent.getStringExtra("WhrankName");
                        cunfangweizhi.setText(WarehouseNM + "  " + WarehouseAreaNAME);
                    }
                    break;
                case REQUEST_SANMPLECATAGORY:
                    if (resultCode == Activity.RESULT_OK) {
                        SampleCategoryID = intent.getStringExtra("SampleCategoryID");
                        sampleCategoryName = intent.getStringExtra("sampleCategoryName");
                        txt_samplecatogory.setText(sampleCategoryName);
                    }
                    break;
                case REQUEST_COLOR:
                    if (resultCode == Activity.RESULT_OK) {
                        colorString = intent.getStringExtra("colorString");
                        yanse.setText(colorString);
                    }
                    break;
                case RESULT_ZUZHI_CODE:
                    if (resultCode == Activity.RESULT_OK) {
                        // The tissue and item ids replace the ones taken from the model. This
                        // label puts three spaces between the names, where init uses one.
                        ClothTissueID = intent.getIntExtra("ClothTissueID",0);
                        ClothTissueNAME = intent.getStringExtra("ClothTissueNAME");
                        ClothTissueItmeID = intent.getIntExtra("ClothTissueItmeID",0);
                        ClothTissueItmeName = intent.getStringExtra("ClothTissueItmeName");
                        zuzhi.setText(ClothTissueNAME+"   "+ClothTissueItmeName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Submits the form. Number and name must be non-empty; otherwise a toast appears and nothing
     * is sent. When pictures changed, uploadPic deletes removed server pictures and compresses new
     * ones before sending. Otherwise the request goes out at once with an empty file list.
     */
    private void addSample() {

        if (TextUtils.isEmpty(bianhao.getText().toString())) {
            UHelper.showToast(this, "请输入编号");
            return;
        }
        if (TextUtils.isEmpty(pinming.getText().toString())) {
            UHelper.showToast(this, "请输入产品名称");
            return;
        }

        // An empty width box leaves menfu at the value parsed in init, so the submit still carries
        // that width.
        if (!TextUtils.isEmpty(editTextmenfu.getText().toString())) {
            menfu=editTextmenfu.getText().toString();
        }
        // Cleared on each attempt so files from an earlier submit are not sent again.
        files.clear();
        if (isEditpic) {
            uploadPic();
        } else {
            EditSampleRequest(files);
        }
    }

    /**
     * Asks the server to remove one stored picture by id. Nothing waits for the reply and its
     * result is not acted on, so the edit request can be sent before the delete completes.
     */
    public void delete(int picid) {
        DeleteSamplePicRequest dp = new DeleteSamplePicRequest(picid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult.isSuccess()) {
                }
            }
        });
        dp.doRequest();
    }

    /**
     * Server picture URIs still present in the image view. uploadPic rebuilds the list on each
     * call.
     */
    List<String> netpisurl = new ArrayList<String>();

    public void uploadPic() {
        netpisurl.clear();
        urls = mImageSelView.getImgUris();
        if (urls != null && urls.size() > 0) {
            ArrayList<String> loclaurls = new ArrayList<String>();
            for (int i = 0; i < urls.size(); i++) {
                String uri = urls.get(i);
                if (uri.contains("http://")) {
                    netpisurl.add(uri);
                } else {
                    // Local entries are held as URI strings; getPath turns them into file paths
                    // for compression.
                    loclaurls.add(Uri.parse(uri).getPath());
                }
            }

            // The delete requests go out before compression starts, and nothing waits for them.
            checkNetPicIsDelect(picids, views, netpisurl);

            showLoadingDialog("请稍后...");
            yasuopic(files, loclaurls);
        } else {
            if (picids.length > 0) {
                for (int i = 0; i < picids.length; i++) {
                    delete(picids[i]);
                }
            }
            showLoadingDialog("请稍后...");
            EditSampleRequest(files);
        }
    }

    /**
     * Deletes each original picture whose URI string is no longer in lasturis. preuris and picids
     * must be in the same order, and picids must be at least as long as preuris. With originals A,
     * B and C, and only A and C kept, picids[1] is deleted.
     */
    public void checkNetPicIsDelect(int[] picids, List<Uri> preuris, List<String> lasturis) {
        for (int i = 0; i < preuris.size(); i++) {
            if (!lasturis.contains(preuris.get(i).toString())) {
                delete(picids[i]);
            }
        }
    }

    /**
     * Compresses the local paths with ImageAsyncTask. The submit happens in its success callback,
     * using the list that callback receives rather than the files argument.
     */
    public void yasuopic(final ArrayList<File> files, ArrayList<String> parurls) {
        final ImageAsyncTask imageAsyncTask = new ImageAsyncTask(parurls);
        imageAsyncTask.setDoback(new ImageAsyncTask.Doback() {
            @Override
            public void success(ArrayList<File> files) {
                EditSampleRequest(files);
            }
        });
        imageAsyncTask.execute();
    }

    /**
     * Sends every form value in one request. Width and price go as text plus unit: "150" with 厘米
     * becomes "150厘米", the form init splits again. Parameter lists go through getUpParams and
     * getSelfUpParams. The extra text fields are trimmed; the main ones are sent as typed.
     */
    public void EditSampleRequest(ArrayList<File> files) {
        showLoadingDialog("修改中...");
        SampleSubmitSampleDataForMobileRequest request = new SampleSubmitSampleDataForMobileRequest(EditSampleActivity.this, files, SampleID
                , SampleCategoryID, bianhao.getText().toString(), pinming.getText().toString(),
                riqi.getText().toString(), ClothCotentIdStr, ClothCotentValueStr, ClothTissueID, ClothTissueItmeID,
                guige.getText().toString(), midu.getText().toString(), editTextkezhong.getText().toString(),
                menfu + menUnit, ZHENGLIID, editTextjiage.getText().toString() + priceUnit,
                WarehouseID, WarehouseAreaID, beizhu.getText().toString(), sehao.getText().toString(),
                yanse.getText().toString(), huaxing.getText().toString(), huaxingming.getText().toString(),
                getUpParams(), getSelfUpParams(), ProcuremtTypeName, IsToTa,
                et_yong_tu.getText().toString().trim(), et_qs_sz.getText().toString().trim(),
                et_js_md.getText().toString().trim(), et_bu_bian.getText().toString().trim(), et_ws_sz.getText().toString().trim(),
                et_ws_md.getText().toString().trim(), et_bz_fs.getText().toString().trim(), et_js_cf.getText().toString().trim(),
                et_ws_cf.getText().toString().trim(), et_jg_lx.getText().toString().trim(),
                et_ts_cl.getText().toString().trim(),new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    // Only status 0 counts as success and closes the screen. Any other status
                    // keeps the form open for another try.
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast(EditSampleActivity.this, "编辑成功");

                        Intent intent = new Intent();
                        // Announces the change with the local broadcast action refreshList before
                        // finishing.
                        intent.setAction("refreshList");
                        LocalBroadcastManager.getInstance(EditSampleActivity.this).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    // A null result is reported as a network problem.
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Builds the system parameter string as id&value pairs joined by commas: ids 5 and 7 with
     * values a and b give "5&a,7&b". The trailing comma is cut at lastIndexOf. A null or empty
     * list yields an empty string.
     */
    private String getUpParams() {
        String ss = "";
        if (paramList != null && paramList.size() > 0) {
            for (GetParam param : paramList) {
                String value = param.getFieldValue();
                // Type 2 values are stored as JSON (see request 1006) and are turned back into
                // plain text here before sending.
                if (param.getType() == 2) {
                    value = StringUtil.getStringFromJson(value);
                }
                ss += param.getFieldId() + "&" + value + ",";
            }
            ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }

    /**
     * Uses the same format as getUpParams, but keyed by the user's field name, and rows with an
     * empty value are left out. If every row is empty nothing is appended, so the length check
     * skips the cut and an empty string is returned.
     */
    private String getSelfUpParams() {
        String ss = "";
        if (selfList != null && selfList.size() > 0) {
            for (AddParam param : selfList) {
                if (!param.getFieldValue().equals("")) {
                    ss += param.getName() + "&" + param.getFieldValue() + ",";
                }
            }
            // Without this check, substring with lastIndexOf returning -1 would throw on an empty
            // string.
            if (ss.length() > 0)
                ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }

    /**
     * Adds a blank user-defined row. The adapter is created on first use when the sample had none;
     * otherwise it is refreshed with the same list.
     */
    @OnClick(R.id.ll_add_params)
    void addParam() {
        AddParam addParam = new AddParam();
        selfList.add(addParam);
        if (adapter1 == null) {
            adapter1 = new AddSampleParamAdapter(this, selfList, "edit");
            listView2.setAdapter(adapter1);
        } else {
            adapter1.setList(selfList);
        }
    }

    /**
     * Toggles IsToTa and the checkbox image together so the string flag and the image stay in
     * step.
     */
    @OnClick(R.id.ll_sq)
    void check() {
        if (IsToTa.equals("true")) {
            iv_check.setImageResource(R.drawable.unselect);
            IsToTa = "false";
        } else {
            iv_check.setImageResource(R.drawable.selected);
            IsToTa = "true";
        }
    }
    /**
     * Asks the server which fields this account shows and sets each row's visibility accordingly.
     * Until the reply arrives, every row keeps the visibility set in its layout, and a null result
     * changes nothing.
     */
    private void getParam() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Sample/getSystemIsVisibleFieldsStr", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    try {
                        // The reply is read as JSON with data.list holding a single string of
                        // field names. If either key is absent, no row changes.
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            if (obj.has("list")) {
                                String params = obj.getString("list");
                                setLinearLayout("规格", params, ll_gui_ge);
                                setLinearLayout("克重", params, ll_ke_zhong);
                                setLinearLayout("分类", params, layout_fenlei);
                                setLinearLayout("系列", params, layout_samplecatogory);
                                setLinearLayout("日期", params, layout_datapicker);
                                setLinearLayout("后整理", params, ll_zheng_li);
                                setLinearLayout("参考价格", params, ll_jia_ge);
                                setLinearLayout("密度", params, ll_mi_du);
                                setLinearLayout("门幅", params, ll_men_fu);
                                setLinearLayout("存放位置", params, ll_wei_zhi);
                                setLinearLayout("成分", params, ll_cheng_fen);
                                setLinearLayout("组织", params, layout_zuzhi);
                                // Both spellings drive the same row; this call runs only when
                                // "成分" is absent, so either spelling shows it.
                                if (!params.contains("成分")) {
                                    setLinearLayout("成份", params, ll_cheng_fen);
                                }
                                setLinearLayout("花型", params.replace("花型名", ""), ll_hua_xing);
                                // Matching is by substring, so "经纱密度" shows the "密度" row;
                                // "花型名" is removed before the "花型" test.
                                setLinearLayout("花型名", params, ll_hua_xing_ming);
                                setLinearLayout("备注", params, ll_bei_zhu);
                                setLinearLayout("色号", params, ll_se_hao);
                                setLinearLayout("颜色", params, ll_yan_se);

                                setLinearLayout("主要用途", params, ll_yong_tu);
                                setLinearLayout("经纱纱支", params, ll_qs_sz);
                                setLinearLayout("经纱密度", params, ll_js_md);
                                setLinearLayout("布边", params, ll_bu_bian);
                                setLinearLayout("纬纱纱支", params, ll_ws_sz);
                                setLinearLayout("纬纱密度", params, ll_ws_md);
                                setLinearLayout("编织方式", params, ll_bz_fs);
                                setLinearLayout("经纱成分", params, ll_js_cf);
                                setLinearLayout("纬纱成分", params, ll_ws_cf);
                                setLinearLayout("加工类型", params, ll_jg_lx);
                                setLinearLayout("特殊处理", params, ll_ts_cl);

                            }
                        }

                    } catch (Exception e) {
                        // Parse errors are only printed, which leaves the rows as the layout set
                        // them.
                        e.printStackTrace();
                    }
                }
            }
        });
        request.doRequest();
    }

    /**
     * Substring test: a param of "规格,克重" shows the rows for 规格 and 克重 and hides the one for 门幅.
     */
    private void setLinearLayout(String name, String param, LinearLayout ll) {
        if (param.contains(name))
            ll.setVisibility(View.VISIBLE);
        else
            ll.setVisibility(View.GONE);
    }
}
