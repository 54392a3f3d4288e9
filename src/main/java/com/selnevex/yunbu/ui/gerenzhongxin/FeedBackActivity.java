/*
 * Collects free-text feedback and posts it to the server. Tapping the top bar's right text
 * submits: an empty field shows a toast, and anything else goes to feedback. feedback sends the
 * trimmed text under the key Content, and on a zero status code it shows a success toast and
 * closes the screen.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topBar;
    public static boolean isgethttp = false;
    @Bind(R.id.edit_feed)
    EditText editFeed;
    @Override
    public void initView() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void initData() {
        topBar.setTitle("意见反馈");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("提交");
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the untrimmed text, so a field of only spaces passes it
                // and is sent as an empty string after the trim in feedback.
                if (editFeed.getText().toString().equals("")) {
                    UHelper.showToast(FeedBackActivity.this, "内容不能为空");
                }else {
                    feedback();
                }
            }
        });


        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });



    }
    private void feedback(){
        Map<String, Object> map = new HashMap<>();
        String content = editFeed.getText().toString().trim();
        map.put("Content",content);
        showLoadingDialog("提交中...");
        BaseRequest request = new BaseRequest(this,"/Register/OnlineQuestion",map, new IFeedBack(){
            @Override
            public void feedBack(NetResult netResult) {
                // The dialog closes first, so it is dismissed on every outcome; a non-zero status
                // code shows nothing and keeps the screen open.
                dismissLoadingDialog();
                if(netResult!=null){

                    if(netResult.getStatusCode()==0){
                        UHelper.showToast("提交成功");
                        Intent intent = new Intent(FeedBackActivity.this,UserInfoActivity.class);
                        FeedBackActivity.this.finish();
                    }

                }else{
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        // Only this call sends the request; the loading dialog shown above stays until feedBack
        // runs.
        request.doRequest();
    }

}
