/*
 * Runs the company-information step of registration: company details, an area picked in a popup,
 * industries toggled in an icon grid and an optional logo from camera or album. initView binds the
 * layout and builds the photo dialog and grid handler. initData seeds the area and request maps,
 * fills the grid and wires the top bar's right button to getresult. A logo goes through
 * CheckPermission, takePhoto or pickFromAlbum, then onActivityResult, which crops, saves and
 * uploads it. getresult checks mapArea and ss before sending the form and opening MainActivity.
 */
package com.selnevex.yunbu.ui.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.register.RegisterSetInfoAdapter;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.MyPop1;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegisterSetQYInfo extends RegisterBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBarView;
    @Bind(R.id.img_avatar)
    ImageView avatar;
    @Bind(R.id.et_companyname)
    EditText et_companyname;
    @Bind(R.id.et_englistname)
    EditText et_englistname;
    @Bind(R.id.et_chuanzhen)
    EditText et_chuanzhen;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.tv_area)
    TextView tv_area;
    /**
     * Area popup; stays null until select_area first runs, and setList2, setList3 and getAreaId
     * all use it.
     */
    private MyPop1 pop;
    public int region;
    /**
     * Selected flag per grid position, flipped on each tap; sized 1000 in initView, far more than
     * the five industry items.
     */
    private boolean[] isCheck;
    /**
     * File the cropped logo is written to in onActivityResult, and the one upLoadImg sends.
     */
    private File imgFile;
    /**
     * Grid item maps currently selected, in tap order; ss is rebuilt from it after each toggle.
     */
    private List<Map<String, Object>> listparam;
    private Bitmap headBitmap;//头像Bitmap
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * MediaStore row created by takePhoto for the camera to write into. It is kept so the camera
     * result can be read, or the row deleted if the capture is cancelled.
     */
    private Uri picUri;
    private RegisterSetInfoAdapter adapter;

    @OnClick(R.id.rl_address)
    void select_area() {
        // A new popup is built on every tap, anchored to the address row, and replaces the
        // previous instance.
        pop = new MyPop1(rl_address, this);
        pop.showPop();
    }


    private PicDialog dialog;

    @OnClick(R.id.img_avatar)
    public void img_onclick() {
        // dialog is created in inittopbar, which initView calls, so this relies on initView having
        // run.
        dialog.show();
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.register_set_qy_info);
        ButterKnife.bind(this);
        topBar.setTitle("设置企业信息");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("完成");
        // Every flag starts false, and the 1000 slots bound the grid positions that can be
        // toggled.
        isCheck = new boolean[1000];
        listparam = new ArrayList<>();
        /**
         * 点击弹出图片访问选择项
         */
        inittopbar();
    }


    @Override
    public void initData() {
        super.initData();
        // All three area levels start at 0, which getAreaId and getresult read as not chosen.
        // These keys must exist before any area lookup, since the unboxing in areaSearch fails on
        // a missing key.
        mapArea.put("1", 0);
        mapArea.put("2", 0);
        mapArea.put("3", 0);
        // These empty keys stay in map and go out with the later submit, because getresult puts
        // its fields into this same map.
        map.put("pname", "");
        map.put("cname", "");
        map.put("rname", "");
        map.put("getlist", "");
        bean = new ArrayList<Map<String, Object>>();
        // getData appends the five industry items to bean, so bean must be created just above and
        // getData called only once.
        adapter = new RegisterSetInfoAdapter(getData(), this);
        gv.setAdapter(adapter);
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getresult();
            }
        });
        String companyname = getIntent().getStringExtra("companyname");
        // A missing, empty or single-space extra leaves the company name field blank; any other
        // value is shown for editing.
        if (companyname != null && !companyname.equals("") && !companyname.equals(" ")) {
            et_companyname.setText(companyname);
        } else {
            et_companyname.setText("");
        }
    }

    public void inittopbar() {
        dialog = new PicDialog(this, "拍照", "从相册获取", 0);
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // Flag 1 leads to pickFromAlbum once the permission is granted, either right away in
                // CheckPermission or later in onRequestPermissionsResult.
                CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // Flag 2 leads to takePhoto by the same two paths.
                CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                dialog.dismiss();
            }
        });


        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flipping the flag first is what decides below whether this tap selects or clears
                // the item.
                isCheck[position] = !isCheck[position];
                Map<String, Object> map = bean.get(position);
                // The clicked row view is passed as the convert view, and the icon and tick are
                // then set on the view the adapter returns.
                View v = adapter.getView(position, view, parent);
                ImageView iv_image = (ImageView) v.findViewById(R.id.iv_image);
                ImageView iv_select = (ImageView) v.findViewById(R.id.iv_select);

                if (isCheck[position]) {
                    listparam.add(map);
                    iv_image.setImageResource(icon1[position]);
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    // remove matches by map equality; each item has a distinct text, so only the
                    // tapped item's entry is removed.
                    listparam.remove(map);
                    iv_image.setImageResource(icon[position]);
                    iv_select.setVisibility(View.GONE);
                }
                // 由已选行业名称拼接，以";"分隔
                StringBuilder industries = new StringBuilder();
                for (Map<String, Object> item : listparam) {
                    industries.append((String) item.get("text")).append(";");
                }
                // Drops the trailing separator. Tapping 坯布 then 贸易 gives 坯布;贸易, and clearing both
                // gives an empty string, which getresult rejects.
                ss = industries.length() > 0 ? industries.substring(0, industries.length() - 1) : "";
            }
        });
    }


    /**
     * 上传企业logo
     */
    private void upLoadImg() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The cropped logo file is sent under the key File to the logo endpoint.
        map.put("File", imgFile);
        showLoadingDialog("上传中...");
        BaseRequest request = new BaseRequest(this, "/System/SubmitLogo", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The loading dialog closes before any outcome is reported. A null result is shown
                // as a network failure, and status code 0 means success.
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("您的企业logo上传成功");
                    } else {
                        UHelper.showToast("上传失败");
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }


    public void setList2(List<CityInfo> list) {
        // Forwards the city list to the popup; pop must already exist from select_area.
        pop.setList2(list);
    }

    public void setList3(List<RegionInfo> list) {
        // Forwards the region list the same way, with the same need for pop.
        pop.setList3(list);
    }

    /**
     * Builds the province-city-region id string, hides the popup and shows the chosen names. For
     * example, ids 3, 45 and 678 give 3-45-678. With no province chosen it only shows a toast and
     * returns an empty string.
     */
    public String getAreaId() {
        String ids = "";
        if (mapArea.get("1") == 0) {
            UHelper.showToast("请选择区域范围");
        } else {
            pop.hidePop();
            ids = ids + String.valueOf(mapArea.get("1")) + "-";
            ids = ids + String.valueOf(mapArea.get("2")) + "-";
            ids = ids + String.valueOf(mapArea.get("3"));
            tv_area.setText("所在区域:" + pop.getNameById());
        }
        return ids;
    }

    /**
     * Province id copied by areaSearch; it stays 0 until an area is chosen, which getresult
     * checks.
     */
    public int pro;
    public int city;

    /**
     * Copies the three area ids into pro, city and region even when getAreaId rejected the choice.
     * In that case pro stays 0 and getresult refuses to submit.
     */
    public void areaSearch() {
        getAreaId();
        pro = mapArea.get("1");
        city = mapArea.get("2");
        region = mapArea.get("3");
    }

    public Map<String, Object> map = new HashMap<String, Object>();

    /**
     * Joined names of the selected industries. It is null until the first grid tap, and getresult
     * treats null, empty or a single space as nothing selected.
     */
    private String ss = null;

    /**
     * Validates in a fixed order: company name, then province, then industries. Only the first
     * failing message is shown; when all pass, it sends the form and leaves for MainActivity.
     */
    public void getresult() {

        String cname = et_companyname.getText().toString().trim();
        String ename = et_englistname.getText().toString().trim();
        String chuanzhen = et_chuanzhen.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String s = pro + "";
        if (cname == null || cname.equals("")) {
            UHelper.showToast("请输入公司名称");
        } else {
            if (pro == 0) {
                UHelper.showToast("请选择区域");
            } else {
                if (ss == null || ss.equals("") || ss.equals(" ")) {
                    UHelper.showToast("请选择您的主营行业");
                } else {
                    map.put("CompanyName", cname);
                    map.put("Industry",ss );
                    map.put("CompanyEnName", ename);
                    map.put("Fax", chuanzhen);
                    map.put("Tel", tel);
                    map.put("Email", email);
                    // Only the city and region ids are sent; the province id is used here just for
                    // the chosen-area check.
                    map.put("CityID", city);
                    map.put("RegionID", region);
                    map.put("Address", address);
                    // The reply only produces a toast, and nothing below waits for it.
                    BaseRequest request = new BaseRequest(this, "/System/SubmitAccountData", map, new IFeedBack() {
                        @Override
                        public void feedBack(NetResult result) {
                            if (result != null) {
                                if (result.getStatusCode() == 0) {
                                    UHelper.showToast("设置企业信息成功");
                                }
                            } else {
                                UHelper.showToast("网络异常请检查");
                            }
                        }
                    });
                    request.doRequest();

                    // Navigation to MainActivity and finish run right after the request is issued,
                    // whatever its outcome.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Handles three request codes: 10 for the album pick, 20 for the camera capture and 30 for the
     * crop. Codes 10 and 20 both lead to startPhotoZoom, whose result comes back here as 30.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {

            switch (requestCode) {
                case 10:
                    if (resultCode == RESULT_OK) {
                        Uri imgUri = data.getData();
                        // The content Uri is resolved to a file path and rewrapped as a file Uri
                        // before cropping. An empty path shows a toast and returns without
                        // reaching the superclass call.
                        String img_path = FileUtils.getFileAbsolutePath(this, imgUri);
                        if (img_path != null && !img_path.equals("")) {
                            File file = new File(img_path);
                            startPhotoZoom(Uri.fromFile(file), 150);
                        } else {
                            UHelper.showToast("还没有选择图片");
                            return;
                        }
                    }
                    break;
                case 20:
                    // takePhoto had the photo written to picUri, so that Uri is read instead of
                    // the returned Intent.
                    if (resultCode == RESULT_OK && picUri != null) {
                        String img_path = FileUtils.getFileAbsolutePath(this, picUri);
                        if (img_path == null || img_path.equals("")) {
                            UHelper.showToast("获取图片失败");
                            return;
                        }
                        File imageFile = new File(img_path);
                        startPhotoZoom(Uri.fromFile(imageFile), 150);
                    }
                    break;
                case 30:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The crop was started with return-data true, so the cropped 150 by
                            // 150 bitmap comes back in the data extra.
                            Bitmap bitmap = extras.getParcelable("data");
                            if (bitmap != null && !bitmap.toString().equals("")) {
                                avatar.setImageBitmap(bitmap);
                                headBitmap = bitmap;
                            }
                            try {
                                // The bitmap is saved over one fixed file under the YunBu root,
                                // replacing any previous logo, and that file is then uploaded.
                                String img_path = FileUtils.getRootFilePath("YunBu") + "head.jpg";
                                imgFile = new File(img_path);
                                if (imgFile.exists()) {
                                    imgFile.delete();
                                    imgFile.exists();
                                } else {
                                    imgFile.exists();
                                }
                                FileOutputStream fOut = null;
                                try {
                                    fOut = new FileOutputStream(imgFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Written as PNG at quality 100; PNG is lossless, so the quality
                                // value has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                try {
                                    fOut.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    fOut.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // upLoadImg posts imgFile, so it runs only after the stream
                                    // has been flushed and closed above.
                                    upLoadImg();//修改头像
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // With no result Intent, only a camera return is handled. A cancelled capture deletes
            // the empty MediaStore row and clears picUri, while a successful one crops the file at
            // picUri.
            if (requestCode == 20) {
                if (picUri != null && resultCode != RESULT_OK) {
                    getContentResolver().delete(picUri, null, null);
                    picUri = null;
                } else if (picUri != null) {
                    String img_path = FileUtils.getFileAbsolutePath(this, picUri);
                    if (img_path == null || img_path.equals("")) {
                        UHelper.showToast("获取图片失败");
                        return;
                    }
                    File file = new File(img_path);
                    startPhotoZoom(Uri.fromFile(file), 150);
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Replies are matched by the flag passed to CheckPermission. An empty grantResults, as
        // when the request is interrupted, counts as a denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                //用户同意了，就打开相册
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromAlbum();
                } else {
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;

            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                //用户同意了，就调用相机
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查权限
     */
    public void CheckPermission(String permissionName, int permissionFlag) {
        // Before API 23 permissions are granted at install time, so the action runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
                //用户已经禁止过一次
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    // The reply arrives in onRequestPermissionsResult carrying this same flag.
                    ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionFlag);
                }
            } else {
                // Flag 1 runs pickFromAlbum; any other flag runs takePhoto.
                if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                    pickFromAlbum();
                } else {
                    takePhoto();
                }
            }
        } else {
            if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                pickFromAlbum();
            } else {
                takePhoto();
            }
        }
    }

    /**
     * 调用系统相机
     */
    private void takePhoto() {
        //调用系统相机
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 获取系统时间
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        // The pattern gives an underscore-separated timestamp, used as the MediaStore title of the
        // new image row.
        String format = mDateFormat.format(new Date());
        //将时间和图片名字建立联系
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, format);
        // Inserting the row first yields the Uri the camera writes the full photo to through
        // EXTRA_OUTPUT. onActivityResult reads or deletes it under request code 20.
        picUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                picUri);
        startActivityForResult(intentCapture, 20);
    }

    /**
     * 打开相册
     */
    private void pickFromAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // ACTION_GET_CONTENT with an image type lets any openable image source answer; the chosen
        // Uri returns under request code 10.
        startActivityForResult(intent, 10);
    }

    /**
     * 截取图片
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // 是否返回数据 (有两种选择：一种为默认的Uri类型，一种是Bitmap类型)
        intent.putExtra("return-data", true);
        // Request code 30 routes the cropped result back to onActivityResult. Callers pass 150,
        // giving a 150 by 150 square at a 1:1 aspect.
        startActivityForResult(intent, 30);
    }

    /**
     * Unselected grid images. icon1 holds the selected ones, and both share index order with
     * iconName, so grid position i uses index i in all three.
     */
    private int[] icon = {R.drawable.pibu_gray,
            R.drawable.ranzheng_gray,
            R.drawable.maoyi_gray,
            R.drawable.fuzhuang_gray,
            R.drawable.wuliu_gray};
    private int[] icon1 = {R.drawable.pibu_lan,
            R.drawable.ranzheng_blue,
            R.drawable.maoyi_blue,
            R.drawable.fuzhuang_blue,
            R.drawable.wuliu_blue};
    private String[] iconName = {"坯布",
            "染整",
            "贸易",
            "服装服饰",
            "运输物流"};

    private List<Map<String, Object>> bean;

    /**
     * Appends one map per industry, with the unselected image under image and the name under text.
     * The grid click handler later joins the text values into ss.
     */
    public List<Map<String, Object>> getData() {
        //icon和iconName的长度是相同的，这里任选其一都可以
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            bean.add(map);
        }

        return bean;
    }

    List<ProvInfo> provInfos = new ArrayList<>();
    private List<CityInfo> cityInfo = new ArrayList<>();
    private List<RegionInfo> regionInfo = new ArrayList<>();//地区信息
    /**
     * Area ids keyed 1, 2 and 3, read into pro, city and region by areaSearch; 0 means unset.
     */
    public Map<String, Integer> mapArea = new HashMap<String, Integer>();
}
