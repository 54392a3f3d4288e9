/*
 * Edits one text field of the user profile. The caller passes a title, the current value and the
 * server-side key through the intent. The screen fills the EditText with the current value and
 * shows the clear icon only while there is text. Save posts the user id plus the key and text to
 * /System/SubmitUserDataForMobile. On status 0 it hands the trimmed text back with result code
 * 1001 and closes. initData reads the values that initView stores from the intent.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
 * 我的信息
 */
public class MineInfoActivity extends NewBaseActivity{

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.edit_mine_info)
    EditText editMineInfo;
    @Bind(R.id.iv_clear_edit)
    ImageView ivClearEdit;

    private String title;
    /**
     * The current value from the "myInfo" extra; the caller must supply it, because initView and
     * initData call equals and length on it.
     */
    private String info;
    /**
     * The request key under which the edited text is sent, so the same screen can update whichever
     * profile field the caller names.
     */
    private String net;

    private UserProfileInfo userInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_info);
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("myInfo");
        net = getIntent().getStringExtra("net");
        userInfo = (UserProfileInfo) getIntent().getSerializableExtra("Info");

        // The initial icon state is set here because the TextWatcher is added only after setText,
        // so it never sees the prefilled value.
        if (info.equals("")){
            ivClearEdit.setVisibility(View.INVISIBLE);
        }else {
            ivClearEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        topBar.setTitle(title);
        // The left image is replaced by a cancel text.
        topBar.setLeftimageVisibility(View.GONE);
        topBar.setLefttextVisibility(View.VISIBLE);
        topBar.setLefttext("取消");
        topBar.setLefttextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText("保存");
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input such as "  " count as empty, so it shows a
                // toast and sends no request.
                if (editMineInfo.getText().toString().trim().equals("")){
                    UHelper.showToast(MineInfoActivity.this,"请输入修改的内容");
                }else {
                    // The dialog is dismissed in feedBack, whichever branch the response takes.
                    showLoadingDialog("修改中...");
                    httpRequest();
                }
            }
        });
        editMineInfo.setText(info);

        if (info.equals("")){

        }else {
            // Puts the cursor after the prefilled text; for example, "abc" gives selection 3.
            editMineInfo.setSelection(info.length());
        }
        editMineInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including a clear from ivClearEdit, so the icon hides as
                // soon as the field is empty.
                if (s.toString().equals("")){
                    ivClearEdit.setVisibility(View.INVISIBLE);
                }else {
                    ivClearEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_clear_edit)
    public void ivClearEdit() {
        // Clearing the Editable in place fires the TextWatcher, which then hides the icon.
        editMineInfo.getText().clear();
    }

    /**
     * 请求服务器，保存更改的用户信息
     */
    public void httpRequest(){
        Map<String,Object> map = new HashMap<>();
        map.put("UserID", SessionManager.getInstance().getUser().getUserId());
        // The key comes from the "net" extra and the untrimmed text is sent, so the map holds two
        // entries: UserID and that key.
        map.put(net,editMineInfo.getText().toString());
        BaseRequest baseRequest = new BaseRequest(MineInfoActivity.this, "/System/SubmitUserDataForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult object) {
                dismissLoadingDialog();
                // A null result is reported as a network problem; a non-zero status is reported as
                // a failed save.
                if (object!=null){
                    if (object.getStatusCode()==0){

                        UHelper.showToast("修改成功");
                        Intent intent = new Intent(MineInfoActivity.this, UserInfoActivity.class);
                        intent.putExtra("Info",editMineInfo.getText().toString().trim());
                        // The intent only carries the "Info" extra back to the caller. Result code
                        // 1001 lets the caller tell this result apart from the sex screen's 1002.
                        setResult(1001,intent);
                        finish();
                    }else {
                        UHelper.showToast("修改失败");
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        baseRequest.doRequest();
    }

}
