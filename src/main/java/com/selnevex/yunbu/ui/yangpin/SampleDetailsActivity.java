/*
 * Shows one fabric sample loaded from the server: a square image pager, labelled detail rows and
 * two lists of extra parameters, with share, edit and delete actions in the top bar. onCreate
 * binds the views, builds the pager and the top bar, then calls getParam. getParam asks which
 * fields this account shows and records the rows to hide in hiddenRows; its callback also starts
 * getHttp. getHttp fills the rows through setVisibleText, which leaves every row listed in
 * hiddenRows hidden. The cloth-content strings and the image URL list built while loading are
 * later passed to the share helper, the edit screen and the image viewer.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.AddSampleParamAdapter;
import com.selnevex.yunbu.adapter.yangpin.GetSampleParamAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.constituent.ClothContent;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.sample.GetParam;
import com.selnevex.yunbu.model.sample.SampleDetailsBaseModel;
import com.selnevex.yunbu.model.sample.SampleDetailsModel;
import com.selnevex.yunbu.model.sample.TrimModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.SampleDelSampleByIdRequest;
import com.selnevex.yunbu.network.request.SampleGetSampleByIdRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.ShareHelper;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CirclePageIndicator;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.IosDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 面料详情
 */
public class SampleDetailsActivity extends BaseActivity {
    /**
     * Most fields below come in pairs: a row container (ll_ or layout_) that is shown or hidden,
     * and the TextView inside it that receives the value.
     */
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.bianhao)
    TextView bianhao;
    @Bind(R.id.pinming)
    TextView pinming;
    @Bind(R.id.riqi)
    TextView riqi;
    @Bind(R.id.chengfen)
    TextView chengfen;
    @Bind(R.id.zuzhi)
    TextView zuzhi;
    @Bind(R.id.guige)
    TextView guige;
    @Bind(R.id.midu)
    TextView midu;
    @Bind(R.id.kezhong)
    TextView kezhong;
    @Bind(R.id.menfu)
    TextView menfu;
    @Bind(R.id.zhengli)
    TextView zhengli;
    @Bind(R.id.jiage)
    TextView jiage;
    @Bind(R.id.cunfangweizhi)
    TextView cunfangweizhi;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.sehao)
    TextView sehao;
    @Bind(R.id.yanse)
    TextView yanse;
    @Bind(R.id.huaxing)
    TextView huaxing;
    @Bind(R.id.huaxingming)
    TextView huaxingming;
    /**
     * The pager shows the sample images, and the indicator below tracks its current page.
     */
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.fraImg)
    FrameLayout fraImg;
    @Bind(R.id.img_biger)
    ImageView img_biger;
    @Bind(R.id.txt_samplecatogory)
    TextView txt_samplecatogory;
    @Bind(R.id.ll_bian_hao)
    LinearLayout ll_bian_hao;
    @Bind(R.id.ll_pin_ming)
    LinearLayout ll_pin_ming;
    @Bind(R.id.layout_samplecatogory)
    LinearLayout layout_samplecatogory;
    @Bind(R.id.ll_ri_qi)
    LinearLayout ll_ri_qi;
    @Bind(R.id.ll_cheng_fen)
    LinearLayout ll_cheng_fen;
    @Bind(R.id.ll_zu_zhi)
    LinearLayout ll_zu_zhi;
    @Bind(R.id.ll_gui_ge)
    LinearLayout ll_gui_ge;
    @Bind(R.id.ll_mi_du)
    LinearLayout ll_mi_du;
    @Bind(R.id.ll_ke_zhong)
    LinearLayout ll_ke_zhong;
    @Bind(R.id.ll_men_fu)
    LinearLayout ll_men_fu;
    @Bind(R.id.ll_zheng_li)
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
    /**
     * listView shows the system extension parameters and listView2 the user-defined ones. Each
     * gets an adapter only when its list is non-empty.
     */
    @Bind(R.id.lv_params)
    CustomListView listView;
    @Bind(R.id.lv_detail_params)
    CustomListView listView2;
    @Bind(R.id.layout_fenlei)
    LinearLayout layout_fenlei;
    @Bind(R.id.txt_fenlei)
    TextView txt_fenlei;
    @Bind(R.id.iv_sq)
    ImageView iv_sq;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_first_name)
    TextView tv_first_name;
    @Bind(R.id.ll_yong_tu)
    LinearLayout ll_yong_tu;
    /**
     * These value views are EditText but are bound from ids starting with tv_. They are written
     * through setVisibleText like the TextViews.
     */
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
    private String ProcuremtTypeName;

    /**
     * Stays null until a detail response parses successfully. The share and edit handlers check it
     * before use.
     */
    private SampleDetailsModel sampleDetailsModel;
    private List<GetParam> paramList = new ArrayList<>();
    private List<AddParam> selfList = new ArrayList<>();
    /**
     * Both builders hold the cloth-content text, in two layouts. chenfenTxt has one line per
     * content and is shown on screen and passed to the editor. chenfenTxt2 is a single
     * comma-separated line passed to the share helper.
     */
    private StringBuilder chenfenTxt = new StringBuilder();
    private StringBuilder chenfenTxt2 = new StringBuilder();
    private GetSampleParamAdapter adapter;
    private AddSampleParamAdapter adapter1;
    /**
     * URL of the image passed to the share helper. It starts as the first image and follows the
     * selected pager page.
     */
    private String currentUrl;
    /**
     * Created in inittopbar and opened from the right top-bar image. Its callbacks run the delete
     * or the edit.
     */
    private IosDialog dialog;
    /**
     * Read from the intent extra under SAMPLEID. A missing extra gives 0, and that 0 is then
     * requested and deleted by id.
     */
    private int SampleID;
    public static final String SAMPLEID = "SAMPLEID";
    public static String SAMPLEMODEL = "SAMPLEMODEL";
    private int Systemwidth;
    /**
     * Full image URLs, built as host URL plus "/" plus each picture path. The pager adapter, the
     * share helper and the image viewer all read this same list.
     */
    private ArrayList<String> views = new ArrayList<String>();
    PagerAdapter imageAdpter;
    /**
     * Page index handed to the image viewer by gotoBig. It is updated on every scroll callback.
     */
    private int currentpic = 0;
    /**
     * Comma-joined content ids and rates, rebuilt on each successful load and copied into the
     * model before sharing or editing.
     */
    private String ClothCotentIdStr = "";
    private String ClothCotentValueStr = "";
    public static int EDITREQUEST = 100;
    /**
     * Rows the account's field settings hide. setLinearLayout adds and removes entries, and
     * setVisibleText and the tissue and location branches read them. A row in this set stays
     * hidden even when the sample has a value for it.
     */
    private final Set<LinearLayout> hiddenRows = new HashSet<>();

    /**
     * The steps run in order: fields exist only after ButterKnife.bind, the pager adapter must
     * exist before images arrive, and the dialog must exist before the more button can be tapped.
     * getParam goes last because it leads to the detail load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sampledetails_activity);
        ButterKnife.bind(this);
        SampleID = getIntent().getIntExtra(SAMPLEID, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the image frame to a square the width of the screen, for example 1080 by 1080
        // pixels on a 1080-pixel-wide display.
        fraImg.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels));
        listView.setFocusableInTouchMode(false);
        listView.setFocusable(false);
        listView2.setFocusableInTouchMode(false);
        listView2.setFocusable(false);

        init();
        inittopbar();
        getParam();
    }

    /**
     * Sets up the three top-bar actions and the more dialog: share (add image), more (right image,
     * which opens the dialog) and back (left, which finishes).
     */
    private void inittopbar() {
        topbar.setTitle(getString(R.string.sampledetails));
        topbar.setaddImageVisibility(View.VISIBLE);
        topbar.setaddImage(R.drawable.share);
        topbar.setaddImageOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap before the details arrive, or after a failed load, does nothing.
                if (sampleDetailsModel == null) {
                    return;
                }
                // Sharing passes the bracketed one-line content text, e.g. "A[60%],B[40%]",
                // together with the id and rate strings from the last load.
                sampleDetailsModel.setClothContentName(chenfenTxt2.toString());
                sampleDetailsModel.setClothCotentValueStr(ClothCotentValueStr);
                sampleDetailsModel.setClothCotentIdStr(ClothCotentIdStr);
                ShareHelper shareHelper = new ShareHelper(SampleDetailsActivity.this, currentUrl, SampleID, views, sampleDetailsModel);
                shareHelper.setSampleID(SampleID);
                shareHelper.ShowShare();
            }
        });
        topbar.setRightImage(R.drawable.more);
        topbar.setRightImageVisibility(View.VISIBLE);
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in this method, before the method returns, so it
                // exists by the time a tap can arrive.
                dialog.show();
            }
        });

        topbar.setLeftOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SampleDetailsActivity.this.finish();
            }
        });
        dialog = new IosDialog(this);
        dialog.setDeleteCallBack(new IosDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // The request only starts here. Toast, result and finish come from deleteSample's
                // callback.
                deleteSample();
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new IosDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                Intent intent = new Intent(SampleDetailsActivity.this, EditSampleActivity.class);
                // Without loaded details there is nothing to edit, so the dialog closes and the
                // intent built above goes unused.
                if (sampleDetailsModel == null) {
                    dialog.dismiss();
                    return;
                }
                // Unlike sharing, the editor receives the multi-line content text, e.g. "A  60%\nB
                // 40%", along with the same id and rate strings.
                sampleDetailsModel.setClothContentName(chenfenTxt.toString());
                sampleDetailsModel.setClothCotentValueStr(ClothCotentValueStr);
                sampleDetailsModel.setClothCotentIdStr(ClothCotentIdStr);
                intent.putExtra(SAMPLEMODEL, sampleDetailsModel);
                startActivity(intent);
                dialog.dismiss();
                // This screen closes once the editor is started, so it is not reused after
                // editing.
                SampleDetailsActivity.this.finish();
            }
        });
    }

    /**
     * Builds the image pager adapter over views and attaches the page indicator. The adapter
     * creates a fresh ImageView for each page.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void init() {

        imageAdpter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The count follows views, so the pager shows no pages until getHttp fills the
                // list and calls notifyDataSetChanged.
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(SampleDetailsActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SampleDetailsActivity.this, ActivityShowImage2.class);
                        // Each page's tap opens the viewer at that page's own index, captured when
                        // the page was created, while the frame's enlarge button uses currentpic.
                        intent.putExtra("initIndex", position);
                        intent.putStringArrayListExtra("data", views);
                        startActivity(intent);
                        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    }
                });
                // The image loads asynchronously into the new view from the URL at this position.
                ImageLoader.getInstance().displayImage(views.get(position), image, DisplayImageOptionsUtils.buildDefaultOptions());
                // Adding at index 0 places the new page first among the container's children.
                container.addView(image, 0);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the ImageView that instantiateItem returned, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        };
        viewpager.setAdapter(imageAdpter);
        indicator.setViewPager(viewpager);
        // The listener is set on the indicator, which receives the pager's page events once
        // setViewPager has been called.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a scroll, position is the left page of the two in view. Once the scroll
                // settles it equals the shown page.
                currentpic = position;
            }

            @Override
            public void onPageSelected(int position) {
                // The guard avoids an index error if a page event arrives while views is still
                // empty.
                if (views.size() > 0) {
                    currentUrl = views.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the full-screen viewer at currentpic with the whole URL list, using the same scale
     * animation as a tap on a page.
     */
    @OnClick(R.id.img_biger)
    void gotoBig() {
        Intent intent = new Intent(SampleDetailsActivity.this, ActivityShowImage2.class);
        intent.putExtra("initIndex", currentpic);
        intent.putStringArrayListExtra("data", views);
        startActivity(intent);
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    /**
     * Requests the sample by SampleID and, on status 0, fills every row, both parameter lists and
     * the image list from the response. Any other status shows only a toast and changes nothing.
     */
    private void getHttp() {
        showLoadingDialog("正在加载····");
        SampleGetSampleByIdRequest request = new SampleGetSampleByIdRequest(this, SampleID, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.getStatusCode() == 0) {
                    // The content strings are cleared first, so a repeat load rebuilds them
                    // instead of appending to the old text.
                    ClothCotentIdStr = "";
                    ClothCotentValueStr = "";
                    chenfenTxt.delete(0, chenfenTxt.length());
                    chenfenTxt2.delete(0, chenfenTxt2.length());
                    Systemwidth = DensityUtils.deviceWidthPX(SampleDetailsActivity.this);
                    // The response body is parsed as JSON into the base model, whose data field
                    // holds the sample. A null body or null data leaves the screen untouched.
                    SampleDetailsBaseModel baseModel = JSON.parseObject(netResult.getObject().toString(), SampleDetailsBaseModel.class);
                    if (baseModel != null) {
                        sampleDetailsModel = baseModel.getData();
                        if (sampleDetailsModel != null) {
                            // Each setVisibleText call hides its row when the value is null, empty
                            // or listed in hiddenRows, and otherwise shows it with the value.
                            setVisibleText(ll_yong_tu, et_yong_tu, sampleDetailsModel.getMainUse());
                            setVisibleText(ll_qs_sz, et_qs_sz, sampleDetailsModel.getWarpYarnCount());
                            setVisibleText(ll_js_md, et_js_md, sampleDetailsModel.getWarpDensity());
                            setVisibleText(ll_bu_bian, et_bu_bian, sampleDetailsModel.getEdge());
                            setVisibleText(ll_ws_sz, et_ws_sz, sampleDetailsModel.getWeftYarnCount());
                            setVisibleText(ll_ws_md, et_ws_md, sampleDetailsModel.getWeftDensity());
                            setVisibleText(ll_bz_fs, et_bz_fs, sampleDetailsModel.getKnittingMethod());
                            setVisibleText(ll_js_cf, et_js_cf, sampleDetailsModel.getWarpComponent());
                            setVisibleText(ll_ws_cf, et_ws_cf, sampleDetailsModel.getWeftComponent());
                            setVisibleText(ll_jg_lx, et_jg_lx, sampleDetailsModel.getTypeOfProcessing());
                            setVisibleText(ll_ts_cl, et_ts_cl, sampleDetailsModel.getSpecialTreatment());
                            tv_title.setText(sampleDetailsModel.getSampleName());
                            tv_name.setText(sampleDetailsModel.getUserName());
                            // An empty publish date leaves the time text empty. Otherwise the date
                            // gets the suffix shown, e.g. "2 days ago" becomes "2 days ago发布".
                            tv_time.setText(sampleDetailsModel.getToTaDateStr().equals("") ? "" : sampleDetailsModel.getToTaDateStr() + "发布");
                            // With no head image, the first character of the user name stands in
                            // for it, and an empty name leaves that text unset. With a head image,
                            // the letter is hidden and the image is loaded instead.
                            if (sampleDetailsModel.getUserHeadImg().equals("")) {
                                if (sampleDetailsModel.getUserName().length() > 0) {
                                    tv_first_name.setText(sampleDetailsModel.getUserName().substring(0, 1));
                                }
                            } else {
                                tv_first_name.setVisibility(View.GONE);
                                iv_user.setVisibility(View.VISIBLE);
                                ImageUtils.loadImg(sampleDetailsModel.getUserHeadImg(), iv_user, SampleDetailsActivity.this);
                            }
                            // Only the exact string "true" shows iv_sq. Any other value hides both
                            // iv_sq and the publish time.
                            if (sampleDetailsModel.getIsToTa().equals("true")) {
                                iv_sq.setVisibility(View.VISIBLE);
                            } else {
                                iv_sq.setVisibility(View.GONE);
                                tv_time.setVisibility(View.GONE);
                            }
                            setVisibleText(ll_bian_hao, bianhao, sampleDetailsModel.getSampleNo());

                            setVisibleText(ll_pin_ming, pinming, sampleDetailsModel.getSampleName());

                            setVisibleText(ll_ri_qi, riqi, sampleDetailsModel.getSampleDateString());

                            ArrayList<ClothContent> clothcontents=sampleDetailsModel.getClothContents();
                            // Each content adds its name and rate to chenfenTxt, chenfenTxt2, the id list
                            // and to the rate list. Entries are separated by commas, with none
                            // after the last. For A 60% (id 3) and B 40% (id 7) the results are
                            // "A[60%],B[40%]", "3,7" and "60%,40%".
                            if (clothcontents  != null&&clothcontents.size()>0) {
                                for (int i = 0;i<clothcontents.size();i++){
                                    int rate=clothcontents.get(i).getRate();
                                    int id=clothcontents.get(i).getId().getId();
                                    String name=clothcontents.get(i).getId().getName();
                                    if(i==clothcontents.size()-1){
                                        // The final entry takes no separator. chenfenTxt puts a
                                        // newline between entries, so A 60% and B 40% give "A
                                        // 60%" on one line and "B  40%" on the next.
                                        chenfenTxt.append(name + "  " + rate + "%");
                                        chenfenTxt2.append(name + "[" + rate + "%]");
                                        ClothCotentIdStr = ClothCotentIdStr +id+ "";
                                        ClothCotentValueStr = ClothCotentValueStr + rate + "%";
                                    }else{
                                        chenfenTxt.append(name + "  " + rate + "%\n");
                                        chenfenTxt2.append(name + "[" + rate + "%],");
                                        ClothCotentIdStr = ClothCotentIdStr +id+ ",";
                                        ClothCotentValueStr = ClothCotentValueStr + rate + "%,";
                                    }
                                }

                            }
                            // With no contents the text stays empty, so setVisibleText hides the
                            // row.
                            setVisibleText(ll_cheng_fen, chengfen, chenfenTxt.toString());

                            setVisibleText(layout_samplecatogory, txt_samplecatogory, sampleDetailsModel.getSampleCategoryName());
                            setVisibleText(layout_fenlei, txt_fenlei, sampleDetailsModel.getProcuremtTypeName());
                            String ClothTissueTypeName;
                            // A null type or name is turned into "" first, so the check below can
                            // treat both alike.
                            if (sampleDetailsModel.getClothTissueTypeName()==null){
                                ClothTissueTypeName="";
                            }else {
                                ClothTissueTypeName=sampleDetailsModel.getClothTissueTypeName();
                            }
                            String ClothTissueName;
                            if (sampleDetailsModel.getClothTissueName()==null){
                                ClothTissueName="";
                            }else {
                                ClothTissueName=sampleDetailsModel.getClothTissueName();
                            }
                            // The tissue row shows only when both parts are non-empty and the row
                            // is not hidden by the account, e.g. "Plain  Twill". If either part is
                            // missing, the row is hidden.
                            if (!ClothTissueTypeName.equals("")&&!ClothTissueName.equals("")&&!hiddenRows.contains(ll_zu_zhi)){
                                ll_zu_zhi.setVisibility(View.VISIBLE);
                                zuzhi.setText(ClothTissueTypeName + "  " + ClothTissueName);
                            }else {
                                ll_zu_zhi.setVisibility(View.GONE);
                            }
                            setVisibleText(ll_gui_ge, guige, sampleDetailsModel.getSpecification());
                            setVisibleText(ll_mi_du, midu, sampleDetailsModel.getDensity());
                            // The unit is appended before the check, so a weight of "0" becomes
                            // "0克" and is hidden, while "180" shows as "180克".
                            setVisibleText(ll_ke_zhong, kezhong, sampleDetailsModel.getWeights() + "克");

                            // A value that equals exactly this string hides the row, so "厘米" alone
                            // is hidden while "150厘米" is shown through setVisibleText.
                            if (sampleDetailsModel.getLunghezza().equals("厘米")) {
                                ll_men_fu.setVisibility(View.GONE);
                            } else {
                                setVisibleText(ll_men_fu, menfu, sampleDetailsModel.getLunghezza());
                            }

                            List<TrimModel> trimModels = sampleDetailsModel.getTrimModel();
                            String text = "";
                            // Trim texts are joined, each preceded by two spaces, e.g. X and Y
                            // give "  X  Y". With no trims the text is "" and the row is hidden.
                            if (trimModels != null && trimModels.size() > 0) {
                                for (TrimModel trimModel : trimModels) {
                                    text = text + "  " + trimModel.getText();
                                }
                            }
                            setVisibleText(ll_zheng_li, zhengli, text);

                            // A price equal to either of these strings exactly hides the row. Any
                            // longer value goes through setVisibleText.
                            if (sampleDetailsModel.getSamplePrice().equals("元/m")||sampleDetailsModel.getSamplePrice().equals("元/码")) {
                                ll_jia_ge.setVisibility(View.GONE);
                            } else {
                                setVisibleText(ll_jia_ge, jiage, sampleDetailsModel.getSamplePrice());
                            }
                            String WarehouseName;
                            if (sampleDetailsModel.getWarehouseName()==null){
                                WarehouseName="";
                            }else {
                                WarehouseName=sampleDetailsModel.getWarehouseName();
                            }
                            String WarehouseAreaName;
                            if (sampleDetailsModel.getWarehouseAreaName()==null){
                                WarehouseAreaName="";
                            }else {
                                WarehouseAreaName=sampleDetailsModel.getWarehouseAreaName();
                            }
                            // Like the tissue row, the location needs both the warehouse and the
                            // area name, joined by one space, and must not be hidden by the
                            // account.
                            if (!WarehouseName.equals("") && !WarehouseAreaName.equals("") && !hiddenRows.contains(ll_wei_zhi)) {
                                ll_wei_zhi.setVisibility(View.VISIBLE);
                                cunfangweizhi.setText(WarehouseName + " " + WarehouseAreaName);
                            } else {
                                ll_wei_zhi.setVisibility(View.GONE);
                            }
                            setVisibleText(ll_bei_zhu, beizhu, sampleDetailsModel.getRemark());
                            setVisibleText(ll_yan_se, yanse, sampleDetailsModel.getColor());
                            setVisibleText(ll_se_hao, sehao, sampleDetailsModel.getColorNo());
                            setVisibleText(ll_hua_xing_ming, huaxingming, sampleDetailsModel.getFlowerTypeName());
                            setVisibleText(ll_hua_xing, huaxing, sampleDetailsModel.getFlowerType());


                            // Only entries with a value are passed to the list adapter. The
                            // filtered list is new, so paramList keeps every entry.
                            paramList = sampleDetailsModel.getExtensionFieldsArr();
                            List<GetParam> list = new ArrayList<GetParam>();
                            if (paramList != null && paramList.size() > 0) {

                                for (GetParam get : paramList) {
                                    // Entries with type 2 are kept when
                                    // StringUtil.getStringFromJson returns non-empty text for
                                    // their value. All other entries are kept when the raw value
                                    // is non-empty.
                                    if (get.getType()==2){
                                        String json = StringUtil.getStringFromJson(get.getFieldValue());
                                        if(!json.equals("")){
                                            list.add(get);
                                        }
                                    }else {
                                        if(!get.getFieldValue().equals("")){
                                            list.add(get);
                                        }
                                    }
                                }
                                // The adapter is created only when the model has extension fields.
                                // Otherwise listView keeps whatever adapter it had.
                                adapter = new GetSampleParamAdapter(SampleDetailsActivity.this, list, "detail");
                                listView.setAdapter(adapter);
                            }

                            // selfList is filtered in place, so entries with an empty value are
                            // removed from the list the adapter receives.
                            selfList = sampleDetailsModel.getExtensionUserFieldsArr();
                            if (selfList != null && selfList.size() > 0) {
                                for (int i = 0; i < selfList.size(); i++) {
                                    if (selfList.get(i).getFieldValue().equals("")) {
                                        selfList.remove(i);
                                        // stay on this index, the next item has moved into it
                                        i--;
                                    }
                                }
                                adapter1 = new AddSampleParamAdapter(SampleDetailsActivity.this, selfList, "detail");
                                listView2.setAdapter(adapter1);

                            }

                            // Images exist only when the path array is non-null and non-empty.
                            // Otherwise the frame keeps its layout visibility and views stays as
                            // it was.
                            if (sampleDetailsModel.getPicSrc() != null && sampleDetailsModel.getPicSrc().length > 0) {
                                fraImg.setVisibility(View.VISIBLE);
                                // Each picture path is prefixed with the host URL and a slash. The
                                // first one becomes the initial share URL until a page change
                                // updates it.
                                currentUrl = com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + sampleDetailsModel.getPicSrc()[0];
                                for (int i = 0; i < sampleDetailsModel.getPicSrc().length; i++) {
                                    views.add(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + sampleDetailsModel.getPicSrc()[i]);
                                }
                                // Tells the pager that views has grown, so it creates pages for
                                // the new URLs.
                                viewpager.getAdapter().notifyDataSetChanged();
                            }
                        }

                    }
                } else {
                    // The loading dialog has already been dismissed above, before the status
                    // check, so only the toast remains for the user.
                    UHelper.showToast(SampleDetailsActivity.this, "未知错误");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Deletes the current sample by id. On success with code 0, it toasts, returns RESULT_OK to
     * the caller and closes. A non-zero code shows the server's message.
     */
    private void deleteSample() {
        SampleDelSampleByIdRequest request = new SampleDelSampleByIdRequest(SampleID, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // When isSuccess is false, nothing happens and the screen stays open.
                if (netResult.isSuccess()) {
                    BaseModel model = (BaseModel) netResult.getObject();
                    if (model.getCode() == 0) {
                        UHelper.showToast(SampleDetailsActivity.this, getString(R.string.delete_succeed));
                        setResult(RESULT_OK);
                        SampleDetailsActivity.this.finish();
                    } else {
                        UHelper.showToast(SampleDetailsActivity.this, model.getMsg());
                    }
                }
            }
        });
        request.doRequest();
    }

    /**
     * Hides the row for null, "" or "0克", or when the account hides it. Otherwise it shows the
     * row and sets the text. A hidden row keeps whatever text it had before.
     */
    private void setVisibleText(LinearLayout layout, TextView tv, String param) {
        if (param==null||param.equals("") || param.equals("0克") || hiddenRows.contains(layout)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            tv.setText(param);
        }
    }

    /**
     * Asks the server which detail fields this account displays, then records each row's
     * visibility through setLinearLayout. The callback starts getHttp before parsing, so the
     * details load even if this response is null or fails to parse.
     */
    private void getParam() {
        Map<String, Object> map = new HashMap<>();
        // Reads the account id through the session's current user, so a user must be in the
        // session when this screen opens.
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request = new BaseRequest(this, "/Sample/getSystemIsVisibleFieldsStr"
                , map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // getHttp only starts its request here. Its callback is what consults hiddenRows,
                // so rows hidden below are kept hidden when the details arrive after this point.
                getHttp();
                if (netResult != null) {
                    try {
                        // The expected shape is an object with data.list holding a string of field
                        // labels. If either key is missing, every row keeps its earlier state and
                        // hiddenRows stays empty.
                        JSONObject object = new JSONObject(netResult.getObject().toString());
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            if (obj.has("list")) {
                                String params = obj.getString("list");
                                // A row is shown when its label appears anywhere in the list
                                // string, and hidden and recorded otherwise. For list "规格,克重", the
                                // 规格 and 克重 rows show and the other rows are hidden. The match is
                                // a plain substring search, so a label also matches inside a
                                // longer label that contains it.
                                setLinearLayout("规格", params, ll_gui_ge);
                                setLinearLayout("克重", params, ll_ke_zhong);
                                setLinearLayout("分类", params, layout_fenlei);
                                setLinearLayout("系列", params, layout_samplecatogory);
                                setLinearLayout("日期", params, ll_ri_qi);
                                setLinearLayout("后整理", params, ll_zheng_li);
                                setLinearLayout("参考价格", params, ll_jia_ge);
                                setLinearLayout("密度", params, ll_mi_du);
                                setLinearLayout("门幅", params, ll_men_fu);
                                setLinearLayout("存放位置", params, ll_wei_zhi);
                                // ll_cheng_fen accepts either spelling. The 成份 call only runs
                                // when 成分 is absent.
                                setLinearLayout("成分", params, ll_cheng_fen);
                                setLinearLayout("组织", params, ll_zu_zhi);
                                if (!params.contains("成分")) {
                                    setLinearLayout("成份", params, ll_cheng_fen);
                                }
                                // "花型名" is removed before the substring test, so "花型" is
                                // found only for the pattern field itself.
                                setLinearLayout("花型", params.replace("花型名", ""), ll_hua_xing);
                                setLinearLayout("花型名", params, ll_hua_xing_ming);
                                setLinearLayout("备注", params, ll_bei_zhu);
                                setLinearLayout("色号", params, ll_se_hao);
                                setLinearLayout("颜色", params, ll_yan_se);
                                setLinearLayout("主要用途", params, ll_yong_tu);
                                setLinearLayout("经纱纱支", params, ll_qs_sz);
                                setLinearLayout("经纱密度",params,ll_js_md);
                                setLinearLayout("布边", params, ll_bu_bian);
                                setLinearLayout("纬纱纱支", params, ll_ws_sz);
                                setLinearLayout("纬纱密度", params, ll_ws_md);
                                setLinearLayout("编织方式", params, ll_bz_fs);
                                setLinearLayout("经纱成分", params, ll_js_cf);
                                setLinearLayout("纬纱成分",params,ll_ws_cf);
                                setLinearLayout("加工类型",params,ll_jg_lx);
                                setLinearLayout("特殊处理",params,ll_ts_cl);


                            }
                        }
                    } catch (Exception e) {
                        // Any parsing error is only printed. Rows set before the error keep their
                        // new state, and the rest keep their old one.
                        e.printStackTrace();
                    }
                }
            }
        });
        request.doRequest();
    }

    /**
     * Records the visibility decision in both directions: a label that is present removes the row
     * from hiddenRows, so an earlier hide does not linger. The row is also shown at once, before
     * the details arrive; setVisibleText may hide it later when the value is empty.
     */
    private void setLinearLayout(String str, String params, LinearLayout ll) {
        if (params.contains(str)) {
            hiddenRows.remove(ll);
            ll.setVisibility(View.VISIBLE);
        } else {
            hiddenRows.add(ll);
            ll.setVisibility(View.GONE);
        }
    }
}
