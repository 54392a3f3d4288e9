/*
 * Creates or edits an announcement. Without a "content" extra the screen publishes a new notice;
 * with one it prefills the text and edits the notice given by "NoticeID" and "isTop". Empty text
 * is rejected before any request. Both paths send a PublicNoticeRequest, and on status 0 they
 * broadcast a local "upDataList" action and close.
 */
package com.selnevex.yunbu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.PublicNoticeRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

public class PublicAnnounceActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.edit_public)
    EditText editPublic;
    private  int NoticeID;
    private String content;
    private int isTop;
    /**
     * Holds the same label shown as the right button text; the click handler compares it to choose
     * between publishing and editing.
     */
    private String method="发布";

    @Override
    public void initView() {
        setContentView(R.layout.activity_public_announce);
        isTop = getIntent().getIntExtra("isTop", 0);
        // The defaults -1 and 0 apply when the extras are absent; both values are used only on the
        // edit path.
        NoticeID = getIntent().getIntExtra("NoticeID", -1);
        content = getIntent().getStringExtra("content");
        topBar.setTitle("发布公告");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        topBar.setRightTextVisibility(View.VISIBLE);
        // Only a missing extra selects publishing; an empty "content" string still opens in edit
        // mode.
        if (null==content){
            method="发布";
            topBar.setRightText("发布");
        }else{
            editPublic.setText(content);
            method="修改";
            topBar.setRightText("修改");
        }
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty text is rejected; whitespace-only text is sent.
                if (editPublic.getText().toString().equals("")){
                    UHelper.showToast(PublicAnnounceActivity.this,"内容不能为空");
                }else {
                    if (method.equals("发布")){
                        updataHttp();
                    }else{
                        editHttp();
                    }

                }
            }
        });

    }

    @Override
    public void initData() {

    }

    private void updataHttp() {

        String content = editPublic.getText().toString();
        showLoadingDialog("提交中...");
        // A new notice always sends id 0 and isTop 0, not the intent's values.
        PublicNoticeRequest publicNoticeRequest = new PublicNoticeRequest(0, content, 0, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A non-zero status dismisses the dialog with no message and keeps the screen
                // open; only a null result shows the network toast.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("发布成功");
                        Intent intent = new Intent();
                        intent.setAction("upDataList");
                        LocalBroadcastManager.getInstance(PublicAnnounceActivity.this).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        publicNoticeRequest.doRequest();
    }



    private void editHttp() {

        String content = editPublic.getText().toString();
        showLoadingDialog("修改中...");
        // Sends the intent's NoticeID and isTop, so an edit keeps the notice's pinned state.
        PublicNoticeRequest publicNoticeRequest = new PublicNoticeRequest(NoticeID, content, isTop, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("修改成功");
                        Intent intent = new Intent();
                        intent.setAction("upDataList");
                        LocalBroadcastManager.getInstance(PublicAnnounceActivity.this).sendBroadcast(intent);
                        finish();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        publicNoticeRequest.doRequest();
    }


}
