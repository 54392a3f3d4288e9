/*
 * Scanning screen for outbound stock. It lists an outbound order's products, taken either from a
 * serialized order in the "chuKuInfo" extra or from a server address in the "url" extra, and turns
 * each scanned code into a ChukuActivity launch. onCreate binds the views before loading data
 * because initData writes to lv and tv_ckd. When both extras are present, the local order is shown
 * first, and a fetched list with at least one product later replaces its adapter. The up and down
 * flags record whether the product list and the bottom menu are collapsed, and each tap flips a
 * flag and plays a slide.
 */
package com.selnevex.yunbu.ui.erweima;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.saomiao.ChuKuAdapter;
import com.selnevex.yunbu.adapter.saomiao.ChuKuAdapter2;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.PutStorage;
import com.selnevex.yunbu.model.saomiao.ChukuInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.erweima.view.ViewfinderView;
import com.selnevex.yunbu.utils.UHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 扫描出库
 */
public class CaptureCkActivity extends CaptureActivity {
    private ImageView iv_go;
    private LinearLayout ll_up;
    private TextView tv_ckd;
    private TextView tv_change;
    private LinearLayout ll_cx;
    private ListView lv;
    /**
     * Order passed as the "chuKuInfo" extra. It is null when the screen is opened with only a url,
     * and initData then skips the local list.
     */
    private PutStorage.PutStorage2 info;
    private List<PutStorage.PutStorage2.Products> list;
    private ChuKuAdapter adapter;
    private ChuKuAdapter2 adapter2;
    private LinearLayout ll_list;
    private LinearLayout ll_list1;
    private TextView tv_up;
    private ImageView iv_up;
    private LinearLayout ll_down;
    private ImageView iv_down;
    private LinearLayout ll_down_menu;
    private LinearLayout ll_menu;
    /**
     * Server address from the "url" extra, which CaptureSmActivity supplies, for example. When it
     * is set, getPurchaseData fills the list from its response.
     */
    private String url;
    /**
     * Products from the fetched response; they are shown with ChuKuAdapter2 only when the list is
     * non-empty.
     */
    private List<ProductInfo> proList;
    private ProductInfo proInfo = new ProductInfo();
    /**
     * True while ll_list is collapsed. setAnimation1 flips it before animating, so a second tap
     * during a slide starts the reverse slide at once.
     */
    boolean up = true;
    /**
     * True while ll_down_menu is hidden; setAnimation2 flips it in the same way.
     */
    boolean down = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_ck);
        // getSerializableExtra yields null when the extra is absent, and initData reads that as no
        // local order.
        info = (PutStorage.PutStorage2) getIntent().getSerializableExtra("chuKuInfo");
        url = getIntent().getStringExtra("url");
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);
        iv_go = (ImageView) findViewById(R.id.iv_go);
        tv_ckd = (TextView) findViewById(R.id.tv_ckd);
        tv_change = (TextView) findViewById(R.id.tv_change);
        ll_cx = (LinearLayout) findViewById(R.id.ll_cx);
        lv = (ListView) findViewById(R.id.lv);
        ll_up = (LinearLayout) findViewById(R.id.ll_up);
        ll_list1 = (LinearLayout) findViewById(R.id.ll_list1);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        iv_up = (ImageView) findViewById(R.id.iv_up);
        tv_up = (TextView) findViewById(R.id.tv_up);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);
        ll_down_menu = (LinearLayout) findViewById(R.id.ll_down_menu);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
        iv_down = (ImageView) findViewById(R.id.iv_down);
    }

    private void initData() {
        // The two sources are independent: the local order fills the list immediately, while a url
        // starts a request whose callback may later replace both the order number and the adapter.
        if (info != null) {
            list = info.getProductsList();
            adapter = new ChuKuAdapter(CaptureCkActivity.this, list);
            lv.setAdapter(adapter);
            tv_ckd.setText(info.getPutInNo());
        }
        if (url != null) {
            getPurchaseData(url);
        }
    }

    private void initEvent() {
        ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimation1();
            }
        });
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimation2();
            }
        });
        //返回
        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //切换出库
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes this scanner off the back stack, so Back from the new screen does
                // not come here.
                startActivity(new Intent(CaptureCkActivity.this, OutBoundActivity.class));
                finish();
            }
        });
        //切换扫描查询
        ll_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureCkActivity.this, CaptureCxActivity.class));
                finish();
            }
        });

    }

    @Override
    protected void showResult(Result rawResult, Bitmap barcode) {
        // The base class handles the scan first, and the decoded text then goes to goDetail.
        super.showResult(rawResult, barcode);
        String text = rawResult.getText();
        goDetail(text);
    }

    /**
     * Only text containing "ProductID" is accepted, and the rewritten address must pass
     * isServerUrl. The id is everything after the last '=', so "...?ProductID=42" gives 42. A tail
     * that is not a number is rejected with the same message as a wrong code.
     */
    private void goDetail(String text) {
        if (text != null && !text.equals("")) {
            if (text.contains("ProductID")) {
                // The fixed host-and-path prefix written in the code is swapped for the configured
                // HostUrl. Text without that prefix passes through unchanged and must then already
                // name the server to be accepted.
                String url = text.replace("m.scanhub.example/api", com.selnevex.yunbu.base.finals.SysConstant.HostUrl);
                if (!isServerUrl(url)) {
                    UHelper.showToast("二维码类别错误");
                    return;
                }
                // The id is cut from the original text, not from the rewritten url. With no '=',
                // lastIndexOf gives -1, so the whole text is parsed; because it contains
                // "ProductID", it cannot be a number and is rejected.
                String ProductID = text.substring(text.lastIndexOf("=") + 1, text.length());
                int productId;
                try {
                    productId = Integer.parseInt(ProductID);
                } catch (NumberFormatException e) {
                    UHelper.showToast("二维码类别错误");
                    return;
                }
                // This scanner is not finished, so Back from ChukuActivity returns to this screen.
                Intent intent = new Intent(this, ChukuActivity.class);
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
     * 设置动画
     */
    private void setAnimation2() {
        // Opening: ll_menu slides up from one of its own heights below its place (fromY 1.0 to 0)
        // in 300 ms and keeps the end position. ll_down_menu is shown before the slide, and the
        // arrow changes only when the slide ends.
        if (down) {
            down = false;
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            //动画持续时间为300毫秒
            translate.setDuration(300);
            //设置动画结束后停留在结束位置
            translate.setFillAfter(true);
            ll_menu.startAnimation(translate);
            ll_down_menu.setVisibility(View.VISIBLE);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iv_down.setImageResource(R.drawable.downarror);
                }
            });
        } else {
            // Closing: ll_menu slides from its place down by one own height (toY 1.0) in 500 ms.
            down = true;
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            //动画持续时间为500毫秒
            translate.setDuration(500);
            // Without fill-after, the view jumps back to its layout position when the animation
            // ends, which is also when onAnimationEnd hides ll_down_menu.
            translate.setFillAfter(false);
            ll_menu.startAnimation(translate);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_down_menu.setVisibility(View.GONE);
                    iv_down.setImageResource(R.drawable.uparror);
                }
            });
        }
    }

    private void setAnimation1() {
        // Expanding: ll_list1 slides down from one own height above its place (fromY -1.0) in 500
        // ms and stays there. ll_list becomes visible at once, while the arrow and label change
        // only at the end.
        if (up) {
            up = false;
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            //动画持续时间为500毫秒
            translate.setDuration(500);
            //设置动画结束后停留在结束位置
            translate.setFillAfter(true);
            ll_list1.startAnimation(translate);

            ll_list.setVisibility(View.VISIBLE);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iv_up.setImageResource(R.drawable.uparror);
                    tv_up.setText("点击收起");
                }
            });
        } else {
            // Collapsing runs the same slide in reverse, 0 to -1.0. ll_list is hidden and the
            // label is reset only after the view has slid out.
            up = true;
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
            //动画持续时间为500毫秒
            translate.setDuration(500);
            translate.setFillAfter(false);
            ll_list1.startAnimation(translate);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_list.setVisibility(View.GONE);
                    tv_up.setText("点击展开");
                    iv_up.setImageResource(R.drawable.downarror);
                }
            });
        }
    }

    /**
     * Accepts only http, the server's host and an explicit port of the address setting. Uri.getPort
     * returns -1 when no port is written, so an address without the port is rejected.
     */
    private static boolean isServerUrl(String url) {
        Uri uri = Uri.parse(url);
        // The scheme match ignores case, so "HTTP" passes, but the hosts are compared with
        // String.equals, which is case-sensitive.
        return "http".equalsIgnoreCase(uri.getScheme())
                && Uri.parse(com.selnevex.yunbu.base.finals.SysConstant.HostUrl).getHost().equals(uri.getHost())
                && uri.getPort() == Integer.parseInt(com.selnevex.yunbu.base.finals.SysConstant.PORT);
    }

    private void getPurchaseData(String url) {
        // The address is checked again here, so only addresses that pass isServerUrl are
        // requested, whichever caller supplied them.
        if (url != null && isServerUrl(url)) {
            System.out.println(url);
            BaseRequest request = new BaseRequest(CaptureCkActivity.this, url, null, new IFeedBack() {
                @Override
                public void feedBack(NetResult netResult) {
                    if (netResult != null) {
                        // Only status 0 is handled; any other status leaves the screen unchanged
                        // and shows no message.
                        if (netResult.getStatusCode() == 0) {
                            try {
                                // The expected shape is {"data":{"list":{...}}}. Because "list" is
                                // read as an object, an array there throws and lands in the catch
                                // below, as do other parse failures.
                                JSONObject obj = new JSONObject(netResult.getObject().toString());
                                if (obj.has("data")) {
                                    JSONObject object = obj.getJSONObject("data");
                                    if (object.has("list")){
                                        ChukuInfo info = JSON.parseObject(object.getJSONObject("list").toString(), ChukuInfo.class);
                                        // The fetched order number overwrites any number shown
                                        // from the local order.
                                        tv_ckd.setText(info.getPutInNo());
                                        proList = info.getYPutOutProductsInfoList();
                                        // An empty or missing product list keeps whatever adapter
                                        // lv already has, such as the ChuKuAdapter built from the
                                        // local order.
                                        if (proList != null && proList.size() > 0) {
                                            adapter2 = new ChuKuAdapter2(CaptureCkActivity.this, proList);
                                            lv.setAdapter(adapter2);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Only a null result is reported as a network problem.
                        UHelper.showToast("网络异常，请检查！");
                    }
                }
            });
            // The screen changes happen only inside feedBack above; nothing after this call uses
            // the response.
            request.doRequest();
        }
    }
}
