/*
 * Sample-lookup scanner. A code read by the camera, or found in an image picked from the gallery,
 * ends up in goDetail, which opens SampleDetailsActivity with the numeric sample id. The photo
 * button runs CheckPermission for read access with request code 2, then makeCapture starts a
 * content picker with request code 10. onActivityResult resolves the chosen image to a file path,
 * decodes it to a Bitmap and runs scanningImage, a ZXing decode over one-dimensional, QR and Data
 * Matrix formats.
 */
package com.selnevex.yunbu.ui.erweima;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.erweima.decoding.BitmapLuminanceSource;
import com.selnevex.yunbu.ui.erweima.decoding.DecodeFormatManager;
import com.selnevex.yunbu.ui.erweima.view.ViewfinderView;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.UHelper;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 二维码扫描查询
 */

public final class CaptureCxActivity extends CaptureActivity {
    private ImageView iv_go;
    private LinearLayout ll_ck;
    private TextView tv_photo;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initView();
        initEvent();
    }

    private void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);
        ll_ck = (LinearLayout) findViewById(R.id.ll_ck);
        iv_go = (ImageView) findViewById(R.id.iv_go);
        tv_photo = (TextView) findViewById(R.id.tv_photo);
    }

    private void initEvent() {
        ll_ck.setOnClickListener(new View.OnClickListener() {//扫描出库
            @Override
            public void onClick(View v) {
                // Unlike the switches in CaptureCkActivity, this one does not finish, so Back
                // returns to this scanner.
                startActivity(new Intent(CaptureCxActivity.this, OutBoundActivity.class));

            }
        });
        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckPermission("android.permission.READ_EXTERNAL_STORAGE", 2);
            }
        });
    }

    @Override
    protected void showResult(Result rawResult, Bitmap barcode) {
        super.showResult(rawResult, barcode);
        String text = rawResult.getText();
        goDetail(text);
    }

    /**
     * Only text containing "SampleID" is accepted. The id is whatever follows the last '=', e.g.
     * "...SampleID=7" gives 7, and a tail that is not a number is reported as a wrong code type.
     */
    private void goDetail(String text) {
        if (text != null && !text.equals("")) {
            if (text.contains("SampleID")) {
                // With no '=', lastIndexOf gives -1 and the whole text is parsed; because it
                // contains "SampleID", it is not a number and is rejected.
                String SampleID = text.substring(text.lastIndexOf("=") + 1, text.length());
                int id;
                try {
                    id = Integer.parseInt(SampleID);
                } catch (NumberFormatException e) {
                    UHelper.showToast("二维码类别错误");
                    return;
                }
                Intent intent = new Intent(this, SampleDetailsActivity.class);
                // The id travels as an int under "SAMPLEID".
                intent.putExtra("SAMPLEID", id);
                startActivity(intent);
            } else {
                UHelper.showToast("二维码类别错误");
            }
        } else {
            UHelper.showToast("二维码扫描失败");
        }
    }

    /**
     * 检查权限
     */
    public void CheckPermission(String permissionName, int permissionFlag) {
        // Below API 23, permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(CaptureCxActivity.this, permissionName) != PackageManager.PERMISSION_GRANTED)) {
                // After an earlier denial, when a rationale is due, only a toast is shown and no
                // request is made. Otherwise the system dialog is requested with permissionFlag as
                // its request code.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    // 第三个参数是requestCode，标记请求权限的请求码
                    ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionFlag);
                }
            } else {
                //有权限的时候实现想要的功能
                makeCapture();
            }
        } else {
            makeCapture();
        }
    }

    /**
     * 跳转到相册
     */
    private void makeCapture() {
        Intent intent = new Intent();
        intent.setType("image/*");  // 可选择任意类型的图片
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);  // 启动去图库一类的意图框架
        // Request code 10 tags the pick. The result arrives in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a cancelled pick, is ignored. requestCode is not checked,
        // so any OK result carrying data takes the image path.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                Uri imgUri = data.getData();
                String img_path = FileUtils.getFileAbsolutePath(this, imgUri);
                // A null or empty path means the picked Uri could not be resolved to a file.
                if (img_path == null || img_path.equals("")) {
                    UHelper.showToast("还没有选择图片");
                    return;
                }
                Bitmap bm = BitmapFactory.decodeFile(img_path);
                Result result = scanningImage(bm);
                // On a failed decode, scanningImage has already shown its own toast before
                // returning null, so the user sees two messages.
                if (result == null) {
                    UHelper.showToast("二维码格式不正确");
                } else {
                    final String text = result.getText();
                    goDetail(text);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 识别二维码,得到二维码中的文字
    protected Result scanningImage(Bitmap bm) {
        Result rawResult = null;
        MultiFormatReader reader = new MultiFormatReader();
        // Capacity 2 is only an initial size; a single hint is stored.
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<BarcodeFormat> decodeFormats = new Vector<BarcodeFormat>();
        // decodeFormats was just created and is empty, so this branch always runs.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(hints);
        // 识别二维码
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bm)));
            // decodeWithState uses the hints set by setHints above rather than resetting them for
            // this call.
            rawResult = reader.decodeWithState(binaryBitmap);
        } catch (NotFoundException e) {
            // Only NotFoundException is caught; after the toast, rawResult stays null and is
            // returned.
            UHelper.showToast("无法解析该文件");
            e.printStackTrace();
        }
        return rawResult;
    }
}
