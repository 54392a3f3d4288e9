/*
 * Generic scanner: text containing "AccountId" is rewritten to the configured server, checked by
 * isServerUrl and its trailing number parsed. CaptureCkActivity is then opened with the rewritten
 * address as "url" and the number as "ProductID", and it loads its product list from that address.
 * Any other text, a foreign address or a non-numeric tail only shows a toast.
 */
package com.selnevex.yunbu.ui.erweima;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.erweima.view.ViewfinderView;
import com.selnevex.yunbu.utils.UHelper;

/**
 * 扫描模块
 */
public class CaptureSmActivity extends CaptureActivity {
    private ImageView iv_go;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_sm);
        initView();
        initEvent();
    }

    private void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);
        iv_go = (ImageView) findViewById(R.id.iv_go);
    }

    private void initEvent() {

        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void showResult(Result rawResult, Bitmap barcode) {
        super.showResult(rawResult, barcode);
        String text = rawResult.getText();
        goDetail(text);
    }

    private void goDetail(String text) {
        if (text != null && !text.equals("")) {
            if (text.contains("AccountId")) {//说明是扫描模块
                String url = text.replace("m.scanhub.example/api", com.selnevex.yunbu.base.finals.SysConstant.HostUrl);
                if (!isServerUrl(url)) {
                    UHelper.showToast("二维码类别错误");
                    return;
                }
                // With no '=', lastIndexOf gives -1, so the whole text is parsed; because it
                // contains "AccountId", it fails and is rejected.
                String ProductID = text.substring(text.lastIndexOf("=") + 1, text.length());
                int productId;
                try {
                    productId = Integer.parseInt(ProductID);
                } catch (NumberFormatException e) {
                    UHelper.showToast("二维码类别错误");
                    return;
                }
                // This scanner is not finished, so Back from CaptureCkActivity returns here.
                Intent intent = new Intent(this, CaptureCkActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("ProductID", productId);
                startActivity(intent);
            } else {
                UHelper.showToast("二维码类别错误");
            }
        } else {
            UHelper.showToast("二维码扫描失败");
        }
    }

    /**
     * The rule matches CaptureCkActivity: an http scheme in any case, a host equal to HostUrl's
     * host, and an explicit port equal to PORT. A missing port reads as -1 and fails.
     */
    private static boolean isServerUrl(String url) {
        Uri uri = Uri.parse(url);
        return "http".equalsIgnoreCase(uri.getScheme())
                && Uri.parse(com.selnevex.yunbu.base.finals.SysConstant.HostUrl).getHost().equals(uri.getHost())
                && uri.getPort() == Integer.parseInt(com.selnevex.yunbu.base.finals.SysConstant.PORT);
    }


}
