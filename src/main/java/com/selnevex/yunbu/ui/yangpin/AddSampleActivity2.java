/*
 * Lets the user fill a long form, attach images and submit it all in one request. onCreate binds
 * the views, builds the top bar and the date picker, then starts two account-scoped requests. One
 * decides which form rows are visible by matching labels in a server string; the other fills a
 * list of server-defined fields. Tapping a row opens a picker activity through one shared Intent,
 * and onActivityResult writes the picked values into fields that addSample reads later. Confirming
 * checks two inputs and compresses local images on a background task; only the task's success
 * callback sends the submit request.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.Manifest;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.AddSampleParamAdapter;
import com.selnevex.yunbu.adapter.yangpin.AddSystemParamAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.ChengFenPersent;
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.model.arrange.appBusinessData;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.SampleSubmitSampleDataForMobileRequest;
import com.selnevex.yunbu.ui.MultiImageSelectorActivity;
import com.selnevex.yunbu.utils.ImageAsyncTask;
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

/**
 * Picker results are kept in the private fields below in two forms: ids that go into the submit
 * request, and names that are shown in the bound text views.
 */
public class AddSampleActivity2 extends BaseActivity
{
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
    /**
     * Set to this in init and used by the popup and the image selector, which need a Context from
     * inside anonymous listeners.
     */
    private Context ctx;
    /**
     * One Intent is reused for every picker launch in OnClick. setClass retargets it each time,
     * but extras put for one screen stay on it and travel with later launches to other screens.
     */
    private Intent intent;
    /**
     * Created on the first image-slot tap and reused afterwards, so its item listener is
     * registered only once.
     */
    private CustomPopupWindow finalSelPopWindow;
    @Bind(R.id.txt_samplecatogory)
    TextView txt_samplecatogory;
    @Bind(R.id.layout_fenlei)
    LinearLayout layout_fenlei;
    @Bind(R.id.layout_samplecatogory)
    LinearLayout layout_samplecatogory;
    @Bind(R.id.layout_datapicker)
    LinearLayout layout_datapicker;
    @Bind(R.id.layout_constituent)
    LinearLayout ll_cheng_fen;
    @Bind(R.id.layout_zuzhi)
    LinearLayout layout_zuzhi;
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
    @Bind(R.id.ll_yong_tu)
    LinearLayout ll_yong_tu;
    @Bind(R.id.tv_yong_tu)
    EditText et_yong_tu;
    @Bind(R.id.ll_qs_sz)
    LinearLayout ll_qs_sz;
    @Bind(R.id.tv_qs_sz)
    EditText et_qs_sz;
    @Bind(R.id.ll_js_md)
    LinearLayout ll_js_md;
    @Bind(R.id.tv_js_md)
    EditText et_js_md;
    @Bind(R.id.ll_bu_bian)
    LinearLayout ll_bu_bian;
    @Bind(R.id.tv_bu_bian)
    EditText et_bu_bian;
    @Bind(R.id.ll_ws_sz)
    LinearLayout ll_ws_sz;
    @Bind(R.id.tv_ws_sz)
    EditText et_ws_sz;
    @Bind(R.id.ll_ws_md)
    LinearLayout ll_ws_md;
    @Bind(R.id.tv_ws_md)
    EditText et_ws_md;
    @Bind(R.id.ll_bz_fs)
    LinearLayout ll_bz_fs;
    @Bind(R.id.tv_bz_fs)
    EditText et_bz_fs;
    @Bind(R.id.ll_js_cf)
    LinearLayout ll_js_cf;
    @Bind(R.id.tv_js_cf)
    EditText et_js_cf;
    @Bind(R.id.ll_ws_cf)
    LinearLayout ll_ws_cf;
    @Bind(R.id.tv_ws_cf)
    EditText et_ws_cf;
    @Bind(R.id.ll_jg_lx)
    LinearLayout ll_jg_lx;
    @Bind(R.id.tv_jg_lx)
    EditText et_jg_lx;
    @Bind(R.id.ll_ts_cl)
    LinearLayout ll_ts_cl;
    @Bind(R.id.tv_ts_cl)
    EditText et_ts_cl;
    @Bind(R.id.rb_m1)
    RadioButton rb_m1;
    @Bind(R.id.rb_m2)
    RadioButton rb_m2;
    @Bind(R.id.rb_p1)
    RadioButton rb_p1;
    @Bind(R.id.rb_p2)
    RadioButton rb_p2;

    /**
     * Request codes used with startActivityForResult. onActivityResult also switches on 0, 1, 2,
     * 1006 and 1007, so new codes must not collide with those values.
     */
    public static final int REQUEST_CODE = 273;
    public static final int REQUEST_CONSTICODE = 100;
    public static final int REQUEST_ZHENGLI = 102;
    public static final int REQUEST_CUNFNAGWEIZHI = 103;
    public static final int REQUEST_SANMPLECATAGORY = 104;
    public static final int REQUEST_COLOR = 105;
    public static final int RESULT_ZUZHI_CODE = 307;
    public static final int REQUEST_FENLEI = 109;
    /**
     * The currently chosen date. The month is zero-based, as Calendar and DatePickerDialog deliver
     * it, and is shifted by one only for display.
     */
    private int myear, mmonthOfYear, mdayOfMonth;
    private DatePickerDialog datePickerDialog;
    /**
     * Read from the launching Intent in onCreate, with 0 when the extra is absent, and passed
     * unchanged to the submit request.
     */
    private int SampleID = 0;//样品ID
    /**
     * Comma-joined ids and percent values from the constituent picker, kept in matching order so
     * the nth id pairs with the nth value. Both strings are also sent back to that picker as its
     * starting selection.
     */
    private String ClothCotentIdStr = "";//成分ID
    private String ClothCotentValueStr = "";
    /**
     * Filled from the tissue picker's result; the ids go into the request and the names only into
     * the zuzhi text.
     */
    private int ClothTissueItmeID = 0;//组织ID
    private int ClothTissueID = 0;
    private String ClothTissueNAME = "";//组织名称
    private String ClothTissueItmeName = "";
    /**
     * zhengli is only displayed; ZHENGLIID is submitted and is also handed back to ArrangeActivity
     * on its next launch.
     */
    private String zhengli = "";//后整理
    private String ZHENGLIID = "";
    /**
     * The warehouse ids are submitted; the names are only shown in cunfangweizhi.
     */
    private int WarehouseID = 0;//仓库ID
    private int WarehouseAreaID = 0;
    private String WarehouseNM = "";//仓库名称
    private String WarehouseAreaNAME = "";
    private String price = "0";
    /**
     * Stays empty until addSample copies a non-empty menfu entry into it. Clearing the field
     * afterwards keeps the old value, because only non-empty text overwrites it.
     */
    private String menfu = "";
    private String kezhong = "0";
    private String consti;
    private String persent;
    private BusinessModel model;
    private ArrayList<File> files = new ArrayList<File>();
    private List<String> urls = new ArrayList<String>();
    private ArrayList<ChengFenPersent> listCFP = new ArrayList<ChengFenPersent>();
    private String colorString = "";
    /**
     * Both stay null until a category is returned; the id is sent to the category picker and
     * submitted even while still null.
     */
    private String SampleCategoryID;
    private String sampleCategoryName;
    /**
     * Unit strings appended to the price and width text at submit time; each default equals the
     * value that the first radio button of its pair sets.
     */
    private String priceUnit = "元/码";
    private String menUnit = "厘米";
    /**
     * Holds the value that the classification picker returns under "id", submitted as it is; null
     * until one is chosen.
     */
    private String ProcuremtTypeName;
    /**
     * A string flag holding "true" or "false", flipped by check and passed unchanged to the submit
     * request.
     */
    private String IsToTa="false";

    /**
     * Flips the flag and swaps the check image together, so the image matches the value sent on
     * submit. It compares against "true", so any other value counts as off and the next tap turns
     * it on.
     */
    @OnClick(R.id.ll_sq)
    void check()
    {
        if (IsToTa.equals("true"))
        {
            iv_check.setImageResource(R.drawable.unselect);
            IsToTa="false";
        } else
        {
            iv_check.setImageResource(R.drawable.selected);
            IsToTa="true";
        }
    }

    @Bind(R.id.iv_check)
    ImageView iv_check;

    @Bind(R.id.lv_params)
    CustomListView listView;
    @Bind(R.id.lv_params2)
    CustomListView listView2;
    /**
     * Created on the first addParam call and reused afterwards, so listView gets its adapter only
     * once.
     */
    private AddSampleParamAdapter adapter;
    private List<AddParam> paramList = new ArrayList<AddParam>();
    /**
     * Replaced by the server's list in getHttpParam when that list is non-empty; otherwise it
     * stays the empty list and getUpParams returns "".
     */
    private ArrayList<BusinessModel> businessModels = new ArrayList<BusinessModel>();
    private AddSystemParamAdapter businessAdapter;

    /**
     * ButterKnife.bind must come before inittopbar, init and initEvent, which all use the bound
     * views. getParam and getHttpParam are both started here, and neither callback depends on the
     * other's result because they update different views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addsample_activity);
        ButterKnife.bind(this);
        SampleID = this.getIntent().getIntExtra("SampleID", 0);
        inittopbar();
        init();
        getParam();
        getHttpParam();
        initEvent();
    }

    /**
     * Paints b1 as the chosen option and b2 as the other by text and background color; it does not
     * change the checked state.
     */
    private void setSelect(RadioButton b1, RadioButton b2)
    {
        b1.setTextColor(ContextCompat.getColor(this, R.color.white));
        b1.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        b2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
        b2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Each button sets its unit string and then repaints its pair, so the unit used at submit
     * comes from whichever button of that pair was tapped last.
     */
    private void initEvent()
    {
        rb_m1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                menUnit = "厘米";
                setSelect(rb_m1, rb_m2);
            }
        });
        rb_m2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                menUnit = "英寸";
                setSelect(rb_m2, rb_m1);
            }
        });
        // Marks rb_p1 selected up front so that it matches the default priceUnit.
        rb_p1.setSelected(true);
        rb_p1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                priceUnit = "元/码";
                setSelect(rb_p1, rb_p2);
            }
        });
        rb_p2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                priceUnit = "元/m";
                setSelect(rb_p2, rb_p1);
            }
        });
    }

    /**
     * The left text finishes the screen without setting a result; the right text runs addSample,
     * which is the only path to submission.
     */
    private void inittopbar()
    {
        topbar.setTitle(this.getString(R.string.addsample));
        topbar.setLeftimageVisibility(View.GONE);
        topbar.setLefttextVisibility(View.VISIBLE);
        topbar.setLefttext(this.getString(R.string.canel));
        topbar.setLeftOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(this.getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addSample();
            }
        });

    }

    /**
     * ctx and intent are set here, before any click can use them. The date starts as today, and
     * the dialog is built once with that date.
     */
    private void init()
    {
        ctx = this;
        intent = new Intent();
        mImageSelView.setPermissionOnclick(new ImageSelView.PermissionOnclick()
        {
            @Override
            public void onpermissionOnclick()
            {
                // Built lazily. Its listener dismisses the popup first and then asks for the
                // permission that matches the chosen source.
                if (finalSelPopWindow == null)
                {
                    finalSelPopWindow = new CustomPopupWindow(ctx);
                    finalSelPopWindow.setupItems("选择图片来源", new String[]{"拍照", "相册"});
                    finalSelPopWindow.setOnDialogListItemClickListener(new CustomPopupWindow
                            .OnDialogListItemClickListener()
                    {
                        @Override
                        public void onItemClick(int index)
                        {
                            finalSelPopWindow.dismiss();
                            // Index 0 is the first item and asks for the camera permission with
                            // flag 1; index 1 asks for storage read with flag 2. CheckPermission
                            // relies on these flag values to choose between camera and gallery.
                            switch (index)
                            {
                                case 0:
                                    CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    break;
                                case 1:
                                    CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                                    break;
                            }
                        }
                    });
                }
                finalSelPopWindow.show();
            }
        });
        Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonthOfYear = c.get(Calendar.MONTH);
        mdayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // The month is stored zero-based, hence the +1, and no zero padding is added: year y,
        // month index 2 and day 5 display as "y-3-5".
        riqi.setText(myear + "-" + (mmonthOfYear + 1) + "-" + mdayOfMonth);
        // onDateSet writes the picked date back into the three fields and into riqi, whose text is
        // what gets submitted.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                myear = year;
                mmonthOfYear = monthOfYear;
                mdayOfMonth = dayOfMonth;
                riqi.setText(myear + "-" + (mmonthOfYear + 1) + "-" + mdayOfMonth);
            }
        }, myear, mmonthOfYear, mdayOfMonth);
    }

    /**
     * Dispatches on the tapped view's id. Each picker row retargets the shared intent and launches
     * with its own request code, so onActivityResult can tell the results apart. The date row
     * opens the dialog directly, with no child activity.
     */
    @OnClick({R.id.layout_datapicker, R.id.layout_constituent, R.id.layout_zuzhi, R.id.lin_arrange, R.id.ll_yan_se, R.id.cunfangweizhi, R.id.layout_samplecatogory, R.id.layout_fenlei})
    public void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.layout_fenlei:
                intent.setClass(this, CatergrayListActivity.class);
                startActivityForResult(intent, REQUEST_FENLEI);
                break;
            case R.id.layout_samplecatogory:
                intent.setClass(this, SampleCatogroyActivity.class);
                // SampleCategoryID is null until a category has been returned; the extra is put
                // regardless.
                intent.putExtra("getSampleId", SampleCategoryID);
                startActivityForResult(intent, REQUEST_SANMPLECATAGORY);
                break;
            case R.id.layout_datapicker:
                datePickerDialog.show();
                break;
            case R.id.layout_constituent:
                intent.setClass(this, ConstituentActivity.class);
                // The current selection is sent along so the constituent picker can open with it.
                intent.putExtra("ClothCotentIdStr", ClothCotentIdStr);
                intent.putExtra("ClothCotentValueStr", ClothCotentValueStr);
                startActivityForResult(intent, REQUEST_CONSTICODE);
                break;
            case R.id.layout_zuzhi:
                intent.setClass(this, ZuZhiActivity.class);
                startActivityForResult(intent, RESULT_ZUZHI_CODE);
                break;
            case R.id.lin_arrange:
                intent.setClass(this, ArrangeActivity.class);
                intent.putExtra("ZHENGLIID", ZHENGLIID);
                startActivityForResult(intent, REQUEST_ZHENGLI);
                break;
            case R.id.ll_yan_se:
                intent.setClass(this, ColorSelect.class);
                intent.putExtra("colorString", colorString);
                startActivityForResult(intent, REQUEST_COLOR);
                break;
            case R.id.cunfangweizhi:
                intent.setClass(this, SampleLocationActivity.class);
                startActivityForResult(intent, REQUEST_CUNFNAGWEIZHI);
                break;
        }
    }

    /**
     * CheckPermission branches on the literal permissionFlag == 1, so changing these values would
     * route a request to the wrong action.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;

    /**
     * Runs makeCapture or makeLocalImages at once when the permission is already granted, or when
     * the device is below API 23, where runtime grants do not apply. Otherwise it asks for the
     * permission, and onRequestPermissionsResult resumes the same action. If the system reports
     * that a rationale should be shown, only a toast appears and nothing is requested.
     */
    public void CheckPermission(String permissionName, int permissionFlag)
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            //申请权限
            if (ContextCompat.checkSelfPermission(this, permissionName)
                    != PackageManager.PERMISSION_GRANTED)
            {
                //判断权限是否被用户拒绝过
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissionName))
                {                /*这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限*/
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else
                {
                    //申请权限，申请结果在onRequestPermissionsResult中返回
                    ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionFlag);
                }
            } else
            {
                if (permissionFlag == 1)
                {
                    makeCapture();
                } else
                {
                    // Passes the number of remaining slots: with 3 images already in the view, the
                    // selector allows 7 more.
                    makeLocalImages(10 - mImageSelView.getCount());
                }
            }
        } else
        {
            if (permissionFlag == 1)
            {
                makeCapture();
            } else
            {
                makeLocalImages(10 - mImageSelView.getCount());
            }
        }
    }

    /**
     * genImgName must run before getImgPath so the camera writes to a freshly named file. The
     * photo comes back under request code 0, where onActivityResult hands it to mImageSelView.
     */
    public void makeCapture()
    {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mImageSelView.mImgSelBtn.genImgName();
        camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mImageSelView.mImgSelBtn.getImgPath())));
        startActivityForResult(camera_intent, 0);
    }

    /**
     * Opens the multi-image selector with request code 1 and caps the selection at size;
     * onActivityResult case 1 reads the chosen paths under "select_result".
     */
    public void makeLocalImages(int size)
    {
        Intent i = new Intent(ctx, MultiImageSelectorActivity.class);
        i.putExtra("show_camera", true);
        i.putExtra("max_select_count", size);
        i.putExtra("select_count_mode", 1);
        startActivityForResult(i, 1);
    }

    /**
     * Resumes the action that CheckPermission deferred, keyed by the same flag. An empty
     * grantResults array, which Android delivers when a request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    makeCapture();
                } else
                {
                    //这里是用户拒绝将相机设为可用的，也可以再次写个对话框，来提示用户相机权限的重要性
                    // 如果用户拒绝了，下次还是可以重新申请的
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    makeLocalImages(10 - mImageSelView.getCount());
                } else
                {
                    //用户拒绝了读取存储权限，下次还是可以重新申请的
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Codes 0 to 2 belong to images, 1006 and 1007 to rows of the two parameter lists, and the
     * rest to the picker screens launched from OnClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with a null data Intent is dropped before the switch, except for the camera
        // capture at code 0, which writes its photo to the output file.
        if (intent != null || requestCode == 0)
        {
            switch (requestCode)
            {
                case 1:
                    if (resultCode == RESULT_OK)
                    {
                        List<String> paths = intent.getStringArrayListExtra("select_result");
                        mImageSelView.addImgs(paths);
                    }
                    break;
                // Code 0 is let through with a null data Intent because the camera writes to
                // EXTRA_OUTPUT instead of returning data, so mImageSelView must handle a null
                // intent here.
                case 0:
                    if (resultCode == RESULT_OK)
                    {
                        mImageSelView.onActivityResult(requestCode, resultCode
                                , intent
                        );
                    }
                    break;
                // Forwarded to mImageSelView whatever the resultCode, unlike cases 0 and 1.
                case 2:
                    mImageSelView.onActivityResult(requestCode, resultCode
                            , intent
                    );
                    break;
                case REQUEST_CONSTICODE:
                    if (resultCode == RESULT_OK)
                    {
                        // Example: entries A at 60 and B at 40, with ids 3 and 7, give the text "A
                        // 60%\nB 40%", ClothCotentIdStr "3,7" and ClothCotentValueStr "60%,40%".
                        listCFP = (ArrayList<ChengFenPersent>) intent.getSerializableExtra("SelePersentcf");
                        StringBuilder chenfenTxt = new StringBuilder();
                        // A null or empty list leaves the previous strings and text untouched; the
                        // strings are reset only when a non-empty list replaces them.
                        if (listCFP != null && listCFP.size() != 0)
                        {
                            ClothCotentIdStr = "";
                            ClothCotentValueStr = "";
                            for (int i = 0; i < listCFP.size(); i++)
                            {
                                // The last entry gets no trailing newline or comma, so the joined
                                // strings never end in a separator.
                                if (i == listCFP.size() - 1)
                                {
                                    chenfenTxt.append(listCFP.get(i).getSelectCfName() + " " + listCFP.get(i)
                                            .getPersent() + "%");
                                    ClothCotentIdStr += listCFP.get(i)
                                            .getChengfenID();
                                    ClothCotentValueStr += listCFP.get(i).getPersent() + "%";
                                } else
                                {
                                    chenfenTxt.append(listCFP.get(i).getSelectCfName() + " " + listCFP.get(i)
                                            .getPersent() + "%\n");
                                    ClothCotentIdStr += listCFP.get(i)
                                            .getChengfenID() + ",";
                                    ClothCotentValueStr += listCFP.get(i).getPersent() + "%,";
                                }
                            }
                            chengfen.setText(chenfenTxt);
                        }
                    }
                    break;
                case REQUEST_ZHENGLI:
                    if (resultCode == RESULT_OK)
                    {
                        zhengli = intent.getStringExtra("ZHENGLI");
                        ZHENGLIID = intent.getStringExtra("ZHENGLIID");
                        txtzhengli.setText(zhengli);
                    }
                    break;
                case REQUEST_CUNFNAGWEIZHI:
                    if (resultCode == RESULT_OK)
                    {
                        WarehouseID = intent.getIntExtra("WarehouseID", 0);
                        WarehouseNM = intent.getStringExtra("WarehouseName");
                        WarehouseAreaID = intent.getIntExtra("WhrankID", 0);
                        WarehouseAreaNAME = intent.getStringExtra("WhrankName");
                        // A missing name becomes "" so the label never shows the text "null".
                        if (WarehouseNM == null)
                        {
                            WarehouseNM = "";
                        }
                        if (WarehouseAreaNAME == null)
                        {
                            WarehouseAreaNAME = "";
                        }
                        cunfangweizhi.setText(WarehouseNM + "  " + WarehouseAreaNAME);
                    }
                    break;
                case RESULT_ZUZHI_CODE:
                    if (resultCode == RESULT_OK)
                    {
                        ClothTissueID = intent.getIntExtra("ClothTissueID", 0);
                        ClothTissueNAME = intent.getStringExtra("ClothTissueNAME");
                        ClothTissueItmeID = intent.getIntExtra("ClothTissueItmeID", 0);
                        ClothTissueItmeName = intent.getStringExtra("ClothTissueItmeName");
                        if (ClothTissueNAME == null)
                        {
                            ClothTissueNAME = "";
                        }
                        if (ClothTissueItmeName == null)
                        {
                            ClothTissueItmeName = "";
                        }
                        zuzhi.setText(ClothTissueNAME + "   " + ClothTissueItmeName);
                    }
                    break;
                case REQUEST_SANMPLECATAGORY:
                    if (resultCode == RESULT_OK)
                    {
                        SampleCategoryID = intent.getStringExtra("SampleCategoryID");
                        sampleCategoryName = intent.getStringExtra("sampleCategoryName");
                        txt_samplecatogory.setText(sampleCategoryName);
                    }
                    break;
                case REQUEST_COLOR:
                    if (resultCode == RESULT_OK)
                    {
                        colorString = intent.getStringExtra("colorString");
                        yanse.setText(colorString);
                    }
                    break;
                // Reads "id" and "name" from the classification picker's result and shows the
                // name.
                case REQUEST_FENLEI:
                    ProcuremtTypeName = intent.getStringExtra("id");
                    String caterName = intent.getStringExtra("name");
                    txt_fenlei.setText(caterName);
                    break;
                // position indexes businessModels; a -1 position or a missing value leaves the
                // list as it is. The adapter is handed the same list so that the row refreshes.
                case 1006:
                    if (intent != null)
                    {
                        int position = intent.getIntExtra("position", -1);
                        String getValues = intent.getStringExtra("getValues");
                        if (position != -1 && getValues != null)
                        {
                            businessModels.get(position).setSelectValue(getValues);
                            businessAdapter.setList(businessModels);
                        }
                    }
                    break;
                // The same for the custom rows, which need both a name and a value before
                // paramList is updated.
                case 1007:
                    if (intent != null)
                    {
                        int position = intent.getIntExtra("position", -1);
                        String name = intent.getStringExtra("getNames");
                        String value = intent.getStringExtra("getValues");
                        if (position != -1 && value != null && name != null)
                        {
                            paramList.get(position).setFieldValue(value);
                            paramList.get(position).setName(name);
                            adapter.setList(paramList);
                        }
                    }
                    break;
            }
        }
    }

    //添加样品
    private void addSample()
    {
        if (TextUtils.isEmpty(bianhao.getText().toString()))
        {
            UHelper.showToast(this, "请输入编号");
        } else if (TextUtils.isEmpty(pinming.getText().toString()))
        {
            UHelper.showToast(this, "请输入产品名称");
        } else
        {
            if (!TextUtils.isEmpty(editTextmenfu.getText().toString()))
            {
                menfu = editTextmenfu.getText().toString();
            }
            files.clear();
            urls = mImageSelView.getImgUris();
            if (urls != null)
            {
                ArrayList<String> loclaurls = new ArrayList<String>();
                for (int i = 0; i < urls.size(); i++)
                {
                    String uri = urls.get(i);
                    if (!uri.contains("http://"))
                    {
                        loclaurls.add(Uri.parse(uri).getPath());
                    }
                }
                // The dialog stays up through compression and upload; only the request's callback
                // dismisses it.
                showLoadingDialog("正在添加...");
                yasuopic(files, loclaurls);
            }
        }

    }

    /**
     * Compresses the given paths with ImageAsyncTask and, in the task's success callback, builds
     * and sends the submit request with the resulting files. The callback's files parameter
     * shadows this method's own, so the request uses the task's output. The argument order must
     * match the request constructor exactly, since many neighbouring arguments are Strings and a
     * swap would still compile.
     */
    public void yasuopic(ArrayList<File> files, ArrayList<String> parurls)
    {
        ImageAsyncTask imageAsyncTask = new ImageAsyncTask(parurls);
        imageAsyncTask.setDoback(new ImageAsyncTask.Doback()
        {
            @Override
            public void success(ArrayList<File> files)
            {
                // Width and price carry their unit suffixes: "150" with menUnit "厘米" is sent as
                // "150厘米", and an empty width is sent as the unit alone. Field values are read
                // here, after compression has finished, not at the moment confirm was tapped.
                SampleSubmitSampleDataForMobileRequest request = new SampleSubmitSampleDataForMobileRequest(AddSampleActivity2.this, files, SampleID
                        , SampleCategoryID, bianhao.getText().toString(), pinming
                        .getText().toString(), riqi.getText().toString(), ClothCotentIdStr, ClothCotentValueStr,
                        ClothTissueID, ClothTissueItmeID,
                        guige.getText().toString(), midu
                        .getText
                                ().toString(), editTextkezhong.getText().toString(), menfu+menUnit, ZHENGLIID,
                        editTextjiage.getText().toString()+priceUnit
                        , WarehouseID, WarehouseAreaID, beizhu
                        .getText()
                        .toString(), sehao
                        .getText().toString()
                        , yanse
                        .getText().toString(), huaxing
                        .getText().toString(), huaxingming.getText().toString(), getUpParams(), getSelfUpParams(),
                        ProcuremtTypeName,
                        IsToTa,et_yong_tu.getText().toString().trim(),et_qs_sz.getText().toString().trim()
                        ,et_js_md.getText().toString().trim(),et_bu_bian.getText().toString().trim()
                        ,et_ws_sz.getText().toString().trim(),et_ws_md.getText().toString().trim(),et_bz_fs.getText().toString().trim(),et_js_cf.getText().toString().trim()
                        ,et_ws_cf.getText().toString().trim(),et_jg_lx.getText().toString().trim(),et_ts_cl.getText().toString().trim()
                        ,new IFeedBack()
                {
                    @Override
                    public void feedBack(NetResult netResult)
                    {
                        dismissLoadingDialog();
                        // Status 0 closes the screen with RESULT_OK for the caller; a non-zero
                        // status only dismisses the dialog and keeps the form open for another
                        // try.
                        if (netResult != null)
                        {
                            if (netResult.getStatusCode() == 0)
                            {
                                UHelper.showToast(AddSampleActivity2.this, "创建成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else
                        {
                            UHelper.showToast("网络异常，请检查！");
                        }
                    }
                });

                request.doRequest();
            }
        });
        imageAsyncTask.execute();
    }

    //获取参数
    private String getUpParams()
    {
        // Joins each field that has a non-empty selection as id&value, separated by commas; ids 4
        // and 9 with values "x" and "y" give "4&x,9&y". The cut at the last comma removes the
        // separator that was just appended, and an empty list or a list with no selections yields
        // "".
        String ss = "";
        if (businessModels != null && businessModels.size() > 0)
        {
            for (BusinessModel param : businessModels)
            {
                if (!param.getSelectValue().equals(""))
                {
                    ss += param.getId() + "&" + param.getSelectValue() + ",";
                }
            }
            if (ss.length() > 0)
                ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }
    /**
     * Uses the same format as getUpParams, but keyed by the user-entered name instead of a server
     * id.
     */
    private String getSelfUpParams()
    {
        String ss = "";
        if (paramList != null && paramList.size() > 0)
        {
            for (AddParam param : paramList)
            {
                if (!param.getFieldValue().equals(""))
                {
                    ss += param.getName() + "&" + param.getFieldValue() + ",";
                }
            }
            if (ss.length() > 0)
                ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }

    /**
     * Appends an empty AddParam and refreshes the list. This method only appends, so the positions
     * used by result code 1007 stay valid.
     */
    @OnClick(R.id.ll_add_params)
    void addParam()
    {
        AddParam addParam = new AddParam();
        paramList.add(addParam);
        if (adapter == null)
        {
            adapter = new AddSampleParamAdapter(this, paramList, "edit");
            listView.setAdapter(adapter);
        } else
        {
            adapter.setList(paramList);
        }
    }

    /**
     * 自定义参数
     */
    private void getHttpParam()
    {
        // Fetches the account's extension fields and shows them in listView2. The loading dialog
        // is dismissed on every callback; the list and adapter are replaced only when the status
        // is 0 and the returned list is non-empty.
        showLoadingDialog("加载中···");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Sample/getSampleExtensionFieldsByAccountId", map, new IFeedBack()
        {
            @Override
            public void feedBack(NetResult netResult)
            {
                dismissLoadingDialog();
                if (netResult != null)
                {
                    if (netResult.getStatusCode() == 0)
                    {
                        appBusinessData businessData = JSON.parseObject(netResult.getObject().toString(), appBusinessData.class);
                        if (businessData.getData() != null)
                        {
                            if (businessData.getData().getList().size() > 0)
                            {
                                businessModels = businessData.getData().getList();
                                businessAdapter = new AddSystemParamAdapter(AddSampleActivity2.this, businessModels);
                                listView2.setAdapter(businessAdapter);
                            }
                        }

                    }

                } else
                {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * 参数显示与隐藏
     */
    private void getParam()
    {
        // Fetches a string of visible field labels and shows or hides each row by substring match.
        // It runs without a loading dialog. A parse failure is only printed, and like a null
        // result it leaves every row with its layout visibility.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Sample/getSystemIsVisibleFieldsStr", map, new IFeedBack()
        {
            @Override
            public void feedBack(NetResult netResult)
            {
                if (netResult != null)
                {
                    try
                    {
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        if (object.has("data"))
                        {
                            JSONObject obj = object.getJSONObject("data");
                            if (obj.has("list"))
                            {
                                // Rows are matched by substring, so one list entry can show
                                // several rows. For example, "经纱密度" also shows the "密度" row;
                                // "花型名" is removed before the "花型" test.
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
                                // "成分" and "成份" both drive ll_cheng_fen. The call for "成份" runs
                                // only when "成分" is absent, so either spelling shows the row.
                                setLinearLayout("成分", params, ll_cheng_fen);
                                setLinearLayout("组织", params, layout_zuzhi);
                                if (!params.contains("成分"))
                                {
                                    setLinearLayout("成份", params, ll_cheng_fen);
                                }
                                setLinearLayout("花型", params.replace("花型名", ""), ll_hua_xing);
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
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        request.doRequest();
    }

    @Bind(R.id.txt_fenlei)
    TextView txt_fenlei;

    /**
     * Shows ll when name occurs anywhere in param and hides it otherwise. The match has no word
     * boundary, which is why callers strip or guard overlapping labels.
     */
    private void setLinearLayout(String name, String param, LinearLayout ll)
    {
        if (param.contains(name))
        {
            ll.setVisibility(View.VISIBLE);
        } else
        {
            ll.setVisibility(View.GONE);
        }
    }
}
