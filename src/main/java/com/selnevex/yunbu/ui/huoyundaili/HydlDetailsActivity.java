/*
 * Shows one freight forwarder, fetched by the id passed as the "HyID" extra, and offers edit and
 * delete through a menu dialog opened from the top bar. Edit launches AddHydlActivity in edit mode
 * with the loaded record, and a 1026 result triggers a fresh fetch. A successful delete returns
 * result code 1025 with an intent and closes, which makes the list screen reload. The loaded
 * record is kept in mode.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.hydl.HydlDetailInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.IosDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 货运代理详情页
 */

public class HydlDetailsActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_gs)
    TextView tv_gs;
    @Bind(R.id.tv_first_name)
    TextView tv_first_name;
    private IosDialog dialog;
    /**
     * Set to -1 when the extra is missing, and sent as-is as ForwarderID to both the fetch and the
     * delete.
     */
    private int HyID;
    /**
     * Set by each successful fetch and handed to the edit screen as its info extra; null until the
     * first fetch parses data.
     */
    private HydlDetailInfo mode;
    @Override
    public void initView() {
        setContentView(R.layout.activity_hydl_detail);
        HyID=getIntent().getIntExtra("HyID", -1);
    }
    @Override
    public void initData() {
        // init builds the dialog and top bar before the fetch, so the menu and back button work
        // while data loads.
        init();
        getHttp();
    }

    private void init() {
        dialog = new IosDialog(this);
        dialog.setDeleteCallBack(new IosDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // This only starts the delete request. The dialog closes at once without waiting
                // for the response.
                delete();
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new IosDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                Intent intent=new Intent(HydlDetailsActivity.this,AddHydlActivity.class);
                intent.putExtra("title", "edit");
                intent.putExtra("info", mode);
                // 1026 is the request code here, while onActivityResult checks the result code.
                // AddHydlActivity also sets its result code to 1026 after a successful edit.
                startActivityForResult(intent, 1026);
                dialog.dismiss();
            }
        });
        topbar.setTitle("货运代理详情");
        topbar.setRightImage(R.drawable.more);
        topbar.setRightImageVisibility(View.VISIBLE);
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void getHttp() {
        // Each fetch shows the loading dialog, and the callback dismisses it first, whatever the
        // outcome.
        showLoadingDialog(getString(R.string.loading));
        Map<String,Object> map=new HashMap<>();
        map.put("ForwarderID", HyID);
        // The account id comes from the logged-in user held by SessionManager.
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        BaseRequest request=new BaseRequest(this, "/System/GetFreightForwarderById",map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if ((netResult.getStatusCode()) == 0) {
                        try {
                            // org.json pulls the data object out of the payload, and fastjson then
                            // maps that object onto HydlDetailInfo. A payload without data leaves
                            // the screen unchanged.
                            JSONObject object=new JSONObject(netResult.getObject().toString());
                            if(object.has("data"))
                            {
                                mode= JSON.parseObject(object.getJSONObject("data").toString(), HydlDetailInfo.class);
                                if(mode!=null) {
                                tv1.setText(mode.getLinker());
                                tv2.setText(mode.getTel());
                                tv_gs.setText(mode.getCompanyName());
                                String img = mode.getUserHeadImg();
                                String name = mode.getUserName();
                                // With an empty image string, the first character of the user name
                                // stands in for the avatar. An empty name leaves the
                                // initial-letter view as it was.
                                if(img.equals(""))
                                {
                                    if(name.length()>0)
                                    {
                                        tv_first_name.setVisibility(View.VISIBLE);
                                        tv_first_name.setText(name.substring(0, 1));
                                    }
                                }
                                else
                                {
                                    iv_user.setVisibility(View.VISIBLE);
                                    tv_first_name.setVisibility(View.GONE);
                                    ImageUtils.loadImg(img, iv_user, HydlDetailsActivity.this);
                                }
                                tv_name.setText(name);
                                }
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }
    private void delete() {
        showLoadingDialog(getString(R.string.deleteing));
        Map<String,Object> map=new HashMap<>();
        map.put("ForwarderID", HyID);
        BaseRequest request = new BaseRequest(this, "/System/DelFreightForwarderById",map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if ((netResult.getStatusCode()) == 0) {
                        UHelper.showToast("删除成功");
                        Intent intent=new Intent(HydlDetailsActivity.this,HYDLActivity.class);
                        // Result 1025 comes with a non-null intent. HYDLActivity started this
                        // screen with request code 1024, so the non-null data makes it fetch the
                        // list again.
                        setResult(1025, intent);
                        finish();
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
        if (data != null) {
            // Only a successful edit, which returns result 1026 from AddHydlActivity, reloads the
            // record. A cancelled edit returns no data and is skipped.
            if(resultCode==1026)
               getHttp();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
