/*
 * Shows one announcement and offers delete, pin toggle and edit through a dialog opened from the
 * top bar. The list screen passes NoticeID, author name, avatar path and time as intent extras.
 * initData shows those values and requests the notice's content and pinned flag by id. The reply
 * fills mContent, isTop and topString, which the dialog callbacks later read. When a delete or pin
 * request succeeds, it broadcasts upDataList so the list screen reloads, then closes this screen.
 */
package com.selnevex.yunbu.ui.gonggao;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.PublicAnnounceActivity;
import com.selnevex.yunbu.utils.JsonHelper;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.AnnounceDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnnounceDetailActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.edit_detail)
    EditText editDetail;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_time)
    TextView timeTv;
    @Bind(R.id.iv_head)
    ImageView headIv;

    /**
     * Created in initView so that initEvent can attach its callbacks before a top-bar click can
     * show it.
     */
    private AnnounceDialog dialog;
    private int NoticeID;

    private String imgUrl;
    private String userName;
    private String time;
    private String topString;
    private int isTop;
    private String mContent;

    @Override
    public void initView() {
        setContentView(R.layout.activity_announce_detail);
        dialog = new AnnounceDialog(this);
        // -1 is used when the extra is absent, and that value is then sent as the id in every
        // request.
        NoticeID = getIntent().getIntExtra("NoticeID", -1);
        userName = getIntent().getStringExtra("userName");
        imgUrl = getIntent().getStringExtra("imgUrl");
        time = getIntent().getStringExtra("time");
    }

    @Override
    public void initData() {
        topBar.setTitle("公告详情");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightImage(R.drawable.announce);
        topBar.setRightImageVisibility(View.VISIBLE);

        nameTv.setText(userName);
        timeTv.setText(time);

        // The avatar path received from the list is appended to the host URL to form the address
        // loaded into headIv.
        ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + imgUrl, headIv, DisplayImageOptionsUtils.buildDefaultOptions());
        getDetailData();

        initEvent();
    }

    private void getDetailData() {
        Map<String, Object> map = new HashMap<>();
        map.put("NoticeId", NoticeID);
        showLoadingDialog("获取数据...");
        BaseRequest request = new BaseRequest(this, "/System/GetSystemNoticeById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            // The notice fields sit under the data key of the response; Content
                            // and IsTop are read through JsonHelper.
                            JSONObject obj = new JSONObject(netResult.getObject().toString()).getJSONObject("data");
                            mContent = JsonHelper.getStringJson(obj, "Content");
                            editDetail.setText(mContent);
                            isTop = JsonHelper.getIntJson(obj, "IsTop");
                            // topString is the label for the pin entry in the dialog: a pinned
                            // notice (IsTop 1) offers to unpin, and any other value offers to pin.
                            if (isTop == 1) {
                                topString = "取消置顶";
                            } else {
                                topString = "置顶";
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    private void initEvent() {
        topBar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is pushed into the dialog each time it opens, so it matches isTop from
                // the latest reply.
                dialog.setTop(topString);
                dialog.show();
            }
        });
        dialog.setDeleteCallBack(new AnnounceDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                deleteHttp();
                dialog.dismiss();
            }
        });
        dialog.setTopCallBack(new AnnounceDialog.TopCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // Requests the opposite state: with isTop 1 the call is topHttp(0), with isTop 0
                // it is topHttp(1); any other value is treated like 1.
                if (isTop == 0) {
                    topHttp(1);
                } else {
                    topHttp(0);
                }
                dialog.dismiss();
            }
        });
        dialog.setEditCallBack(new AnnounceDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                UHelper.showToast("编辑");
                Intent intent = new Intent(AnnounceDetailActivity.this, PublicAnnounceActivity.class);
                // The edit screen receives the current text, id and pin flag; this screen then
                // finishes, so returning from the editor lands on the list rather than on stale
                // content.
                intent.putExtra("content",mContent);
                intent.putExtra("NoticeID",NoticeID);
                intent.putExtra("isTop",isTop);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }

    private void deleteHttp() {
        showLoadingDialog("删除中...");
        Map<String, Object> map = new HashMap<>();
        map.put("NoticeID", NoticeID);
        BaseRequest request = new BaseRequest(this, "/System/DelSystemNoticeById", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("删除成功");
                        // The broadcast carries only the action; the list screen's receiver
                        // responds by requesting the whole list again.
                        Intent intent = new Intent();
                        intent.setAction("upDataList");
                        LocalBroadcastManager.getInstance(AnnounceDetailActivity.this).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * The parameter isTop shadows the field, so inside the callback it is the requested new state,
     * not the state loaded from the server.
     */
    private void topHttp(final int isTop){
        showLoadingDialog("删除中...");
        Map<String, Object> map = new HashMap<>();
        map.put("NoticeID", NoticeID);
        map.put("isTop", isTop);
        BaseRequest request = new BaseRequest(this, "/System/UpdateNoticeTop", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        // Example: requesting 0 shows the unpin toast, and requesting 1 shows the
                        // pin-success toast.
                        if (isTop == 0){
                            UHelper.showToast("取消置顶");
                        }else {
                            UHelper.showToast("置顶成功");
                        }
                        Intent intent = new Intent();
                        intent.setAction("upDataList");
                        LocalBroadcastManager.getInstance(AnnounceDetailActivity.this).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    // A null result is reported as a network error; a non-zero status leaves the
                    // screen open with no message.
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

}
