/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, sets up the top bar and
 * a photo dialog, then getHttp fetches the profile and fills the text fields, the avatar and the
 * shared info object. Tapping a row opens an editor screen with the current value, and its result
 * returns through onActivityResult, which updates the view and info under the matching request
 * code. Avatar changes run from the dialog through CheckPermission and onRequestPermissionsResult
 * to the picker or camera. They then go to a crop (request code 30) and are saved to head.jpg, and
 * upLoadImg posts the file and broadcasts the new bitmap.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.UserProfileInfo;
import com.selnevex.yunbu.model.userinfo.UserInfoBaseModel;
import com.selnevex.yunbu.model.userinfo.UserInfoModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.getUserInfoRequest;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity{
    /**
     * Fields marked Bind are filled by the generated binder during ButterKnife.bind in onCreate,
     * so they are null before that call and after unbind.
     */
    @Bind(R.id.img_avatar)
    ImageView avatar;
    @Bind(R.id.txt_realusername)
    TextView realusername;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_department)
    TextView txtDepartment;
    @Bind(R.id.txt_telephone)
    TextView txtTelephone;
    @Bind(R.id.txt_landlines)
    TextView txtLandlines;
    @Bind(R.id.txt_email)
    TextView txtEmail;
    @Bind(R.id.txt_username)
    TextView username;
    @Bind(R.id.topbar)
    TopBarView topbar;

    /**
     * MediaStore entry created by takePhoto for the camera to write into; onActivityResult reads
     * it back for PHOTO_REQUEST_CAREMA, including when the camera returns no Intent.
     */
    private Uri picUri;
    /**
     * Profile object taken from the server response, passed to every editor screen and changed
     * when a result returns. It stays null until getHttp succeeds, and the sex, department,
     * telephone, landline and email result branches call methods on it.
     */
    private UserProfileInfo info;
    private String imgUrl;


    /**
     * onActivityResult switches on these editor request codes together with the photo codes 10, 20
     * and 30, so all of them must be distinct.
     */
    private final static int nameRequestCode = 101;
    private final static int sexRequestCode = 102;
    private final static int depRequestCode = 103;
    private final static int telRequestCode = 104;
    private final static int landRequestCode = 105;
    private final static int emailRequestCode = 106;

    /**
     * Must differ from MY_PERMISSIONS_REQUEST_CALL_PHONE, because CheckPermission tells the two
     * avatar actions apart only by whether the id equals 1.
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;

    @OnClick(R.id.img_avatar)
    void goSetAvatar() {
        // dialog is built in inittopbar, which onCreate calls before any click can arrive.
        dialog.show();
    }

    @OnClick(R.id.rel_sex)
    void goSetSex() {
        // myInfo carries the currently shown text, title the screen heading, net the string Sex,
        // and Info the profile object. The edited value comes back as an "Info" string extra under
        // sexRequestCode.
        Intent intent = new Intent(this, SexSelectActivity.class);
        intent.putExtra("myInfo", txtSex.getText());
        intent.putExtra("title", "性别");
        intent.putExtra("net", "Sex");
        intent.putExtra("Info", info);
        startActivityForResult(intent, sexRequestCode);
    }

    @OnClick(R.id.rel_department)
    void goSetDepartment() {
        // Department, telephone, landline and email all reuse MineInfoActivity and differ only in
        // title, net value and request code. The request code alone tells onActivityResult which
        // field to update.
        Intent intent = new Intent(this, MineInfoActivity.class);
        intent.putExtra("myInfo", txtDepartment.getText());
        intent.putExtra("title", "所在部门");
        intent.putExtra("net", "Department");
        intent.putExtra("Info", info);
        startActivityForResult(intent, depRequestCode);
    }

    @OnClick(R.id.rel_telephone)
    void goSetTelephone() {
        Intent intent = new Intent(this, MineInfoActivity.class);
        intent.putExtra("myInfo", txtTelephone.getText());
        intent.putExtra("title", "手机号码");
        intent.putExtra("net", "Mobile");
        intent.putExtra("Info", info);
        startActivityForResult(intent, telRequestCode);
    }

    @OnClick(R.id.rel_landlines)
    void goSetLandlines() {
        Intent intent = new Intent(this, MineInfoActivity.class);
        intent.putExtra("myInfo", txtLandlines.getText());
        intent.putExtra("title", "座机");
        intent.putExtra("net", "Tel");
        intent.putExtra("Info", info);
        startActivityForResult(intent, landRequestCode);
    }

    @OnClick(R.id.rel_email)
    void goSetEmail() {
        Intent intent = new Intent(this, MineInfoActivity.class);
        intent.putExtra("myInfo", txtEmail.getText());
        intent.putExtra("title", "电子邮箱");
        intent.putExtra("net", "Email");
        intent.putExtra("Info", info);
        startActivityForResult(intent, emailRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids can be found, and bind must
        // come before inittopbar and getHttp because both use bound views.
        setContentView(R.layout.userinfo_activity);
        ButterKnife.bind(this);
        inittopbar();
        getHttp();
    }
    public void inittopbar(){
        topbar.setTitle("个人资料");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog is created here rather than in goSetAvatar, so the same instance and its two
        // callbacks are reused on every avatar tap.
        dialog = new PicDialog(this,"拍照","从相册获取",0);
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {//拍照
            @Override
            public void CallBack(Dialog dialog) {
                // Id 1 is routed by CheckPermission and onRequestPermissionsResult to pickFromAlbum,
                // which opens the image picker.
                CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                //凡需要有危险权限的请求动作，都必须申请
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new PicDialog.EditCallBack() {//相册选择
            @Override
            public void CallBack(Dialog dialog) {
                // Id 2 is routed to takePhoto, which starts the camera.
                CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                dialog.dismiss();
            }
        });

    }
    //获取网络数据
    private void getHttp(){
        // The loading dialog is dismissed first thing in the callback, so it closes whatever the
        // result holds. A non-zero status code shows no message; only a null result shows the
        // network error toast.
        showLoadingDialog("获取用户信息");
        getUserInfoRequest request = new getUserInfoRequest(this,
                SessionManager.getInstance().getUser().getUserId(),
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult != null) {
                            if (netResult.getStatusCode() == 0) {
                                System.out.println(netResult.getObject()
                                        .toString());
                                // The response object is parsed from its string form by fastjson.
                                // The nested null checks on model, data and info leave the fields
                                // as they were when any level is missing.
                                UserInfoBaseModel model = JSON.parseObject(netResult
                                        .getObject().toString(), UserInfoBaseModel.class);
                                if (model != null) {
                                    UserInfoModel data = model.getData();
                                    if (data != null) {
                                        realusername.setText(data.getRealName());
                                        username.setText(data.getUserName());
                                        info = data.getUserProfileInfo();
                                        if (info != null) {
                                            // Sex code 1 shows 男 and any other value shows 女;
                                            // onActivityResult applies the reverse mapping.
                                            if (info.getSex()==1) {
                                                txtSex.setText("男");
                                            } else {
                                                txtSex.setText("女");
                                            }
                                            txtEmail.setText(info.getEmail());
                                            txtTelephone.setText(info.getMobile());
                                            txtLandlines.setText(info.getTel());
                                            txtDepartment.setText(info
                                                    .getDepartment());
                                            // The head image URL is kept in imgUrl and loaded into
                                            // avatar by ImageUtils.
                                            imgUrl = info.getHeadImage();
                                            ImageUtils.loadImg(imgUrl,
                                                    avatar, UserInfoActivity.this);
                                        }
                                    }// 数据判断结束

                                }// 模型判断结束

                            }
                        } else {
                            UHelper.showToast("网络异常，请检查！");
                        }
                    }
                });
        request.doRequest();
    }

    private void upLoadImg(){
        // imgFile is the head.jpg written by the crop branch just before this call. It is sent
        // with the session user id to /System/SubmitUserDataForMobile.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("UserID",SessionManager.getInstance().getUser().getUserId());
        map.put("File", imgFile);
        showLoadingDialog("修改中...");
        BaseRequest request = new BaseRequest(UserInfoActivity.this, "/System/SubmitUserDataForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("修改成功");
                        // On status 0 the cropped headBitmap is sent in a "setUserImg" local
                        // broadcast to receivers registered for that action in this app. Failure
                        // and a null result only show a toast.
                        Intent intent=new Intent();
                        intent.setAction("setUserImg");
                        intent.putExtra("bitmap",headBitmap);
                        LocalBroadcastManager.getInstance(UserInfoActivity.this).sendBroadcast(intent);
                    }else{
                        UHelper.showToast("修改失败");
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }


//android标准头像选择
    private PicDialog dialog;
    /**
     * PHOTO_REQUEST_CAREMA is the code takePhoto starts the camera with, and ON_CAPTURE_PHOTO is
     * the code pickFromAlbum uses; the crop uses the literal 30.
     */
    private static final int PHOTO_REQUEST_CAREMA = 20;// 拍照后的回传
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int ON_CAPTURE_PHOTO = 10;// 相册选择后的回传
    // 从相册选择图片
    private void pickFromAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, ON_CAPTURE_PHOTO);
    }
    /** 相机  */
    private void takePhoto() {
        // Inserts an empty MediaStore image row titled with the current time in
        // yyyy_MM_dd_HH_mm_ss form and passes its Uri as EXTRA_OUTPUT so the camera writes the
        // full image there. With EXTRA_OUTPUT some camera apps return a null Intent, which the
        // else branch of onActivityResult covers.
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        picUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        startActivityForResult(intent1, PHOTO_REQUEST_CAREMA);
    }

    /**
     * Set by the crop branch of onActivityResult and read by upLoadImg and its callback.
     */
    private File imgFile;
    private Bitmap headBitmap;
    // 取得相片后返回本画面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With a non-null Intent the request code selects the branch. A null Intent is handled
        // only for the camera, which may return none after writing to picUri.
        if (data!=null) {
            // Read for every request code, but only the editor branches use it.
            String getInfo = data.getStringExtra("Info");
            switch (requestCode) {
                case nameRequestCode://名字
                    realusername.setText(getInfo);
                    break;
                case sexRequestCode://性别
                    // The text 男 maps to 1 and anything else to 0. The value is written into both
                    // the session user's profile and info, then "setUserSex" is broadcast so
                    // listeners can refresh.
                    if (getInfo.equals("男")) {
                        SessionManager.getInstance().getUser().getUserProfileInfo().setSex(1);
                        info.setSex(1);
                    } else {
                        SessionManager.getInstance().getUser().getUserProfileInfo().setSex(0);
                        info.setSex(0);
                    }
                    Intent intent = new Intent();
                    intent.setAction("setUserSex");
                    LocalBroadcastManager.getInstance(UserInfoActivity.this).sendBroadcast(intent);
                    txtSex.setText(getInfo);
                    break;
                case depRequestCode://部门
                    txtDepartment.setText(getInfo);
                    info.setDepartment(getInfo);
                    break;
                case telRequestCode://手机
                    txtTelephone.setText(getInfo);
                    info.setMobile(getInfo);
                    break;
                case landRequestCode://座机
                    txtLandlines.setText(getInfo);
                    info.setTel(getInfo);
                    break;
                case emailRequestCode://邮箱
                    txtEmail.setText(getInfo);
                    info.setEmail(getInfo);
                    break;
                case ON_CAPTURE_PHOTO:
                    // A cancelled picker leaves the avatar unchanged.
                    if (resultCode == RESULT_OK) {
                        // FileUtils turns the content Uri into a file path. A null or empty path
                        // shows a toast and returns early, which also skips
                        // super.onActivityResult.
                        Uri imgUri = data.getData();
                        String img_path = FileUtils.getFileAbsolutePath(this, imgUri);
                        if (img_path == null || img_path.equals("")) {
                            UHelper.showToast("还没有选择图片");
                            return;
                        }
                        File file = new File(img_path);
                        // 150 is passed as size, so the crop asks for a 150 by 150 square.
                        startPhotoZoom(Uri.fromFile(file), 150);
                    }
                    break;
                //相机返回
                case PHOTO_REQUEST_CAREMA:
                    // Three cases: with picUri the camera output is resolved and cropped; without
                    // picUri the fixed-file fallback runs; a non-OK result does nothing.
                    if (resultCode == RESULT_OK && picUri != null) {
                        String img_path = FileUtils.getFileAbsolutePath(this, picUri);
                        if (img_path == null || img_path.equals("")) {
                            UHelper.showToast("获取图片失败");
                        } else {
                            startPhotoZoom(Uri.fromFile(new File(img_path)), 150);
                        }
                    } else if(resultCode == RESULT_OK){
                        // Without a picUri, the photo is read from the fixed
                        // YunBu/head.jpg path, added to the gallery and then cropped. If the file
                        // is absent, insertImage throws FileNotFoundException, which is only
                        // logged.
                        String img_path = FileUtils.getRootFilePath("YunBu")+"head.jpg";
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    img_path, "head", null);
                            File imageFile = new File(img_path);
                            startPhotoZoom(Uri.fromFile(imageFile),150);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                // 30 is the crop request code from startPhotoZoom. Because return-data is true,
                // the cropped bitmap arrives in the extras under "data".
                case 30:
                    // 取得裁剪后的图片
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap photo = extras.getParcelable("data");
                            // Only a non-null bitmap updates avatar and headBitmap; the file write
                            // below runs either way.
                            if (photo != null && photo.toString() != null && !photo.toString().equals("")) {
                                avatar.setImageBitmap(photo);
                                headBitmap = photo;
                            }

                            try {
                                // Any existing head.jpg under the YunBu root is deleted before a
                                // new stream overwrites it. The bitmap is written as PNG under the
                                // .jpg name, and the quality value 100 is ignored for lossless
                                // PNG.
                                String img_path = FileUtils.getRootFilePath("YunBu")+"head.jpg";
                                imgFile = new File(img_path);
                                if (imgFile.exists()){
                                    imgFile.delete();
                                    imgFile.exists();
                                }else{
                                    imgFile.exists();
                                }
                                // Each stream step has its own catch, so an open, flush or close
                                // failure is only logged and execution continues. The outer catch
                                // logs any other exception, including one from a null photo or
                                // stream.
                                FileOutputStream fOut = null;
                                try {
                                    fOut = new FileOutputStream(imgFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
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
                                    // Called only after the stream is closed, so the request reads
                                    // the finished file.
                                    upLoadImg();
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
        }else if (requestCode == PHOTO_REQUEST_CAREMA){
            // Without picUri a null-Intent camera result does nothing.
            if (picUri != null) {
                String img_path = FileUtils.getFileAbsolutePath(this, picUri);
                if (img_path == null || img_path.equals("")) {
                    UHelper.showToast("获取图片失败");
                    return;
                }
                File file = new File(img_path);
                startPhotoZoom(Uri.fromFile(file), 150);
            }
        }

        // Reached on every path except the early returns in the picker branch and the null-Intent
        // camera branch.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /** 截图  */
    private void startPhotoZoom(Uri uri, int size) {
        // Crop intent with a 1:1 aspect and size by size output. return-data makes the cropped
        // bitmap come back inside the result Intent rather than as a file, under request code 30.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 30);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asks for a single permission, so only the first grant result is checked.
        // Both denials show the same toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromAlbum();
                } else {
                    // Permission Denied
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // Permission Denied
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * From API 23, a missing permission either shows a toast and stops, when the system reports a
     * rationale should be shown, or is requested, with the action then run from
     * onRequestPermissionsResult. If the permission is granted, or on lower APIs where permissions
     * are granted at install, the action runs at once.
     */
    public void CheckPermission(String permission,int id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(this,
                    permission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permission)) {

                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                            new String[]{permission},
                            id);
                }
            }else {
                // Routing relies on the literal 1, which equals MY_PERMISSIONS_REQUEST_CALL_PHONE.
                // Id 1 runs pickFromAlbum, the image picker; any other id runs takePhoto, the
                // camera.
                if (id==1) {
                    pickFromAlbum();
                }else {
                    takePhoto();//第二个
                }

            }

        }else{
            if (id==1){
                pickFromAlbum();
            }else {
                takePhoto();//第二个
            }
        }
    }
}
