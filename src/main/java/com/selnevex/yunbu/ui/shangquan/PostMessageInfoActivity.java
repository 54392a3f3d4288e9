/*
 * Screen for writing a purchase request: quantity, unit, description, type, parameter rows and up
 * to ten images. initView inflates the layout and wires the top bar, the unit dialog and the click
 * handlers. initData sets up the image-source picker and seeds mapArea with zeros for the three
 * type levels. The top bar's right text checks the quantity and description, then passes them with
 * the unit, type ids and image URIs to PostAndAddSuppliers1 and closes this screen. A separate
 * path, addSample then yasuopic, compresses local images and posts them with a JSON SendInfo to
 * the server.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.AddBusinessParamAdapter;
import com.selnevex.yunbu.adapter.yangpin.AddSampleParamAdapter;
import com.selnevex.yunbu.adapter.yangpin.AddSystemParamAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.ChengFenPersent;
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.shangquan.BusinessSupplierInfoModle1;
import com.selnevex.yunbu.model.shangquan.SendInfo;
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.MultiImageSelectorActivity;
import com.selnevex.yunbu.utils.ImageAsyncTask;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.CustomPopupWindow;
import com.selnevex.yunbu.views.FbQgTypePop;
import com.selnevex.yunbu.views.ImageSelView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PostMessage_unitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布信息页面
 */
public class PostMessageInfoActivity extends NewBaseActivity implements View.OnClickListener {
    @Bind(R.id.et_buy_num)
    EditText et_buy_num;    //采购数量
    @Bind(R.id.tv_unit)
    TextView tv_unit;   //采购单位
    @Bind(R.id.iv_unit)
    ImageView iv_unit;  //采购单位
    @Bind(R.id.ll_add_params)
    LinearLayout ll_add_params; //参数成份
    @Bind(R.id.image_sel_view)
    ImageSelView mImageSelView;
    @Bind(R.id.lv_params)
    CustomListView listView;
    @Bind(R.id.rl_select_unit)
    RelativeLayout rl_select_unit;  //采购单位
    @Bind(R.id.ll_type)
    RelativeLayout ll_type; // 类型
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_postcontent)
    EditText tv_postcontent;
    private int p = 1;
    @Bind(R.id.topbar)
    TopBarView topbar;
    private TextView textView;
    private PostMessage_unitDialog postMessage_unitDialog;
    ArrayList<String> loclaurls;

    /**
     * Each click appends an empty AddParam row. The adapter is created on the first click and set
     * on listView; later clicks hand the same list back through setList so the new row shows. Rows
     * are later filled in place by index when request 1007 returns.
     */
    @OnClick(R.id.ll_add_params)
    void addParam() {
        AddParam p = new AddParam();
        paramList.add(p);
        if (adapter == null) {
            adapter = new AddSampleParamAdapter(PostMessageInfoActivity.this,
                    paramList, "edit");
            listView.setAdapter(adapter);
        } else {
            adapter.setList(paramList);
        }
    }

    private CustomPopupWindow finalSelPopWindow;

    private Context ctx;
    private Intent intent;
    //价格
    private String price = "0",
            menfu = "", kezhong = "0";
    /**
     * Set by getAreaRzId to the three level ids joined with dashes, e.g. "5-12-0", and sent as the
     * Keywords extra; it stays empty if no type was confirmed.
     */
    String ids = "";
    private String Sendinfo;
    private FbQgTypePop myTypePop;


    /**
     * A new FbQgTypePop is built on every click, anchored to ll_type. setListRz2, setListRz3 and
     * getAreaRzId all call into myTypePop, so they depend on this click having happened first.
     */
    @OnClick(R.id.ll_type)
    void ll_type() {
        myTypePop = new FbQgTypePop(ll_type, PostMessageInfoActivity.this);
        myTypePop.showPop();
    }

    private List<AddParam> paramList = new ArrayList<AddParam>();
    /**
     * Copied from mapArea by areaSearchRz, and only when a non-empty id string was built.
     */
    public int typelist, childlist, childest;

    private List<SendInfo.AttributeModel> paramList1 = new ArrayList<SendInfo.AttributeModel>();

    @Override
    public void initView() {
        setContentView(R.layout.postmessageinfoactivity);
        topbar.setTitle("发布求购信息");
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("下一步");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image URIs are read at the moment of the tap, so the extra carries the final
                // selection.
                urls = mImageSelView.getImgUris();
                Intent intent = new Intent(PostMessageInfoActivity.this, PostAndAddSuppliers1.class);
                String unit = tv_unit.getText().toString();
                // Quantity is checked first, then the description; each failure shows a toast and
                // keeps the user on this screen.
                if (!et_buy_num.getText().toString().equals("")
                        && et_buy_num.getText().toString() != null) {
                    // The field must hold text Double can parse; input such as "." is rejected
                    // with a toast.
                    double buy_num;
                    try {
                        buy_num = Double.parseDouble(et_buy_num.getText()
                                .toString().trim());
                    } catch (NumberFormatException e) {
                        UHelper.showToast("采购数量格式不正确");
                        return;
                    }
                    if (!tv_postcontent.getText().toString().equals("") && tv_postcontent.getText().toString() != null) {
                        String desc = tv_postcontent.getText().toString().trim();
                        // buy_num is stored as a double extra, so the receiving screen has to read
                        // it with getDoubleExtra.
                        intent.putExtra("buy_num", buy_num);
                        intent.putExtra("desc", desc);
                        intent.putExtra("unit", unit);
                        intent.putExtra("Keywords", ids);
                        intent.putStringArrayListExtra("urls", urls);
                        // Because this screen finishes right after starting the next one, pressing
                        // back there does not return here.
                        startActivity(intent);
                        //销毁第一个页面
                        PostMessageInfoActivity.this.finish();
                    } else {
                        UHelper.showToast("请描述您的需求");
                        return;
                    }
                } else {
                    UHelper.showToast("采购数量不能为空");
                    return;
                }
            }
        });
        // The three callbacks below each write one fixed unit label into tv_unit and dismiss the
        // dialog. The same dialog instance is shown from both iv_unit and rl_select_unit.
        postMessage_unitDialog = new PostMessage_unitDialog(this, textView, p);
        postMessage_unitDialog.setTV_aCallBack(new PostMessage_unitDialog.TV_aCallBack() {

            @Override
            public void CallBack(Dialog dialog) {
                tv_unit.setText("米");
                dialog.dismiss();
            }
        });
        postMessage_unitDialog.setTV_bCallBack(new PostMessage_unitDialog.TV_bCallBack() {

            @Override
            public void CallBack(Dialog dialog) {
                tv_unit.setText("码");
                dialog.dismiss();
            }
        });
        postMessage_unitDialog.setTV_cCallBack(new PostMessage_unitDialog.TV_cCallBack() {

            @Override
            public void CallBack(Dialog dialog) {
                tv_unit.setText("其他");
                dialog.dismiss();
            }
        });
        // 采购单位选择
        iv_unit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                postMessage_unitDialog.show();
            }
        });

        // The handler body is empty, so tapping the left text does nothing on this screen.
        topbar.setLefttextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Routed through onClick below, which opens the same unit dialog as iv_unit.
        rl_select_unit.setOnClickListener(this);

    }

    @Override
    public void initData() {
        init();
        // Zero means a level is unselected. getAreaRzId and areaSearchRz unbox these values, so
        // all three keys must be present before either runs.
        mapArea.put("1", 0);
        mapArea.put("2", 0);
        mapArea.put("3", 0);

    }

    public void setListRz2(List<ChildrenList> list2) {
        // myTypePop is only assigned once ll_type has been clicked.
        myTypePop.setListRz2(list2);
    }

    public void setListRz3(List<Childrenest> list3) {
        myTypePop.setListRz3(list3);
    }


    /**
     * 拼接选中的类型id，未选择时返回空串
     */
    public String getAreaRzId() {
        // Only level 1 is required; levels 2 and 3 may stay 0. Example: {1:5, 2:0, 3:0} gives
        // "5-0-0", hides the popup, shows the type name in tv_type and also stores the string in
        // the field ids.
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择搜索的范围");
            return "";
        } else {
            myTypePop.hidePop();
            ids = mapArea.get("1") + "-";
            ids += mapArea.get("2") + "-";
            ids += mapArea.get("3");
            tv_type.setText("采购类型：" + myTypePop.getNameByTypeId());
        }
        return ids;
    }

    public void areaSearchRz() {
        String ids = getAreaRzId();
        // The string is empty exactly when level 1 is 0, and in that case the three int fields
        // keep their old values.
        if (ids != null && !ids.equals("")) {
            typelist = mapArea.get("1");
            childlist = mapArea.get("2");
            childest = mapArea.get("3");
        }
    }

    /**
     * Keys are "1", "2" and "3" for the type levels, and values are the chosen type ids.
     */
    public Map<String, Integer> mapArea = new HashMap<String, Integer>();


    private void init() {

        ctx = this;
        intent = new Intent();
        // The source popup is built on first use and reused. Each choice first closes it, then
        // asks for the permission that source needs. The request code then decides which source is
        // opened once the permission is held.
        mImageSelView.setPermissionOnclick(new ImageSelView.PermissionOnclick() {
            @Override
            public void onpermissionOnclick() {
                if (finalSelPopWindow == null) {
                    finalSelPopWindow = new CustomPopupWindow(ctx);
                    finalSelPopWindow.setupItems("选择图片来源", new String[]{"拍照", "相册"});
                    finalSelPopWindow.setOnDialogListItemClickListener(new CustomPopupWindow.OnDialogListItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            finalSelPopWindow.dismiss();
                            switch (position) {
                                case 0:
                                    // 动态申请权限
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
    }

    /**
     * @Description: 相机请求码
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * @Description: 相册请求码
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;

    // 拍照
    public void makeCapture() {
        // genImgName runs before getImgPath, so the path given to the camera uses the newly
        // generated name. Request code 0 is matched in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mImageSelView.mImgSelBtn.genImgName();

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(mImageSelView.mImgSelBtn.getImgPath())));
        startActivityForResult(intent, 0);
    }

    // 去相册选择
    public void makeLocalImages(int num) {
        // Request code 1 sends the returned select_result list into mImageSelView.addImgs.
        Intent intent = new Intent(ctx, MultiImageSelectorActivity.class);

        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", num);
        // select mode
        intent.putExtra("select_count_mode", 1);

        startActivityForResult(intent, 1);

    }

    /**
     * Code 1 opens the camera and any other code opens the album. Below API 23 it goes straight to
     * the action. When a permission request is made instead, no action is taken in this call.
     */
    public void CheckPermission(String per, int requestCodePermission) {
        // 判断系统版本号，版本不低于6.0的才去动态申请权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断权限
            int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                    per);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial, a toast is shown instead of a new request, and nothing
                // is opened.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        per)) {// 权限被拒绝后的提示
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {// 请求授权。有请求返回
                    ActivityCompat.requestPermissions(this, new String[]{per},
                            requestCodePermission);
                }
            } else {// 已有权限
                if (requestCodePermission == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                    makeCapture();
                } else {
                    // Keeps the total at ten: with 4 images already held, at most 6 more can be
                    // picked.
                    makeLocalImages(10 - mImageSelView.getCount());
                }
            }
        } else {
            if (requestCodePermission == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                makeCapture();
            } else {
                makeLocalImages(10 - mImageSelView.getCount());
            }
        }
    }

    /**
     * 处理页面返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are checked in three separate passes. Codes 1000, 1006 and 1007 carry data
        // edits; codes 0, 1 and 2 come from image sources.
        switch (requestCode) {

            case 1000:
                supplierlist = (ArrayList<BusinessSupplierInfoModle1>) getIntent()
                        .getSerializableExtra("supplierlist");
                break;
            case 1007:
                if (data != null) {
                    // -1 is the default when the extra is missing; the row is updated only for a
                    // real position with both name and value present.
                    int position = data.getIntExtra("position", -1);
                    String getNames = data.getStringExtra("getNames");
                    String getValues = data.getStringExtra("getValues");
                    if (position != -1 && getValues != null && getNames != null) {
                        paramList.get(position).setFieldValue(getValues);
                        paramList.get(position).setName(getNames);
                        adapter.setList(paramList);
                    }
                }
                break;
            default:
                break;
        }
        switch (requestCode) {

            case 1006:
                if (data != null) {
                    int position1 = data.getIntExtra("position", -1);
                    String getValues = data.getStringExtra("getValues");
                    if (position1 != -1 && getValues != null) {
                        // Sets the chosen value on the business model at the returned index and
                        // passes the list back to its adapter.
                        businessModels.get(position1).setSelectValue(getValues);
                        businessAdapter.setList(businessModels);
                    }
                }
                break;
            default:
                break;
        }

        if (requestCode == 0) {
            // The camera result is forwarded only on RESULT_OK, so a cancelled capture adds
            // nothing.
            if (resultCode == RESULT_OK)
                mImageSelView.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // select_result is read only on RESULT_OK, when data is expected to carry it.
                List<String> imgPaths = data
                        .getStringArrayListExtra("select_result");

                mImageSelView.addImgs(imgPaths);

            }
        } else if (requestCode == 2) {
            // Code 2 is forwarded whatever the resultCode, leaving the check to mImageSelView.
            mImageSelView.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        // rl_select_unit is the only view that initView registers with this listener.
        switch (v.getId()) {
            case R.id.rl_select_unit:
                postMessage_unitDialog.show();
                break;
            default:
                break;
        }
    }

    private BusinessModel model;
    private String persent, consti;
    private int SampleID = 0, ClothTissueItmeID = 0, ClothTissueID = 0;
    private String ClothCotentIdStr = "", ClothCotentValueStr = "";
    private ArrayList<ChengFenPersent> listCFP = new ArrayList<ChengFenPersent>();
    private String colorString = "";
    private String priceUnit = "元/码";
    private String menUnit = "厘米";
    private AddSampleParamAdapter adapter;
    AddBusinessParamAdapter addadapter;
    private AddSystemParamAdapter businessAdapter;
    private ArrayList<BusinessModel> businessModels = new ArrayList<BusinessModel>();
    private ArrayList<File> files = new ArrayList<File>();


    private void tiJiao() {
        addSample();

    }

    // 添加样品,更新
    private ArrayList<String> urls = new ArrayList<String>();
    ArrayList<BusinessSupplierInfoModle1> supplierlist = new ArrayList<BusinessSupplierInfoModle1>();

    private void addSample() {
        files.clear();
        // If getImgUris returns null, no loading dialog is shown and nothing is sent.
        urls = mImageSelView.getImgUris();
        if (urls != null) {
            ArrayList<String> loclaurls = new ArrayList<String>();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);

                if (!url.contains("http://")) {
                    loclaurls.add(Uri.parse(url).getPath());
                }
            }
            // The loading dialog is dismissed in the request callback inside yasuopic.
            showLoadingDialog("正在添加...");
            yasuopic(files, loclaurls);
        }
    }


    List<SendInfo.AttributeModel> attributeModels = new ArrayList<SendInfo.AttributeModel>();
    List<SendInfo.AttributeModel.v_AttributeModel> v_attributeModels = new ArrayList<SendInfo.AttributeModel.v_AttributeModel>();
    List<SendInfo.PicModel> picModels = new ArrayList<SendInfo.PicModel>();

    /**
     * 图片压缩
     *
     * @param files
     * @param parurls
     */
    public void yasuopic(final ArrayList<File> files,
                         final ArrayList<String> parurls) {
        // The task works on parurls; its success callback builds the SendInfo and sends the
        // request with the files it produced.
        ImageAsyncTask imageAsyncTask = new ImageAsyncTask(parurls);
        imageAsyncTask.setDoback(new ImageAsyncTask.Doback() {

            @Override
            public void success(ArrayList<File> files) {

                //上传前的准备阶段
                SendInfo sendInfo = new SendInfo();
                List<Integer> delPicIds = new ArrayList<Integer>();
                sendInfo.setSupplierNames("王小明");
                sendInfo.setTaBuyID(0);
                // The quantity is parsed again from the field at upload time, not taken from the
                // earlier check.
                sendInfo.setBuyQuanity(Double.parseDouble(et_buy_num.getText().toString()));
                sendInfo.setBuyUnits(tv_unit.getText().toString());
                sendInfo.setDescription(tv_postcontent.getText().toString());
                // picModels and attributeModels are sent as they currently are, and delPicIds is
                // always an empty list here.
                sendInfo.setPicSrcArr(picModels);
                sendInfo.setAttributesArr(attributeModels);
                sendInfo.setDelPicSrcArr(delPicIds);
                sendInfo.setEmailSupplier(false);
                // The whole SendInfo goes as one JSON string under the key SendInfo, next to the
                // file entries.
                Sendinfo = JSON.toJSONString(sendInfo);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("SendInfo", Sendinfo);
                // With two compressed files the map gets File[0] and File[1], in the order the
                // task returned them.
                for (int i = 0; i < files.size(); i++) {
                    params.put("File[" + i + "]", files.get(i));
                }
                /**
                 * 网络请求
                 */
                BaseRequest req = new BaseRequest(PostMessageInfoActivity.this, "/BusinessCircle/SubmitAsktobuyForMobile", params,
                        new IFeedBack() {
                            @Override
                            public void feedBack(NetResult result) {
                                dismissLoadingDialog();
                                // Status 0 counts as success: RESULT_OK is set for the caller and
                                // the screen closes. Any other result, or null, only hides the
                                // loading dialog and leaves the screen open.
                                if (result != null && result.getStatusCode() == 0) {
                                    UHelper.showToast("发布成功");
                                    PostMessageInfoActivity.this.setResult(RESULT_OK);
                                    PostMessageInfoActivity.this.finish();
                                }
                            }
                        });
                req.doRequest();

            }
        });
        // execute only starts the task; nothing after this line waits for the compression or the
        // upload.
        imageAsyncTask.execute();
    }
}
