/*
 * Shows the details of one product from a put-in stock record before it is shipped out. initView
 * reads a request path and a product id from the launching Intent, and initData fetches that path.
 * The callback then picks the matching product out of the returned list and fills the labels and
 * input hints. The url, ProductID and info fields carry state from the Intent into the network
 * callback, so initView has to run before initData.
 */
package com.selnevex.yunbu.ui.erweima;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.Inventor.InventDetail;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.model.Inventor.Strorage;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.List;

public class ChukuActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;

    @Bind(R.id.tv_pro)
    TextView tv_pro;
    @Bind(R.id.tv_js)
    TextView tv_js;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.et_js)
    EditText et_js;
    @Bind(R.id.et_num)
    EditText et_num;

    private String url;
    private int ProductID;
    /**
     * Starts as an empty ProductInfo, so the labels are still filled when no entry in the response
     * matches ProductID.
     */
    private ProductInfo info = new ProductInfo();
    private List<ProductInfo> resultList;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chuku);
        url = getIntent().getStringExtra("url");
        // Defaults to 0 when the extra is absent, which then matches only an entry whose product
        // id is 0.
        ProductID = getIntent().getIntExtra("ProductID", 0);
        topBar.setTitle("出库");
        topBar.setLefttextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getPurchaseData(url);
    }

    private void getPurchaseData(String url) {
        // With no url extra no request is sent, and the labels keep their layout text.
        if (url != null) {
            System.out.println(url);
            showLoadingDialog("加载中...");
            BaseRequest request = new BaseRequest(this, url, null, new IFeedBack() {

                @Override
                public void feedBack(NetResult netResult) {
                    dismissLoadingDialog();
                    if (netResult != null) {
                        // Only status code 0 fills the screen; any other code, or a null
                        // InventDetail, leaves the views unchanged and shows no toast.
                        if (netResult.getStatusCode() == 0) {
                            String inventoryData = netResult.getObject().toString();
                            InventDetail inventDetail = InventDetail.getData(inventoryData);
                            if (inventDetail != null) {

                                if (inventDetail.getyPutInProductsInfoList() != null) {
                                    resultList = inventDetail.getyPutInProductsInfoList();
                                    // The whole list is scanned without breaking, so the last
                                    // match wins: for ids 5, 7, 5 and ProductID 5, info ends up as
                                    // the third entry.
                                    for (int i = 0; i < resultList.size(); i++) {
                                        if (ProductID == resultList.get(i).getProductID()) {
                                            info = resultList.get(i);
                                        }
                                    }
                                }
                                tv_pro.setText(info.getProductNo() + "  " + info.getProductName() + "  " + info.getColor());
                                tv_js.setText(info.getNumberPackages() + info.getUnit());
                                // A quantity of 120 is shown as "120m"; the metre suffix is fixed
                                // here.
                                tv_num.setText(info.getQuantity() + "m");

                                Strorage strorage = inventDetail.getStorageModel();
                                // Position, date and both input hints depend on the storage block;
                                // without it, those views stay unchanged even though the product
                                // labels above were set.
                                if (strorage != null) {
                                    tv_area.setText(strorage.getPositionAndArea());
                                    tv_time.setText(strorage.getPutInDate());
                                    et_js.setHint("待发件数" + info.getNumberPackages());
                                    et_num.setHint("待发数量" + info.getQuantity() + "m");
                                }

                            }
                        }
                    } else {
                        UHelper.showToast("网络异常，请检查！");
                    }
                }
            });
            request.doRequest();

        }
    }

    @OnClick(R.id.tv_sure)
    void OnSure(){
        OnSureHttp();
    }

    private void OnSureHttp(){


        UHelper.showToast("正在研发...");
    }
}
