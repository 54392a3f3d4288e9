/*
 * Shows an existing fabric sample, whose SampleDetailsModel arrives in the launching intent, as
 * editable rows, and lets the user pick which fields go into a share record before sending it and
 * opening a social share. onCreate reads the intent extras, then init fills the views from the
 * model, init1 builds the image pager, getParam asks the server which rows to show, and initEvent
 * wires the unit radio buttons. All of these write into one shared map that becomes the request
 * body. The per-row toggle handlers and the picker results from onActivityResult add or remove
 * keys in that map. shareSample checks the number and name, then shareSampleRequest posts the map
 * and, on status 0, shares a link through the platform chosen by the plaform extra.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.ShareSampleParamAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.ChengFenPersent;
import com.selnevex.yunbu.model.sample.GetParam;
import com.selnevex.yunbu.model.sample.SampleDetailsModel;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.model.sample.TrimModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CirclePageIndicator;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShareSampleActivity extends BaseActivity {

    private Context ctx;
    private DatePickerDialog datePickerDialog;
    /**
     * Year, zero-based month and day for the date dialog. init seeds them with today's date, and
     * the dialog's set listener overwrites them with whatever the user picks.
     */
    private int myear, mmonthOfYear, mdayOfMonth;
    /**
     * Sample id copied from the model in init. It is sent unchanged as the SampleID key on every
     * share.
     */
    private int SampleID = 0;
    /**
     * Category id from the model. It is passed to the series picker as getSampleId and replaced by
     * that picker's SampleCategoryID result.
     */
    private String SampleCategoryID;
    /**
     * Comma-joined content ids, rebuilt from the constituent picker's result. The next field holds
     * the matching percentages, so for example the pair is "3,7" and "60%,40%". Both are passed
     * back to the picker so it opens with the current selection.
     */
    private String ClothCotentIdStr = "";
    private String ClothCotentValueStr = "";

    /**
     * Tissue type and tissue ids start from the model and are replaced by the tissue picker
     * result. The name fields below are filled only by that result.
     */
    private int ClothTissueItmeID = 0;
    private int ClothTissueID = 0;
    private String ClothTissueNAME = "";
    private String ClothTissueItmeName = "";
    /**
     * Trim text and trim id string. ZHENGLIID starts as the model's getTrim value and is handed to
     * the arrange picker, which returns both of them.
     */
    private String zhengli = "";
    private String ZHENGLIID = "";
    /**
     * Warehouse ids and names come only from the location picker result, apart from the two ids,
     * which init copies from the model. Only the names are put into the map.
     */
    private int WarehouseID = 0;
    private int WarehouseAreaID = 0;
    private String WarehouseNM = "";
    private String WarehouseAreaNAME = "";
    /**
     * Price text after init strips its unit suffix. It is put into the map as SamplePriceStr, and
     * shareSampleRequest later replaces that value with the current text of editTextjiage.
     */
    private String price = "0";
    /**
     * Width text after init strips its unit suffix. The LunghezzaStr key is later refreshed from
     * editTextmenfu in the same way as the price.
     */
    private String menfu = "";
    /**
     * Weight value taken raw from the model's getWeights. It is the value the toggle and getParam
     * put under Weights before shareSampleRequest refreshes it.
     */
    private String kezhong = "0";

    /**
     * Latest list returned by the constituent picker. onActivityResult rebuilds the content id,
     * percentage and display strings from it.
     */
    private ArrayList<ChengFenPersent> listCFP = new ArrayList<ChengFenPersent>();
    /**
     * Request codes sent to startActivityForResult in OnClick and matched again in
     * onActivityResult. RESULT_ZUZHI_CODE is also used as a request code, for the tissue picker.
     */
    public static final int REQUEST_CONSTICODE = 100;
    public static final int RESULT_ZUZHI_CODE = 307;
    public static final int REQUEST_ZHENGLI = 102;
    public static final int REQUEST_COLOR = 105;
    public static final int REQUEST_CUNFNAGWEIZHI = 103;
    public static final int REQUEST_SANMPLECATAGORY = 104;
    public static final int REQUEST_FENLEI = 109;
    private int[] picids = {};
    /**
     * Colour text from the model. It is passed to the colour picker and replaced by the colour
     * picker's colorString result.
     */
    private String colorString = "";
    /**
     * Set only by the series picker result. Before the first result it has no value, and that
     * empty value is what OnClick passes as getSampleName.
     */
    private String sampleCategoryName;
    /**
     * Filled from the "id" extra of the category list result. It is sent as CategoryPath on every
     * share and as ProcuremtTypeName while that toggle is on.
     */
    private String ProcuremtTypeName = "";
    /**
     * Sample details from the SAMPLEMODEL intent extra. init reads it without a null check, so the
     * launching intent must carry it.
     */
    private SampleDetailsModel sampleModel;

    /**
     * Two pairs of unit buttons, m1/m2 for width and p1/p2 for price. setSelect styles the chosen
     * one of each pair, and both init and the click listeners in initEvent call it.
     */
    @Bind(R.id.rb_m1) RadioButton rb_m1;
    @Bind(R.id.rb_m2) RadioButton rb_m2;
    @Bind(R.id.rb_p1) RadioButton rb_p1;
    @Bind(R.id.rb_p2) RadioButton rb_p2;
    /**
     * Unit texts set by init from the stripped suffix, or by the radio clicks. The widths and
     * prices put into the map are the values without a unit.
     */
    private String menUnit;
    private String priceUnit;

    /**
     * Colour text view. Both init and the colour picker result set it, and its text is what goes
     * under Color.
     */
    @Bind(R.id.tv_yan_se) TextView yanse;
    @Bind(R.id.layout_samplecatogory) LinearLayout layout_samplecatogory;

    /**
     * Check icons, one for each toggle row. The click handlers swap them between the selected and
     * unselect drawables to mirror their flags.
     */
    @Bind(R.id.iv_fenlei) ImageView iv_fenlei;
    @Bind(R.id.iv_fen_lei) ImageView iv_fen_lei;
    @Bind(R.id.iv_ri_qi) ImageView iv_ri_qi;
    @Bind(R.id.iv_cheng_fen) ImageView iv_cheng_fen;
    @Bind(R.id.iv_zu_zhi) ImageView iv_zu_zhi;
    @Bind(R.id.iv_gui_ge) ImageView iv_gui_ge;
    @Bind(R.id.iv_mi_du) ImageView iv_mi_du;
    @Bind(R.id.iv_ke_zhong) ImageView iv_ke_zhong;
    @Bind(R.id.iv_men_fu) ImageView iv_men_fu;
    @Bind(R.id.iv_zheng_li) ImageView iv_zheng_li;
    @Bind(R.id.iv_jia_ge) ImageView iv_jia_ge;
    @Bind(R.id.iv_se_hao) ImageView iv_se_hao;
    @Bind(R.id.iv_yan_se) ImageView iv_yan_se;
    @Bind(R.id.iv_hua_xing) ImageView iv_hua_xing;
    @Bind(R.id.iv_hua_xing_ming) ImageView iv_hua_xing_ming;
    @Bind(R.id.iv_cfwz) ImageView iv_cfwz;
    @Bind(R.id.iv_bei_zhu) ImageView iv_bei_zhu;
    @Bind(R.id.iv_yong_tu) ImageView iv_yong_tu;
    @Bind(R.id.iv_qs_sz) ImageView iv_qs_sz;
    @Bind(R.id.iv_js_md) ImageView iv_js_md;
    @Bind(R.id.iv_bu_bian) ImageView iv_bu_bian;
    @Bind(R.id.iv_ws_sz) ImageView iv_ws_sz;
    @Bind(R.id.iv_ws_md) ImageView iv_ws_md;
    @Bind(R.id.iv_bz_fs) ImageView iv_bz_fs;
    @Bind(R.id.iv_js_cf) ImageView iv_js_cf;
    @Bind(R.id.iv_ws_cf) ImageView iv_ws_cf;
    @Bind(R.id.iv_jg_lx) ImageView iv_jg_lx;
    @Bind(R.id.iv_ts_cl) ImageView iv_ts_cl;
    /**
     * Value views for the main fields. init fills them from the model, and their text is read into
     * the map when a toggle turns on or when getParam seeds visible rows.
     */
    @Bind(R.id.riqi) TextView riqiTv;
    @Bind(R.id.bianhao) EditText bianhao;
    @Bind(R.id.pinming) EditText pinming;
    @Bind(R.id.chengfen) TextView chengfen;
    @Bind(R.id.huaxingming) EditText huaxingming;
    @Bind(R.id.huaxing) EditText huaxing;
    @Bind(R.id.zuzhi) TextView zuzhi;
    @Bind(R.id.guige) EditText guige;
    @Bind(R.id.midu) EditText midu;
    @Bind(R.id.kezhong) EditText editTextkezhong;
    @Bind(R.id.menfu) EditText editTextmenfu;
    @Bind(R.id.jiage) EditText editTextjiage;
    @Bind(R.id.zhengli) TextView txtzhengli;
    @Bind(R.id.cunfangweizhi) TextView cunfangweizhi;
    @Bind(R.id.sehao) EditText sehao;
    @Bind(R.id.beizhu) EditText beizhu;
    @Bind(R.id.layout_zuzhi) LinearLayout layout_zuzhi;

    /**
     * Edit boxes for the warp, weft and processing fields. init sets no text on them, so the map
     * gets whatever text they hold when getParam or a toggle reads them.
     */
    @Bind(R.id.tv_bu_bian) EditText et_bu_bian;
    @Bind(R.id.tv_bz_fs) EditText et_bz_fs;
    @Bind(R.id.tv_jg_lx) EditText et_jg_lx;
    @Bind(R.id.tv_js_cf) EditText et_js_cf;
    @Bind(R.id.tv_js_md) EditText et_js_md;
    @Bind(R.id.tv_qs_sz) EditText et_qs_sz;
    @Bind(R.id.tv_ts_cl) EditText et_ts_cl;
    @Bind(R.id.tv_ws_cf) EditText et_ws_cf;
    @Bind(R.id.tv_ws_md) EditText et_ws_md;
    @Bind(R.id.tv_ws_sz) EditText et_ws_sz;
    @Bind(R.id.tv_yong_tu) EditText et_yong_tu;

    @Bind(R.id.txt_samplecatogory) TextView txt_samplecatogory;
    /**
     * Indicator and pager for the sample images. init1 attaches its adapter over the views URL
     * list.
     */
    @Bind(R.id.indicator) CirclePageIndicator indicator;
    @Bind(R.id.viewpager) ViewPager viewpager;
    /**
     * Extension field adapter, created in init only when the model has extension fields.
     * shareSampleRequest therefore checks it for null before asking it for its list.
     */
    private ShareSampleParamAdapter adapter;

    /**
     * Row containers that getParam shows or hides by testing the server's visible field list for
     * each row's label.
     */
    @Bind(R.id.layout_datapicker)LinearLayout layout_datapicker;
    @Bind(R.id.layout_fenlei) LinearLayout layout_fenlei;
    @Bind(R.id.txt_fenlei)TextView txt_fenlei;
    @Bind(R.id.layout_constituent)LinearLayout ll_cheng_fen;
    @Bind(R.id.ll_hua_xing)LinearLayout ll_hua_xing;
    @Bind(R.id.ll_hua_xing_ming)LinearLayout ll_hua_xing_ming;
    @Bind(R.id.ll_gui_ge)LinearLayout ll_gui_ge;
    @Bind(R.id.ll_ke_zhong)LinearLayout ll_ke_zhong;
    @Bind(R.id.ll_mi_du)LinearLayout ll_mi_du;
    @Bind(R.id.ll_men_fu)LinearLayout ll_men_fu;
    @Bind(R.id.lin_arrange)LinearLayout ll_zheng_li;
    @Bind(R.id.ll_jia_ge)LinearLayout ll_jia_ge;
    @Bind(R.id.ll_se_hao)LinearLayout ll_se_hao;
    @Bind(R.id.ll_yan_se)LinearLayout ll_yan_se;
    @Bind(R.id.ll_wei_zhi)LinearLayout ll_wei_zhi;
    @Bind(R.id.ll_bei_zhu)LinearLayout ll_bei_zhu;
    @Bind(R.id.ll_yong_tu)LinearLayout ll_yong_tu;
    @Bind(R.id.ll_qs_sz)LinearLayout ll_qs_sz;
    @Bind(R.id.ll_js_md)LinearLayout ll_js_md;
    @Bind(R.id.ll_bu_bian)LinearLayout ll_bu_bian;
    @Bind(R.id.ll_ws_sz)LinearLayout ll_ws_sz;
    @Bind(R.id.ll_ws_md)LinearLayout ll_ws_md;
    @Bind(R.id.ll_bz_fs)LinearLayout ll_bz_fs;
    @Bind(R.id.ll_js_cf)LinearLayout ll_js_cf;
    @Bind(R.id.ll_ws_cf)LinearLayout ll_ws_cf;
    @Bind(R.id.ll_jg_lx)LinearLayout ll_jg_lx;
    @Bind(R.id.ll_ts_cl)LinearLayout ll_ts_cl;

    /**
     * Title bar. inittopbar uses its right text as the share button and its left action to finish
     * the activity.
     */
    @Bind(R.id.topbar)
    TopBarView topbar;

    /**
     * Image frame that onCreate resizes to a square as wide as the screen.
     */
    @Bind(R.id.fraImg)FrameLayout fraImg;

    /**
     * List that shows the extension fields through the ShareSampleParamAdapter built in init.
     */
    @Bind(R.id.lv_edit_params)CustomListView listView;

    // Whether each field is included in the shared data
    private boolean procuremtTypeSelected = true;
    /**
     * Every flag starts true and only its own click handler flips it. The flag decides whether the
     * next click removes the key or puts it back. A true flag does not mean the key is present: at
     * start the map holds only what getParam puts for visible rows.
     */
    private boolean sampleCategorySelected = true;
    private boolean dateSelected = true;
    private boolean clothContentSelected = true;
    private boolean clothTissueSelected = true;
    private boolean specificationSelected = true;
    private boolean densitySelected = true;
    private boolean weightsSelected = true;
    private boolean lunghezzaSelected = true;
    private boolean trimSelected = true;
    private boolean priceSelected = true;
    private boolean colorNoSelected = true;
    private boolean colorSelected = true;
    private boolean flowerTypeSelected = true;
    private boolean flowerTypeNameSelected = true;
    private boolean warehouseSelected = true;
    private boolean remarkSelected = true;
    private boolean mainUseSelected = true;
    private boolean warpYarnCountSelected = true;
    private boolean warpDensitySelected = true;
    private boolean edgeSelected = true;
    private boolean weftYarnCountSelected = true;
    private boolean weftDensitySelected = true;
    private boolean knittingMethodSelected = true;
    private boolean warpComponentSelected = true;
    private boolean weftComponentSelected = true;
    private boolean processingTypeSelected = true;
    private boolean specialTreatmentSelected = true;

    /**
     * Request body that the toggles, picker results, getParam and shareSampleRequest all write
     * into. It is never cleared, so a key stays until its toggle removes it, even across repeated
     * share attempts.
     */
    private Map<String, Object> map = new HashMap<>();


    PagerAdapter imageAdpter;
    /**
     * Media attached to the share. onCreate builds it from imgurl, or from the launcher icon when
     * imgurl is empty.
     */
    private UMImage image;
    private String imgurl;

    /**
     * Target platform from the plaform intent extra. Values 1 to 4 pick QQ, QZONE, WEIXIN or
     * WEIXIN_CIRCLE after a successful submit, and any other value, including the default of -1,
     * shares nothing.
     */
    private int plaform = -1;

    /**
     * Image URLs from the views intent extra. The pager adapter counts and loads its entries, and
     * the page listener reads them.
     */
    private ArrayList<String> views = new ArrayList<>();
    /**
     * currentpic follows the scroll position and currentUrl the selected page's URL. Only the
     * pager listener in init1 writes them.
     */
    private int currentpic = 0;
    private String currentUrl;

    @OnClick(R.id.fenlei)
    void xinZengFenLei() {
        if (procuremtTypeSelected) {
            iv_fenlei.setImageResource(R.drawable.unselect);
            procuremtTypeSelected = false;
            map.remove("ProcuremtTypeName");
        } else {
            iv_fenlei.setImageResource(R.drawable.selected);
            procuremtTypeSelected = true;
            map.put("ProcuremtTypeName", ProcuremtTypeName);
        }
    }

    @OnClick(R.id.fen_lei)
    void feilei() {
        if (sampleCategorySelected) {
            iv_fen_lei.setImageResource(R.drawable.unselect);
            sampleCategorySelected = false;
            map.remove("SampleCategoryName");
        } else {
            iv_fen_lei.setImageResource(R.drawable.selected);
            sampleCategorySelected = true;
            map.put("SampleCategoryName", txt_samplecatogory.getText().toString());
        }
    }

    @OnClick(R.id.ri_qi)
    void riqi() {
        if (dateSelected) {
            iv_ri_qi.setImageResource(R.drawable.unselect);
            dateSelected = false;
            map.remove("SampleDateString");
        } else {
            iv_ri_qi.setImageResource(R.drawable.selected);
            dateSelected = true;
            map.put("SampleDateString", riqiTv.getText().toString());
        }
    }

    @OnClick(R.id.cheng_fen)
    void chengfen() {
        if (clothContentSelected) {
            iv_cheng_fen.setImageResource(R.drawable.unselect);
            clothContentSelected = false;
            map.remove("ClothContentIDMobileStr");
        } else {
            iv_cheng_fen.setImageResource(R.drawable.selected);
            clothContentSelected = true;
            map.put("ClothContentIDMobileStr", chengfen.getText().toString());
        }
    }

    @OnClick(R.id.zu_zhi)
    void zuzhi() {
        if (clothTissueSelected) {
            iv_zu_zhi.setImageResource(R.drawable.unselect);
            clothTissueSelected = false;
            map.remove("ClothTissueTypeIDMobileStr");
        } else {
            iv_zu_zhi.setImageResource(R.drawable.selected);
            clothTissueSelected = true;
            map.put("ClothTissueTypeIDMobileStr", zuzhi.getText().toString());
        }
    }

    @OnClick(R.id.gui_ge)
    void guige() {
        if (specificationSelected) {
            iv_gui_ge.setImageResource(R.drawable.unselect);
            specificationSelected = false;
            map.remove("Specification");
        } else {
            iv_gui_ge.setImageResource(R.drawable.selected);
            specificationSelected = true;
            map.put("Specification", guige.getText().toString());
        }
    }

    @OnClick(R.id.mi_du)
    void midu() {
        if (densitySelected) {
            iv_mi_du.setImageResource(R.drawable.unselect);
            densitySelected = false;
            map.remove("Density");
        } else {
            iv_mi_du.setImageResource(R.drawable.selected);
            densitySelected = true;
            map.put("Density", midu.getText().toString());
        }
    }

    @OnClick(R.id.ke_zhong)
    void kezhong() {
        if (weightsSelected) {
            iv_ke_zhong.setImageResource(R.drawable.unselect);
            weightsSelected = false;
            map.remove("Weights");
        } else {
            iv_ke_zhong.setImageResource(R.drawable.selected);
            weightsSelected = true;
            // Puts the kezhong field taken from the model in init; shareSampleRequest replaces it
            // with the current text of editTextkezhong. menfu() and jiage() below do the same with
            // the stripped menfu and price, which are sent without their unit.
            map.put("Weights", kezhong);
        }
    }

    @OnClick(R.id.men_fu)
    void menfu() {
        if (lunghezzaSelected) {
            iv_men_fu.setImageResource(R.drawable.unselect);
            lunghezzaSelected = false;
            map.remove("LunghezzaStr");
        } else {
            iv_men_fu.setImageResource(R.drawable.selected);
            lunghezzaSelected = true;
            map.put("LunghezzaStr", menfu);
        }
    }

    @OnClick(R.id.zheng_li)
    void zhengli() {
        if (trimSelected) {
            iv_zheng_li.setImageResource(R.drawable.unselect);
            trimSelected = false;
            map.remove("Trim");
        } else {
            iv_zheng_li.setImageResource(R.drawable.selected);
            trimSelected = true;
            map.put("Trim", txtzhengli.getText().toString());
        }
    }

    @OnClick(R.id.jia_ge)
    void jiage() {
        if (priceSelected) {
            iv_jia_ge.setImageResource(R.drawable.unselect);
            priceSelected = false;
            map.remove("SamplePriceStr");
        } else {
            iv_jia_ge.setImageResource(R.drawable.selected);
            priceSelected = true;
            map.put("SamplePriceStr", price);
        }
    }

    @OnClick(R.id.se_hao)
    void sehao() {
        if (colorNoSelected) {
            iv_se_hao.setImageResource(R.drawable.unselect);
            colorNoSelected = false;
            map.remove("ColorNo");
        } else {
            iv_se_hao.setImageResource(R.drawable.selected);
            colorNoSelected = true;
            map.put("ColorNo", sehao.getText().toString());
        }
    }

    @OnClick(R.id.yan_se)
    void yanse() {
        if (colorSelected) {
            iv_yan_se.setImageResource(R.drawable.unselect);
            colorSelected = false;
            map.remove("Color");
        } else {
            iv_yan_se.setImageResource(R.drawable.selected);
            colorSelected = true;
            map.put("Color", yanse.getText().toString());
        }
    }

    @OnClick(R.id.hua_xing)
    void hauxing() {
        if (flowerTypeSelected) {
            iv_hua_xing.setImageResource(R.drawable.unselect);
            flowerTypeSelected = false;
            map.remove("FlowerType");
        } else {
            iv_hua_xing.setImageResource(R.drawable.selected);
            flowerTypeSelected = true;
            map.put("FlowerType", huaxing.getText().toString());
        }
    }

    @OnClick(R.id.hua_xing_ming)
    void hauxingming() {
        if (flowerTypeNameSelected) {
            iv_hua_xing_ming.setImageResource(R.drawable.unselect);
            flowerTypeNameSelected = false;
            map.remove("FlowerTypeName");
        } else {
            iv_hua_xing_ming.setImageResource(R.drawable.selected);
            flowerTypeNameSelected = true;
            map.put("FlowerTypeName", huaxingming.getText().toString());
        }
    }

    @OnClick(R.id.cfwz)
    void cfwz() {
        if (warehouseSelected) {
            iv_cfwz.setImageResource(R.drawable.unselect);
            warehouseSelected = false;
            map.remove("WarehouseIDMobileStr");
            map.remove("WarehouseAreaIDMobileStr");
        } else {
            iv_cfwz.setImageResource(R.drawable.selected);
            warehouseSelected = true;
            map.put("WarehouseIDMobileStr", WarehouseNM);
            map.put("WarehouseAreaIDMobileStr", WarehouseAreaNAME);
        }
    }

    @OnClick(R.id.bei_zhu)
    void beizhu() {
        if (remarkSelected) {
            iv_bei_zhu.setImageResource(R.drawable.unselect);
            remarkSelected = false;
            map.remove("Remark");
        } else {
            iv_bei_zhu.setImageResource(R.drawable.selected);
            remarkSelected = true;
            map.put("Remark", beizhu.getText().toString());
        }
    }

    @OnClick(R.id.yong_tu)
    void yongtu() {
        if (mainUseSelected) {
            iv_yong_tu.setImageResource(R.drawable.unselect);
            mainUseSelected = false;
            map.remove("MainUse");
        } else {
            iv_yong_tu.setImageResource(R.drawable.selected);
            mainUseSelected = true;
            map.put("MainUse", et_yong_tu.getText().toString());
        }
    }

    @OnClick(R.id.qs_sz)
    void qssz() {
        if (warpYarnCountSelected) {
            iv_qs_sz.setImageResource(R.drawable.unselect);
            warpYarnCountSelected = false;
            map.remove("WarpYarnCount");
        } else {
            iv_qs_sz.setImageResource(R.drawable.selected);
            warpYarnCountSelected = true;
            map.put("WarpYarnCount", et_qs_sz.getText().toString());
        }
    }

    @OnClick(R.id.js_md)
    void jsmd() {
        if (warpDensitySelected) {
            iv_js_md.setImageResource(R.drawable.unselect);
            warpDensitySelected = false;
            map.remove("WarpDensity");
        } else {
            iv_js_md.setImageResource(R.drawable.selected);
            warpDensitySelected = true;
            map.put("WarpDensity", et_js_md.getText().toString());
        }
    }

    @OnClick(R.id.bu_bian)
    void bubian() {
        if (edgeSelected) {
            iv_bu_bian.setImageResource(R.drawable.unselect);
            edgeSelected = false;
            map.remove("Edge");
        } else {
            iv_bu_bian.setImageResource(R.drawable.selected);
            edgeSelected = true;
            map.put("Edge", et_bu_bian.getText().toString());
        }
    }

    @OnClick(R.id.ws_sz)
    void wssz() {
        if (weftYarnCountSelected) {
            iv_ws_sz.setImageResource(R.drawable.unselect);
            weftYarnCountSelected = false;
            map.remove("WeftYarnCount");
        } else {
            iv_ws_sz.setImageResource(R.drawable.selected);
            weftYarnCountSelected = true;
            map.put("WeftYarnCount", et_ws_sz.getText().toString());
        }
    }

    @OnClick(R.id.ws_md)
    void wsmd() {
        if (weftDensitySelected) {
            iv_ws_md.setImageResource(R.drawable.unselect);
            weftDensitySelected = false;
            map.remove("WeftDensity");
        } else {
            iv_ws_md.setImageResource(R.drawable.selected);
            weftDensitySelected = true;
            map.put("WeftDensity", et_ws_md.getText().toString());
        }
    }

    @OnClick(R.id.bz_fs)
    void bzfs() {
        if (knittingMethodSelected) {
            iv_bz_fs.setImageResource(R.drawable.unselect);
            knittingMethodSelected = false;
            map.remove("KnittingMethod");
        } else {
            iv_bz_fs.setImageResource(R.drawable.selected);
            knittingMethodSelected = true;
            map.put("KnittingMethod", et_bz_fs.getText().toString());
        }
    }

    @OnClick(R.id.js_cf)
    void jscf() {
        if (warpComponentSelected) {
            iv_js_cf.setImageResource(R.drawable.unselect);
            warpComponentSelected = false;
            map.remove("WarpComponent");
        } else {
            iv_js_cf.setImageResource(R.drawable.selected);
            warpComponentSelected = true;
            map.put("WarpComponent", et_js_cf.getText().toString());
        }
    }

    @OnClick(R.id.ws_cf)
    void wscf() {
        if (weftComponentSelected) {
            iv_ws_cf.setImageResource(R.drawable.unselect);
            weftComponentSelected = false;
            map.remove("WeftComponent");
        } else {
            iv_ws_cf.setImageResource(R.drawable.selected);
            weftComponentSelected = true;
            map.put("WeftComponent", et_ws_cf.getText().toString());
        }
    }

    @OnClick(R.id.jg_lx)
    void jglx() {
        if (processingTypeSelected) {
            iv_jg_lx.setImageResource(R.drawable.unselect);
            processingTypeSelected = false;
            map.remove("TypeOfProcessing");
        } else {
            iv_jg_lx.setImageResource(R.drawable.selected);
            processingTypeSelected = true;
            map.put("TypeOfProcessing", et_jg_lx.getText().toString());
        }
    }

    @OnClick(R.id.ts_cl)
    void tscl() {
        if (specialTreatmentSelected) {
            iv_ts_cl.setImageResource(R.drawable.unselect);
            specialTreatmentSelected = false;
            map.remove("SpecialTreatment");
        } else {
            iv_ts_cl.setImageResource(R.drawable.selected);
            specialTreatmentSelected = true;
            map.put("SpecialTreatment", et_ts_cl.getText().toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed on entry, even though the screen opens on edit boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.sharesample_activity);
        ButterKnife.bind(this);
        // Reads the image URLs, the share media URL and the target platform, with a fallback of -1
        // when no platform extra is present.
        views = getIntent().getStringArrayListExtra("views");
        imgurl = getIntent().getStringExtra("imgurl");
        plaform = getIntent().getIntExtra("plaform", -1);

        // With no image URL, the app's launcher icon is decoded as the shared picture, so a share
        // always carries an image.
        if (TextUtils.isEmpty(imgurl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            image = new UMImage(this, bitmap);
        } else {
            image = new UMImage(this, imgurl);
        }

        // Makes the image frame square at full screen width, for example 1080 by 1080 pixels on a
        // display 1080 pixels wide.
        DisplayMetrics met = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(met);
        int screenWidth = met.widthPixels;
        fraImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        sampleModel = (SampleDetailsModel) getIntent().getSerializableExtra("SAMPLEMODEL");
        inittopbar();
        init();
        init1();
        // The field list request is asynchronous. Until its callback runs, the map holds no field
        // keys and every row keeps its layout visibility.
        getParam();
        initEvent();
    }

    /**
     * Changes only colours: b1 gets white text on gray and b2 gets black text on white. It does
     * not check or uncheck either button.
     */
    private void setSelect(RadioButton b1, RadioButton b2) {
        b1.setTextColor(ContextCompat.getColor(this, R.color.white));
        b1.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        b2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
        b2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Each unit button records its unit text and restyles its pair, and the unit text is not added
     * to the map. init has already styled each pair from the model's suffix before these listeners
     * are attached.
     */
    private void initEvent() {
        rb_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menUnit = "厘米";
                setSelect(rb_m1,rb_m2);
            }
        });
        rb_m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menUnit = "英寸";
                setSelect(rb_m2,rb_m1);
            }
        });
        rb_p1.setSelected(true);
        rb_p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceUnit = "元/码";
                setSelect(rb_p1,rb_p2);
            }
        });
        rb_p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceUnit = "元/m";
                setSelect(rb_p2,rb_p1);
            }
        });
    }

    /**
     * Sets the title and the right-hand share action. Tapping that action runs the validation in
     * shareSample before any request is made.
     */
    private void  inittopbar() {
        topbar.setTitle("分享样品");
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("分享");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSample();
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills every field and view from sampleModel and builds the date dialog. It must run after
     * ButterKnife.bind and after sampleModel is read, and before getParam's callback reads the
     * values it sets.
     */
    private void init() {

        //监听事件
        ctx = this;
        // Today's date is the dialog's starting value. The date text itself comes from the model a
        // few lines further down.
        Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonthOfYear = c.get(Calendar.MONTH);
        mdayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // DatePicker months are 0-based, so the display adds 1: month index 0 shows as 1. The
        // result lands in riqiTv and, while the date toggle is on, in the map entry.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myear = year;
                mmonthOfYear = monthOfYear;
                mdayOfMonth = dayOfMonth;
                riqiTv.setText(myear + "-" + (mmonthOfYear + 1) + "-" + mdayOfMonth);
                if (dateSelected) {
                    map.put("SampleDateString", riqiTv.getText().toString());
                }
            }
        }, myear, mmonthOfYear, mdayOfMonth);

        // From this point the model is read directly. getLunghezza and getSamplePrice must return
        // text, because contains and substring are called on them without a null check.
        SampleID = sampleModel.getSampleID();
        SampleCategoryID = sampleModel.getSampleCategoryID();
        txt_samplecatogory.setText(sampleModel.getSampleCategoryName());
        bianhao.setText(sampleModel.getSampleNo());
        pinming.setText(sampleModel.getSampleName());
        riqiTv.setText(sampleModel.getSampleDateString());
        chengfen.setText(sampleModel.getClothContentName());
        ClothCotentIdStr = sampleModel.getClothCotentIdStr();
        ClothCotentValueStr = sampleModel.getClothCotentValueStr();
        // Null names become empty strings so the combined tissue text never shows null. With both
        // names missing, the text is a single space.
        String TissueTypeName = (sampleModel.getClothTissueTypeName() == null) ? "" : sampleModel.getClothTissueTypeName();
        String TissueName = (sampleModel.getClothTissueName() == null) ? "" : sampleModel.getClothTissueName();
        zuzhi.setText(TissueTypeName + " " + TissueName);
        // The trim id string from the model is what the arrange picker receives as ZHENGLIID.
        ZHENGLIID = sampleModel.getTrim();

        ClothTissueItmeID = sampleModel.getClothTissueTypeID();
        ClothTissueID = sampleModel.getClothTissueID();
        guige.setText(sampleModel.getSpecification());
        midu.setText(sampleModel.getDensity());
        kezhong = sampleModel.getWeights();
        menfu = sampleModel.getLunghezza();

        // Strips the width's unit suffix and highlights the matching button. For example, "150英寸"
        // becomes "150", menUnit becomes 英寸 and rb_m2 is highlighted. Text with neither suffix is
        // kept whole and defaults to 厘米 with rb_m1 highlighted.
        if(menfu.contains("英寸")) {
            menUnit = "英寸";
            menfu = menfu.substring(0, menfu.indexOf("英寸"));
            setSelect(rb_m2,rb_m1);
        } else if(menfu.contains("厘米")) {
            setSelect(rb_m1,rb_m2);
            menUnit = "厘米";
            menfu = menfu.substring(0,menfu.indexOf("厘米"));
        } else {
            setSelect(rb_m1,rb_m2);
            menUnit = "厘米";
        }

        // Works the same way for the price. For example, "12.5元/m" becomes "12.5" with rb_p2
        // highlighted. 元/m is tested before 元/码, and a price with neither suffix is kept whole and
        // defaults to 元/m.
        price = sampleModel.getSamplePrice();
        if (price.contains("元/m")) {
            setSelect(rb_p2,rb_p1);
            priceUnit = "元/m";
            price = price.substring(0, price.indexOf("元/m"));
        } else if (price.contains("元/码")) {
            setSelect(rb_p1,rb_p2);
            priceUnit = "元/码";
            price = price.substring(0, price.indexOf("元/码"));
        } else {
            setSelect(rb_p2,rb_p1);
            priceUnit = "元/m";
        }
        // The weight box shows the raw model value, while the width and price boxes get the
        // stripped texts.
        editTextkezhong.setText(sampleModel.getWeights() + "");
        editTextmenfu.setText(menfu);
        editTextjiage.setText(price);
        // Joins the trim names, putting two spaces before each one. For example, the names A and B
        // give "  A  B", and a null or empty list gives an empty string.
        List<TrimModel> trimModels = sampleModel.getTrimModel();
        String trimeName = "";
        if (trimModels != null && trimModels.size() > 0) {
            for (TrimModel trimModel : trimModels) {
                trimeName = trimeName + "  " + trimModel.getText();
            }
        }
        txtzhengli.setText(trimeName);
        // Null warehouse or area names become empty strings before the two are joined with two
        // spaces for display.
        String WarehouseName = (sampleModel.getWarehouseName() == null) ? "" : sampleModel.getWarehouseName();
        String s = (sampleModel.getWarehouseAreaName() == null) ? "" : sampleModel.getWarehouseAreaName();
        cunfangweizhi.setText(WarehouseName + "  " + s);
        WarehouseID = sampleModel.getWarehouseID();
        WarehouseAreaID = sampleModel.getWarehouseAreaID();
        beizhu.setText(sampleModel.getRemark());
        sehao.setText(sampleModel.getColorNo());
        colorString = sampleModel.getColor();
        yanse.setText(colorString);
        huaxing.setText(sampleModel.getFlowerType());
        huaxingming.setText(sampleModel.getFlowerTypeName());
        txt_fenlei.setText(sampleModel.getProcuremtTypeName());

        // Takes the model's extension fields. The adapter and list are set up only when there is
        // at least one, otherwise adapter stays null and ExtValues is sent empty.
        paramList = sampleModel.getExtensionFieldsArr();
        if (paramList != null && paramList.size() > 0) {
            adapter = new ShareSampleParamAdapter(this, paramList, "edit");
            listView.setAdapter(adapter);
        }
    }

    @OnClick({R.id.layout_fenlei, R.id.layout_samplecatogory, R.id.layout_datapicker, R.id.layout_constituent, R.id.layout_zuzhi, R.id.lin_arrange, R.id.ll_yan_se, R.id.cunfangweizhi})
    public void OnClick(View v) {

        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.layout_fenlei:
                it.setClass(ShareSampleActivity.this, CatergrayListActivity.class);
                startActivityForResult(it,REQUEST_FENLEI);
                break;
            case R.id.layout_samplecatogory: {
                it.setClass(ShareSampleActivity.this, SampleCatogroyActivity.class);
                it.putExtra("getSampleId", SampleCategoryID);
                it.putExtra("getSampleName", sampleCategoryName);
                startActivityForResult(it, REQUEST_SANMPLECATAGORY);
                break;
            }
            case R.id.layout_datapicker:
                datePickerDialog.show();
                break;
            case R.id.layout_constituent:
                it.setClass(ShareSampleActivity.this, ConstituentActivity.class);
                it.putExtra("ClothCotentIdStr", ClothCotentIdStr);
                it.putExtra("ClothCotentValueStr", ClothCotentValueStr);
                startActivityForResult(it, REQUEST_CONSTICODE);
                break;
            case R.id.layout_zuzhi:
                it.setClass(ShareSampleActivity.this, ZuZhiActivity.class);
                startActivityForResult(it, RESULT_ZUZHI_CODE);
                break;
            case R.id.lin_arrange:
                it.setClass(ShareSampleActivity.this, ArrangeActivity.class);
                it.putExtra("ZHENGLIID", ZHENGLIID);
                startActivityForResult(it,REQUEST_ZHENGLI);
                break;
            case R.id.ll_yan_se:
                it.setClass(ShareSampleActivity.this, ColorSelect.class);
                it.putExtra("colorString", colorString);
                startActivityForResult(it,REQUEST_COLOR);
                break;
            case R.id.cunfangweizhi:
                it.setClass(ShareSampleActivity.this, SampleLocationActivity.class);
                startActivityForResult(it,REQUEST_CUNFNAGWEIZHI);
                break;
        }

    }


    /**
     * Ignores any result without an intent. Each branch updates the stored ids and the shown text,
     * then writes the shown text into the map, without consulting the toggle flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent it) {
        super.onActivityResult(requestCode, resultCode, it);
        if(it != null){
            switch (requestCode) {
                // Builds the display text and the comma-separated id and percentage strings. For
                // example, items (A, id 3, 60) and (B, id 7, 40) give "A[60%],B[40%]", "3,7" and
                // "60%,40%". A null or empty list returns before anything is cleared.
                case REQUEST_CONSTICODE:
                    if(resultCode == RESULT_OK){
                        listCFP = (ArrayList<ChengFenPersent>) it.getSerializableExtra("SelePersentcf");
                        if(listCFP == null || listCFP.size() == 0) return;
                        ClothCotentIdStr = "";
                        ClothCotentValueStr = "";
                        StringBuilder chenfenTxt = new StringBuilder();
                        for (int i = 0; i < listCFP.size(); i++) {
                            // Only the last item is written without a trailing comma, so the three
                            // strings never end with a separator.
                            if (i == listCFP.size() - 1) {
                                chenfenTxt.append(listCFP.get(i).getSelectCfName() + "[" + listCFP.get(i).getPersent() + "%]");
                                ClothCotentIdStr = ClothCotentIdStr + listCFP.get(i).getChengfenID();
                                ClothCotentValueStr = ClothCotentValueStr + listCFP.get(i).getPersent() + "%";
                            } else {
                                chenfenTxt.append(listCFP.get(i).getSelectCfName() + "[" + listCFP.get(i).getPersent() + "%],");
                                ClothCotentIdStr = ClothCotentIdStr + listCFP.get(i).getChengfenID() + ",";
                                ClothCotentValueStr = ClothCotentValueStr + listCFP.get(i).getPersent() + "%,";
                            }
                        }
                        chengfen.setText(chenfenTxt);
                        map.put("ClothContentIDMobileStr", chengfen.getText().toString());
                    }
                    break;
                case REQUEST_ZHENGLI:
                    if(resultCode == RESULT_OK){
                        // The picker returns both the trim text and its id string, and the id
                        // string is handed back to it on the next visit.
                        zhengli = it.getStringExtra("ZHENGLI");
                        ZHENGLIID = it.getStringExtra("ZHENGLIID");
                        txtzhengli.setText(zhengli);
                        map.put("Trim", txtzhengli.getText().toString());
                    }
                    break;
                case RESULT_ZUZHI_CODE:
                    if(resultCode == RESULT_OK){
                        // Missing int extras default to 0. The shown text puts the tissue name
                        // first and the type name after it, separated by three spaces.
                        ClothTissueID = it.getIntExtra("ClothTissueID", 0);
                        ClothTissueNAME = it.getStringExtra("ClothTissueNAME");
                        ClothTissueItmeID = it.getIntExtra("ClothTissueItmeID",0);
                        ClothTissueItmeName = it.getStringExtra("ClothTissueItmeName");
                        zuzhi.setText(ClothTissueNAME + "   " + ClothTissueItmeName);
                        map.put("ClothTissueTypeIDMobileStr", zuzhi.getText().toString());
                    }
                    break;
                case REQUEST_CUNFNAGWEIZHI:
                    if(resultCode == RESULT_OK){
                        // The area id arrives as WhrankID and the area name as WhrankName. The ids
                        // are stored, and only the two names go into the map.
                        WarehouseID = it.getIntExtra("WarehouseID",0);
                        WarehouseNM = it.getStringExtra("WarehouseName");
                        WarehouseAreaID = it.getIntExtra("WhrankID",0);
                        WarehouseAreaNAME = it.getStringExtra("WhrankName");
                        cunfangweizhi.setText(WarehouseNM + "  " + WarehouseAreaNAME);
                        map.put("WarehouseIDMobileStr", WarehouseNM);
                        map.put("WarehouseAreaIDMobileStr", WarehouseAreaNAME);
                    }
                    break;
                case REQUEST_SANMPLECATAGORY:
                    if(resultCode == RESULT_OK){
                        // The series id replaces the one that was taken from the model, and the
                        // name from this result becomes the value sent as SampleCategoryName.
                        SampleCategoryID = it.getStringExtra("SampleCategoryID");
                        sampleCategoryName = it.getStringExtra("sampleCategoryName");
                        txt_samplecatogory.setText(sampleCategoryName);
                        map.put("SampleCategoryName", txt_samplecatogory.getText().toString());
                    }
                    break;
                case REQUEST_COLOR:
                    if(resultCode == RESULT_OK){
                        colorString = it.getStringExtra("colorString");
                        yanse.setText(colorString);
                        map.put("Color", yanse.getText().toString());
                    }
                    break;
                case REQUEST_FENLEI: {
                    // The id goes into ProcuremtTypeName and the name into txt_fenlei, and the map
                    // is left unchanged here. The new id reaches the request through CategoryPath
                    // at share time, or through the toggle.
                    ProcuremtTypeName = it.getStringExtra("id");
                    String caterName = it.getStringExtra("name");
                    txt_fenlei.setText(caterName);
                    break;
                }
                // Updates one extension field at the returned position, which must index into
                // paramList. Type 2 fields are stored as the JSON of a SelectParam with id 0, type
                // 0 and the value as its name, and getUpParams unwraps them before sending.
                case 1006:
                    if (it != null) {
                        int position = it.getIntExtra("position", -1);
                        String getValues = it.getStringExtra("getValues");
                        if (position != -1 && getValues != null) {
                            if (paramList.get(position).getType() == 2) {
                                SelectParam info = new SelectParam();
                                info.setId(0);
                                info.setType(0);
                                info.setName(getValues);
                                getValues = JSON.toJSONString(info);
                            }
                            paramList.get(position).setFieldValue(getValues);
                            adapter.setList(paramList);
                        }
                    }
                    break;
            }
        }
    }

    private void shareSample () {
        // Checks the number first and then the name. The first empty one shows its toast and
        // stops; only when both have text is the request made.
        if (TextUtils.isEmpty(bianhao.getText().toString())) {
            UHelper.showToast(this, "请输入编号");
        } else if (TextUtils.isEmpty(pinming.getText().toString())) {
            UHelper.showToast(this, "请输入产品名称");
        } else {
            shareSampleRequest();
        }

    }

    /**
     * Callback for the share SDK. The WEIXIN_FAVORITE platform is matched by its enum name and
     * gets its own toast text. A cancel shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UHelper.showToast(platform + " 收藏成功");
            }else{
                UHelper.showToast(platform + "");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UHelper.showToast(platform + " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public void shareSampleRequest() {
        // Fixed keys are added on every share, whatever the toggles say. CategoryPath carries
        // ProcuremtTypeName even when the 分类 toggle is off, and SampleNo and SampleName come from
        // the edit boxes, which shareSample checks for emptiness.
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        map.put("user_id", SessionManager.getInstance().getUser().getUserId());
        map.put("SampleID", SampleID);
        map.put("SampleNo", bianhao.getText().toString());
        map.put("SampleName", pinming.getText().toString());
        map.put("CategoryPath", ProcuremtTypeName);
        // ExtValues is the flattened string from getUpParams, or empty when there is no adapter.
        map.put("ExtValues", getUpParams(adapter != null ? adapter.getParamList() : null));
        // These three keys are refreshed only if they are still present, so a toggle that is off
        // keeps them out. Their values are the edit box texts, which init filled without a unit
        // suffix.
        if (map.containsKey("LunghezzaStr")) {
            map.put("LunghezzaStr", editTextmenfu.getText().toString());
        }
        if (map.containsKey("SamplePriceStr")) {
            map.put("SamplePriceStr", editTextjiage.getText().toString());
        }
        if (map.containsKey("Weights")) {
            map.put("Weights", editTextkezhong.getText().toString());
        }
        // The loading dialog is dismissed first in the callback, so it closes whatever the
        // outcome.
        showLoadingDialog("修改中...");
        BaseRequest request = new BaseRequest(ShareSampleActivity.this, "/Sample/SubmitSampleShareData", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    // Status 0 counts as success. The response object is parsed as JSON, and a
                    // missing returnUpdateId leaves the id empty in the link.
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject object = new JSONObject(netResult.getObject().toString());
                            String getId = "";
                            if (object.has("returnUpdateId")) {
                                getId = object.getString("returnUpdateId");
                            }

                            // The shared link carries the returned record id and the current user
                            // id as query parameters.
                            String url = "http://wap.fabric-share.example/?sample_id=" + getId+"&user_id=" + SessionManager.getInstance().getUser().getUserId();
                            // Maps the plaform extra to a share target. Values outside 1 to 4 end
                            // here without sharing anything.
                            switch (plaform) {
                                case 1:
                                    share(SHARE_MEDIA.QQ,url);
                                    break;
                                case 2:
                                    share(SHARE_MEDIA.QZONE,url);
                                    break;
                                case 3:
                                    share(SHARE_MEDIA.WEIXIN,url);
                                    break;
                                case 4:
                                    share(SHARE_MEDIA.WEIXIN_CIRCLE,url);
                                    break;
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Only a null result shows the failure toast.
                    UHelper.showToast("分享失败");
                }

            }

        });
        request.doRequest();
    }

    /**
     * Extension field list. init replaces it with the model's list, and the adapter and the 1006
     * results share and edit that same list.
     */
    private List<GetParam> paramList = new ArrayList<>();

    /**
     * Builds a pager with one ImageView per URL in views and links the indicator to it. Page
     * changes update currentUrl and currentpic.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void init1() {
        imageAdpter = new PagerAdapter() {

            @Override
            public int getCount() {
                // The page count follows views directly, so the list must be set before the pager
                // asks for its count.
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Creates a new ImageView each time a page is instantiated and inserts it at index
                // 0. isViewFromObject can then match pages by identity, and destroyItem removes
                // that same view.
                ImageView image = new ImageView(ShareSampleActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(views.get(position), image, DisplayImageOptionsUtils.buildDefaultOptions());
                container.addView(image, 0);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        viewpager.setAdapter(imageAdpter);
        indicator.setViewPager(viewpager);
        // The listener goes on the indicator, which is bound to the pager just above.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Guards against an empty URL list before reading the selected page's URL.
                if(views.size() > 0) {
                    currentUrl = views.get(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Records the page currently being scrolled from, so it changes during drags as
                // well as on selection.
                currentpic = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }

    /**
     * Shares the fixed text and title with the image built in onCreate and the link from
     * shareSampleRequest. umShareListener reports the outcome.
     */
    private void share (SHARE_MEDIA platform, String url) {
        new ShareAction(this).setPlatform(platform)
                .setCallback(umShareListener)
                .withText("hello 云布")
                .withMedia(image)
                .withTargetUrl(url)
                .withTitle("云布分享")
                .share();

    }

    /**
     * Flattens the extension fields to "id&value" pairs joined by commas. For example, fields 5
     * "red" and 9 "blue" give "5&red,9&blue". Type 2 values pass through
     * StringUtil.getStringFromJson first. A null or empty list gives an empty string, and the
     * final substring drops the trailing comma.
     */
    private String getUpParams(List<GetParam> paramList) {
        String ss = "";
        if (paramList != null && paramList.size() > 0) {
            for (GetParam param : paramList) {
                String value = param.getFieldValue();
                if (param.getType() == 2) {
                    value = StringUtil.getStringFromJson(value);
                }
                ss = ss + param.getFieldId() + "&" + value + ",";
            }
            ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }

    /**
     * Posts the account id to the visible fields endpoint. The callback shows or hides each row by
     * testing the label against data.list, then seeds the map for the rows that are visible. A
     * null result or a parse error leaves the rows and the map unchanged.
     */
    private void getParam() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Sample/getSystemIsVisibleFieldsStr", paramMap, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    try {
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            if (obj.has("list")) {
                                // The list is treated as one string, and every label is tested by
                                // substring against it.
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
                                // 成分 and 成份 both drive ll_cheng_fen. This later call runs only
                                // when 成分 is absent, so the row is visible if either is in the
                                // list.
                                if (!params.contains("成分")) {
                                    setLinearLayout("成份", params, ll_cheng_fen);
                                }
                                // Removes 花型名 before testing 花型, so that 花型 matches only when it
                                // appears on its own. For example, a list of "花型名,备注" hides
                                // ll_hua_xing and shows ll_hua_xing_ming.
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

                                // Seeds the map with the current values for the visible rows only.
                                // The width, price and weight use the stored field values. The
                                // category, series, content, tissue, trim, colour and warehouse
                                // rows are shown or hidden above but get no key here.
                                if (ll_gui_ge.getVisibility() == View.VISIBLE) {
                                    map.put("Specification", guige.getText().toString());
                                }

                                if (ll_ke_zhong.getVisibility() == View.VISIBLE) {
                                    map.put("Weights", kezhong);
                                }

                                if (layout_datapicker.getVisibility() == View.VISIBLE) {
                                    map.put("SampleDateString", riqiTv.getText().toString());
                                }

                                if (ll_jia_ge.getVisibility() == View.VISIBLE) {
                                    map.put("SamplePriceStr", price);
                                }

                                if (ll_mi_du.getVisibility() == View.VISIBLE) {
                                    map.put("Density", midu.getText().toString());
                                }

                                if (ll_men_fu.getVisibility() == View.VISIBLE) {
                                    map.put("LunghezzaStr", menfu);
                                }

                                if (ll_hua_xing.getVisibility() == View.VISIBLE) {
                                    map.put("FlowerType", huaxing.getText().toString());
                                }

                                if (ll_hua_xing_ming.getVisibility() == View.VISIBLE) {
                                    map.put("FlowerTypeName", huaxingming.getText().toString());
                                }

                                if (ll_bei_zhu.getVisibility() == View.VISIBLE) {
                                    map.put("Remark", beizhu.getText().toString());
                                }

                                if (ll_se_hao.getVisibility() == View.VISIBLE) {
                                    map.put("ColorNo", sehao.getText().toString());
                                }

                                if (ll_yong_tu.getVisibility() == View.VISIBLE) {
                                    map.put("MainUse", et_yong_tu.getText().toString());
                                }

                                if (ll_qs_sz.getVisibility() == View.VISIBLE) {
                                    map.put("WarpYarnCount", et_qs_sz.getText().toString());
                                }

                                if (ll_js_md.getVisibility() == View.VISIBLE) {
                                    map.put("WarpDensity", et_js_md.getText().toString());
                                }

                                if (ll_bu_bian.getVisibility() == View.VISIBLE) {
                                    map.put("Edge", et_bu_bian.getText().toString());
                                }

                                if (ll_ws_sz.getVisibility() == View.VISIBLE) {
                                    map.put("WeftYarnCount", et_ws_sz.getText().toString());
                                }

                                if (ll_ws_md.getVisibility() == View.VISIBLE) {
                                    map.put("WeftDensity", et_ws_md.getText().toString());
                                }

                                if (ll_bz_fs.getVisibility() == View.VISIBLE) {
                                    map.put("KnittingMethod", et_bz_fs.getText().toString());
                                }

                                if (ll_js_cf.getVisibility() == View.VISIBLE) {
                                    map.put("WarpComponent", et_js_cf.getText().toString());
                                }

                                if (ll_ws_cf.getVisibility() == View.VISIBLE) {
                                    map.put("WeftComponent", et_ws_cf.getText().toString());
                                }

                                if (ll_jg_lx.getVisibility() == View.VISIBLE) {
                                    map.put("TypeOfProcessing", et_jg_lx.getText().toString());
                                }

                                if (ll_ts_cl.getVisibility() == View.VISIBLE) {
                                    map.put("SpecialTreatment", et_ts_cl.getText().toString());
                                }

                            }

                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        request.doRequest();
    }

    /**
     * Shows the row when the server's field list contains the label and hides it otherwise. The
     * match is a plain substring test, so a label that is part of a longer label in the list counts
     * as present; the caller removes 花型名 before testing 花型.
     */
    private void setLinearLayout(String name, String param, LinearLayout ll) {
        if (param.contains(name)) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
    }
}
