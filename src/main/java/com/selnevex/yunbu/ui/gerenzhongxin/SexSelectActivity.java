/*
 * Lets the user choose male or female and save the choice. Tapping a row shows that row's check
 * icon, hides the other and records the choice in selectSex. Save posts the user id and Sex as 1
 * for "男" or 0 otherwise to /System/SubmitUserDataForMobile. On status 0 it returns selectSex with
 * result code 1002 and closes.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.UserProfileInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改性别
 */
public class SexSelectActivity extends NewBaseActivity{

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.iv_male)
    ImageView ivMale;
    @Bind(R.id.iv_female)
    ImageView ivFemale;

    /**
     * This is the value sent on save. initData, linMale and linFemale set it.
     */
    private String selectSex = "男";
    /**
     * The current sex from the "myInfo" extra; it must not be null, because initData calls equals
     * on it.
     */
    private String getSex;
    private String net;

    private UserProfileInfo userInfo;

    @OnClick(R.id.lin_male)
    void linMale(){
        ivMale.setVisibility(View.VISIBLE);
        ivFemale.setVisibility(View.INVISIBLE);
        selectSex = "男";
    }

    @OnClick(R.id.lin_female)
    void linFemale(){
        ivMale.setVisibility(View.INVISIBLE);
        ivFemale.setVisibility(View.VISIBLE);
        selectSex = "女";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sex_select);
        getSex = getIntent().getStringExtra("myInfo");
        userInfo = (UserProfileInfo) getIntent().getSerializableExtra("Info");
    }

    @Override
    public void initData() {
        topBar.setTitle("性别");
        // Any value other than "女", including an empty string, shows the male icon and keeps the
        // default "男".
        if (getSex.equals("女")){
            ivFemale.setVisibility(View.VISIBLE);
            selectSex = "女";
        }else {
            ivMale.setVisibility(View.VISIBLE);
        }
        // Closes the screen without saving, so selectSex is discarded.
        topBar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightText("保存");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No loading dialog is shown here because httpRequest shows it itself.
                httpRequest();
            }
        });
    }

    /**
     * 保存性别请求
     */
    public void httpRequest(){
        Map<String,Object> map = new HashMap<>();
        map.put("UserID", SessionManager.getInstance().getUser().getUserId());
        // The text choice becomes a number for the server; for example, "女" gives 0 and "男" gives
        // 1.
        map.put("Sex",selectSex.equals("男")?1:0);
        showLoadingDialog("修改中...");
        BaseRequest baseRequest = new BaseRequest(SexSelectActivity.this, "/System/SubmitUserDataForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult object) {
                dismissLoadingDialog();
                if (object!=null){
                    // A non-zero status dismisses the dialog and leaves the screen open with no
                    // message.
                    if (object.getStatusCode()==0){
                        UHelper.showToast("修改成功");
                        Intent intent = new Intent(SexSelectActivity.this, UserInfoActivity.class);
                        intent.putExtra("Info",selectSex);
                        // Code 1002 marks a sex change for the caller; the extra carries the
                        // Chinese text, not the number that was sent.
                        setResult(1002,intent);
                        finish();
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        baseRequest.doRequest();
    }


}
