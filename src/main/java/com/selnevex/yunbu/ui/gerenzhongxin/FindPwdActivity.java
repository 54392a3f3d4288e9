/*
 * Changes the logged-in user's password. Tapping submit runs setSubmit, which checks the three
 * fields in a fixed order and shows only the first failing message. Only when every check passes
 * does setSubmitHttp post the user id with the old and new passwords, closing the screen on a zero
 * status code.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 *修改密码
 */
public class FindPwdActivity extends NewBaseActivity{

    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.edit_current_pwd)
    EditText editCurrentPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_rep_pwd)
    EditText editRepPwd;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * The whole string must be 6 to 20 ASCII letters or digits: "abc123" matches, but "abc12"
     * (five characters) and "abc 123" (contains a space) do not.
     */
    private String rules = "^[a-zA-Z0-9]{6,20}$" ;
    @Override
    public void initView() {
        setContentView(R.layout.activity_find_pwd);
    }

    @Override
    public void initData() {
        topBar.setTitle("修改密码");
        topBar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindPwdActivity.this.finish();
            }
        });

    }

    @OnClick(R.id.submit)
    public void setSubmit() {
        // All three fields are trimmed before any check, so spaces at either end are neither
        // validated nor sent.
        String pwd =editCurrentPwd.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String repPwd = editRepPwd.getText().toString().trim();
        // The old password is only checked for being empty. The new one must be non-empty, then
        // match rules, then equal the repeat field, so an invalid new password gets the rules
        // message even when the repeat differs.
        if (pwd.equals("")){
            showShorToast("原密码不能为空");
        }else if (newPwd.equals("")){
            showShorToast("新密码不能为空");
        }else if (!newPwd.matches(rules)){
            showShorToast("请输入6-20位数字或字母");
        }else if (!newPwd.equals(repPwd)){
            showShorToast("两次输入不匹配");
        }else {
            setSubmitHttp(pwd,newPwd);
        }
    }
    private void setSubmitHttp(String pwd,String newPwd){
        showLoadingDialog("修改中...");
        Map<String,Object> map = new HashMap<String, Object>();
        // The session must hold a user here, because its id is read directly.
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("oldPassword",pwd);
        map.put("newPassword",newPwd);
        BaseRequest request = new BaseRequest(this, "/System/UpdateUserPassWord", map, new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                // The dialog closes before any branch; a non-zero status code keeps the screen
                // open and shows no message.
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("修改成功");
                        FindPwdActivity.this.finish();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });

        request.doRequest();
    }


}
