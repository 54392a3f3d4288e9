/*
 * Lets the user pick or shoot a profile photo, crop it to a 150 by 150 square, show it and upload
 * it. A tap on the avatar opens PicDialog, and its two callbacks go through CheckPermission, which
 * runs pickFromAlbum or takePhoto either at once or after onRequestPermissionsResult sees a grant.
 * Their results reach onActivityResult under request codes 10 and 20, and both feed
 * startPhotoZoom. The crop comes back under code 30, where the bitmap is shown, saved to a file
 * and posted by upLoadImg. On success a local broadcast with action "setUserImg" carries the
 * cropped bitmap to its receivers.
 */
package com.selnevex.yunbu.ui.register;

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
import android.widget.Button;
import android.widget.ImageView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.UserProfileInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShangChuan extends BaseActivity {
    // 头像
    @Bind(R.id.img_avatar)
    ImageView avatar;
    @Bind(R.id.btn_sc)
    Button btn_sc;
    private UserProfileInfo info;
    private String imgUrl;
    private Bitmap headBitmap;
    /**
     * Set by takePhoto before the camera starts; read when the camera result comes back with
     * null data.
     */
    private Uri picUri;
    /**
     * Cropped image file, written in the code 30 branch and read by upLoadImg; it must be assigned
     * before the upload starts.
     */
    private File imgFile;
    /**
     * Created in inittopbar from onCreate, so goSetAvatar depends on onCreate having run.
     */
    private PicDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up img_avatar and
        // btn_sc in it.
        setContentView(R.layout.shangchuantouxiang);
        ButterKnife.bind(this);
        inittopbar();
    }

    public void inittopbar(){
        // The dialog is built once here and reused on every avatar tap.
        dialog = new PicDialog(this, "拍照", "从相册获取", 0);
        // The delete callback asks for CAMERA with flag 1, which on grant runs pickFromAlbum (album
        // picker, code 10).
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                dialog.dismiss();
            }
        });

        // The edit callback asks for storage read with flag 2, which on grant runs takePhoto
        // (camera, code 20).
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                dialog.dismiss();
            }
        });
    }

    /**
     * Request codes handed to requestPermissions and matched again in onRequestPermissionsResult;
     * a new code also needs a case there, or it falls through to super.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 2;
    @OnClick(R.id.img_avatar)
    void  goSetAvatar() {
        dialog.show();
    }
    /**
     * The upload button's handler has an empty body; uploading runs only from the crop result in
     * onActivityResult.
     */
    @OnClick(R.id.btn_sc)
    public void btn(){
    }
    /**
     * Sends imgFile under the key "File" to the register upload endpoint behind a loading dialog,
     * which the callback dismisses first thing. Status code 0 counts as success; any other code,
     * or a null result, only shows a toast.
     */
    private void upLoadImg() {
        Map<String, Object> map = new HashMap<>();
        map.put("File",imgFile);
        showLoadingDialog("上传中...");
        BaseRequest request = new BaseRequest(this, "/File/UploadFile?uploadType=register", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("上传成功");
                        Intent intent = new Intent();
                        intent.setAction("setUserImg");
                        // headBitmap is set in the code 30 branch before upLoadImg is called, so
                        // the broadcast carries the bitmap just cropped as a Parcelable extra.
                        intent.putExtra("bitmap",headBitmap);
                        // LocalBroadcastManager delivers only within this app process, to
                        // receivers registered for the "setUserImg" action.
                        LocalBroadcastManager.getInstance(ShangChuan.this).sendBroadcast(intent);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-null Intent is routed by request code; a null one is handled below only for the
        // camera code 20.
        if (data != null) {
            data.getStringExtra("Info");
            switch (requestCode) {
                // 如果是直接从相册获取
                case 10:
                    // Album result: the content Uri is resolved to a file path, and a null or
                    // empty path stops here with a toast, which also skips the super call at the
                    // end.
                    if (resultCode == RESULT_OK) {
                        Uri imgUri = data.getData();
                        String img_path = FileUtils.getFileAbsolutePath(this, imgUri);
                        if (img_path == null || img_path.equals("")) {
                            UHelper.showToast("还没有选择图片");
                            return;
                        }
                        File file = new File(img_path);
                        startPhotoZoom(Uri.fromFile(file), 150);
                    }
                    break;
                // 如果是调用相机拍照时
                case 20:
                    if (resultCode == RESULT_OK) {
                        // With a data Intent, this branch reads head.jpg under the YunBu root
                        // rather than picUri, registers it in the media store and crops that file.
                        // insertImage throws FileNotFoundException when the file cannot be read;
                        // that is caught and printed, and no crop starts.
                        String img_path = FileUtils.getRootFilePath("YunBu") + "head.jpg";
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(), img_path, "head", null);
                            File imageFile = new File(img_path);
                            startPhotoZoom(Uri.fromFile(imageFile), 150);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 取得裁剪后的图片
                case 30:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // 初始化bitmap
                            Bitmap bitmap = extras.getParcelable("data");
                            if (bitmap != null && !bitmap.toString().equals("")) {
                                avatar.setImageBitmap(bitmap);
                                headBitmap = bitmap;
                            }
                            // 将裁剪后的图片保存到文件夹中
                            try {
                                // Each crop is written to the same head.jpg path, and any old file
                                // is deleted first, so only the newest avatar stays on disk.
                                String img_path = FileUtils.getRootFilePath("YunBu") + "head.jpg";
                                imgFile = new File(img_path);
                                if (imgFile.exists()) {
                                    imgFile.delete();
                                }
                                FileOutputStream fOut = null;
                                try {
                                    fOut = new FileOutputStream(imgFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // PNG is lossless, so the quality value 100 has no effect; the
                                // bytes written are PNG even though the name ends in .jpg.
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
                                    // upLoadImg runs only after the stream is flushed and closed,
                                    // so the upload reads the complete file.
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
        } else {
            // The null-data path covers camera results that arrive without an Intent; other
            // request codes with null data are ignored.
            if (requestCode == 20) {
                // picUri was filled by takePhoto's MediaStore insert before the camera
                // launched.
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
        }
        // The early returns above skip this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // 相机权限
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults is empty when the request was cancelled, and the length check
                // treats that as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromAlbum();
                } else {
                    // 用户拒绝了权限申请
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // 用户拒绝了权限申请
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                break;
            default:
                // Codes other than 1 and 2 go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查是否有权限
     */
    public void CheckPermission(String permissionName, int permissionFlag) {
        // 检查该权限是否已经获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 (M) on, runtime permissions apply: if the permission is held, the
            // action runs at once; otherwise the system request dialog opens and its outcome
            // reaches onRequestPermissionsResult.
            int i = ContextCompat.checkSelfPermission(this, permissionName);
            // 如果没有获取权限
            if (i != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，就去提示用户请求
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                    // When shouldShowRequestPermissionRationale is true, only this toast appears
                    // and no request is made, so neither action runs.
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    // 进行权限请求
                    ActivityCompat.requestPermissions(this,
                            new String[]{permissionName}, permissionFlag);
                }
            } else {
                // Flag 1 picks pickFromAlbum; every other flag picks takePhoto.
                if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                    pickFromAlbum();
                } else {
                    takePhoto();
                }
            }
        } else {
            // Below M, permissions are granted at install time, so the action is chosen by flag
            // with no check.
            if (permissionFlag == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                pickFromAlbum();
            } else {
                takePhoto();
            }
        }
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // A new MediaStore image row, titled with the current time in the form
        // yyyy_MM_dd_HH_mm_ss, is passed as EXTRA_OUTPUT, so the camera writes into that row and
        // picUri points at it when the result comes back under code 20. If the insert yields null,
        // picUri is null and the null-data branch of onActivityResult does nothing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        picUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        startActivityForResult(intent, 20);
    }

    /**
     * 从相册选择图片
     */
    private void pickFromAlbum() {
        // 选择图片的
        Intent getAlbum = new Intent();
		/* 开启Pictures画面Type设定为image */
        getAlbum.setType("image/*");
		/* 使用Intent.ACTION_GET_CONTENT这个Action */
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);
		/* 取得相片后返回本画面 */
        startActivityForResult(getAlbum, 10);
    }

    /**
     * 裁剪照片方法
     *
     * @param uri  要裁剪的照片
     * @param size 裁剪后图像的边长
     */
    private void startPhotoZoom(Uri uri, int size) {
        // 调用系统裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
		/* 设置要裁剪的图片 */
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 可裁剪
        intent.putExtra("aspectX", 1);// 代表剪切的宽
        intent.putExtra("aspectY", 1);// 代表剪切的高
        intent.putExtra("outputX", size);// 剪切后的图像的宽，单位是像素为单位
        intent.putExtra("outputY", size);// 剪切后的高
        intent.putExtra("return-data", true);// 返回数据
        // With return-data set to true, the cropped bitmap arrives in the result extras under
        // "data", which the code 30 branch reads. A size of 150 with aspect 1:1 gives a 150 by 150
        // pixel image.
        startActivityForResult(intent, 30);
    }
}
