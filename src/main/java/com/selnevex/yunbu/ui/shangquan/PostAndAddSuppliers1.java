/*
 * Screen for publishing a buy request with suppliers. The add row appends blank supplier entries
 * for editing, and a supplier list returned from another screen replaces the shown list. The top
 * bar's publish text starts the upload: ImageAsyncTask turns local image paths from the launching
 * intent into files. The resulting files are then posted together with a JSON SendInfo built from
 * intent extras and the returned suppliers. On success a local refreshbuy broadcast is sent and
 * the screen closes.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.PostAndAddAdapter1;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.shangquan.SendInfo;
import com.selnevex.yunbu.model.shangquan.SupplierInfoListModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.ImageAsyncTask;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostAndAddSuppliers1 extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBarView;
    @Bind(R.id.lll_add_params)
    LinearLayout lll_add_params;
    @Bind(R.id.lv_params)
    CustomListView lv_params;
    PostAndAddAdapter1 adapter;
    private Intent intent;
    private String Sendinfo;
    /**
     * Cleared before each publish. yasuopic receives it, but the files argument of the task's
     * callback is what gets uploaded.
     */
    private ArrayList<File> files = new ArrayList<File>();
    private List<String> urls = new ArrayList<String>();
    /**
     * Entries added through the add row, shown in edit mode.
     */
    private ArrayList<SupplierInfoListModle> list = new ArrayList<>();
    /**
     * Suppliers returned by the picking screen; their names go into SendInfo.
     */
    private ArrayList<SupplierInfoListModle> list1 = new ArrayList<>();
    List<SendInfo.AttributeModel> attributeModels = new ArrayList<>();
    List<SendInfo.PicModel> picModels = new ArrayList<>();

    BroadcastReceiver receiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_and_add);
        ButterKnife.bind(this);
        topBarView.setTitle("发布信息");
        // 0 is the value of View.VISIBLE, so the publish text shows.
        topBarView.setRightTextVisibility(0);
        topBarView.setRightText("发布");
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiJiao();
            }
        });
        topBarView.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void init() {


    }

    @OnClick(R.id.lll_add_params)
    void addSuppliers() {
        // Each tap appends one empty entry. The adapter is created on the first tap and given the
        // grown list afterwards.
        SupplierInfoListModle modle = new SupplierInfoListModle();
        list.add(modle);
        if (adapter == null) {
            adapter = new PostAndAddAdapter1(this, list, "edit");
            lv_params.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }

    }

    public void tiJiao() {

        addSample();

    }


    private void addSample() {
        files.clear();
        List<String> strings = getIntent().getStringArrayListExtra("urls");
        if (strings != null) {
            ArrayList<String> loclaurls = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String uri = strings.get(i);

                if (!uri.contains("http://")) {
                    String u = Uri.parse(uri).getPath();
                    loclaurls.add(u);
                }
            }
            showLoadingDialog("正在添加...");
            yasuopic(files, loclaurls);

        }
    }


    /**
     * 上传多张图片
     */
    public void yasuopic(ArrayList<File> files, ArrayList<String> parurls) {
        ImageAsyncTask task = new ImageAsyncTask(parurls);
        task.setDoback(new ImageAsyncTask.Doback() {
            @Override
            public void success(ArrayList<File> files) {
                SendInfo sendinfo = new SendInfo();

                String supplierStr = "";
                List<Integer> delPicSrcArr = new ArrayList<Integer>();

                // Joins supplier names with commas and strips the last comma: A and B give A,B,
                // and then A,B. With no suppliers the string stays empty.
                for (int i = 0; i < list1.size(); i++) {

                    supplierStr = supplierStr + list1.get(i).getSupplierName() + ",";
                }
                if (!supplierStr.equals("")) {
                    supplierStr = supplierStr.substring(0, supplierStr.length() - 1);
                }
                sendinfo.setSupplierNames(supplierStr);
                // Quantity falls back to 0 when buy_num is missing; unit, description and category
                // path come from the launching intent.
                sendinfo.setTaBuyID(0);
                sendinfo.setBuyQuanity(getIntent().getDoubleExtra("buy_num", 0));
                sendinfo.setBuyUnits(getIntent().getStringExtra("unit"));
                sendinfo.setDescription(getIntent().getStringExtra("desc"));
                sendinfo.setCategoryPath(getIntent().getStringExtra("Keywords"));
                // The picture and attribute lists are sent as the fields hold them; the delete
                // list is always empty.
                sendinfo.setPicSrcArr(picModels);
                sendinfo.setAttributesArr(attributeModels);
                sendinfo.setDelPicSrcArr(delPicSrcArr);
                // Suppliers are flagged for email exactly when at least one name was joined.
                if (supplierStr.equals("")) {
                    sendinfo.setEmailSupplier(false);
                } else {
                    sendinfo.setEmailSupplier(true);
                }


                Sendinfo = JSON.toJSONString(sendinfo);

                Map<String, Object> map = new HashMap<>();


                map.put("SendInfo", Sendinfo);

                // Each file is posted under an indexed key: File[0], File[1], and so on.
                for (int i = 0; i < files.size(); i++) {
                    map.put("File[" + i + "]", files.get(i));
                }

                BaseRequest request = new BaseRequest(PostAndAddSuppliers1.this, "/BusinessCircle/SubmitAsktobuyForMobile", map, new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult != null) {
                            // On status 0, receivers listening for refreshbuy through
                            // LocalBroadcastManager are notified before this screen closes. Other
                            // non-null codes only dismiss the dialog.
                            if (netResult.getStatusCode() == 0) {
                                UHelper.showToast("发布成功");
                                Intent intent = new Intent();
                                intent.setAction("refreshbuy");
                                LocalBroadcastManager.getInstance(PostAndAddSuppliers1.this).sendBroadcast(intent);
                                finish();
                            }
                        } else {
                            UHelper.showToast("网络异常，请检查链接");
                        }


                    }
                });
                request.doRequest();

            }
        });
        // Runs asynchronously; the request is built only once the task reports success.
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1110 is handled. The list view gets a new adapter over the returned
        // suppliers in non-edit mode, and the adapter field is left unchanged.
        if (resultCode == 1110) {

            list1 = (ArrayList<SupplierInfoListModle>) data.getSerializableExtra("supplierlist");
            PostAndAddAdapter1 adaapter = new PostAndAddAdapter1(this, list1, "");
            lv_params.setAdapter(adaapter);
        }
    }


    public class PostReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }


}
