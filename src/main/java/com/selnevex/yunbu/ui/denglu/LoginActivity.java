/*
 * Login screen that checks a username and password were typed, sends a login request, then fetches
 * the current user's profile and saves it before opening the main screen. The two requests are
 * chained. httpLogin's callback copies token, actionStr, userid and username into fields.
 * getUserInfo reads userid for its request and writes the other three onto the fetched user, so it
 * must run only after those fields are set. Other taps open the intro, password recovery or
 * registration screens.
 */
package com.selnevex.yunbu.ui.denglu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AccountUserLoginRequest;
import com.selnevex.yunbu.network.request.GetCurrentUserInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.register.KnoweYunBuActivity;
import com.selnevex.yunbu.ui.register.UserRegisterPage1Activity;
import com.selnevex.yunbu.ui.wjmm.FindPwdActivty;
import com.selnevex.yunbu.utils.DateTool;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.register.dialog.DialogBean;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.login_password)
    EditText login_password;
    @Bind(R.id.login_username)
    EditText login_username;

    @Bind(R.id.tv_knowe)
    TextView tv_knowe;
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    String accountname;
    DialogBean bean = new DialogBean();
    /**
     * Created in init during onCreate and reused by getUserInfo to start MainActivity.
     */
    private Intent intent;

    private String token;
    private String actionStr;
    private int userid;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogin_activity);
        ButterKnife.bind(this);
        init();
        // Pre-fills the username box with the value ClientApp returns from getUser_2 when it is
        // non-empty; the password is never filled.
        if (!ClientApp.getInstance().getUser_2().equals("")) {
            login_username.setText(ClientApp.getInstance().getUser_2());
        }
    }

    private void init() {
        intent = new Intent();
    }


    @OnClick(R.id.tv_clear)
    public void claer() {
        login_username.setText("");
    }

    @OnClick(R.id.tv_knowe)
    public void setTv_knowe() {
        startActivity(new Intent(this, KnoweYunBuActivity.class));
        // finish closes the login screen, so backing out of KnoweYunBuActivity does not return
        // here.
        finish();
    }


    @OnClick(R.id.login)
    public void OnClick(View view) {
        // Only the login id is handled; any other id passes through with no action.
        switch (view.getId()) {
            case R.id.login:
                isEmpty();
                break;
        }
    }

    @OnClick(R.id.tv_forget)
    void forgetPwd() {
        startActivity(new Intent(this,FindPwdActivty.class));
    }

    private void isEmpty() {
        // TextUtils.isEmpty is true only for length zero, so a username of spaces passes. The
        // username is checked first, so an empty password is reported only once a username exists.
        if (TextUtils.isEmpty(login_username.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.prompt_plsase_input_login_username), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(login_password.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.prompt_plsase_input_login_password), Toast.LENGTH_SHORT).show();
        } else {
            httpLogin();
        }
    }

    private void httpLogin() {
        showLoadingDialog(getString(R.string.logining));
        AccountUserLoginRequest request = new AccountUserLoginRequest(login_username.getText().toString(),
                login_password.getText().toString(), new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    // The typed username is stored in ClientApp as soon as the login succeeds,
                    // before the profile request, so it is kept even if getUserInfo later fails.
                    ClientApp.getInstance().setUser(login_username.getText().toString());
                    LoginModel loginModel = (LoginModel) netResult.getObject();
                    // A null model ends the flow silently: the dialog is already dismissed and no
                    // message is shown.
                    if (loginModel != null) {
                        token = loginModel.getData().getToken();
                        actionStr = loginModel.getData().getActionStr();
                        userid = loginModel.getData().getUserId();
                        username = loginModel.getData().getUsername();
                        getUserInfo();
                    }
                } else {
                    UHelper.showToast(netResult.getErrorMessage());
                }
            }
        });
        request.doRequest();
    }

    /**
     * Shows its own loading dialog; the first one was dismissed at the top of the login callback.
     */
    public void getUserInfo() {
        showLoadingDialog(getString(R.string.getuserinfoing));
        GetCurrentUserInfo userInfo = new GetCurrentUserInfo(userid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    LoginModel loginModel = (LoginModel) netResult.getObject();
                    if (loginModel != null) {
                        UserModel user = loginModel.getData();
                        // Token, actionStr and username from the login response overwrite the
                        // profile's values before the user is saved to ClientApp.
                        user.setToken(token);
                        user.setActionStr(actionStr);
                        user.setUsername(username);
                        ((ClientApp) getApplication()).saveLoginUser(user);
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Stores the value DateTool.getCode returns for this context in ClientApp
                        // on each successful login.
                        ClientApp.getInstance().setVersionCode(DateTool.getCode(LoginActivity.this));
                        finish();
                    }
                } else {
                    // A profile failure shows a fixed message rather than the server's error text,
                    // unlike the login failure branch.
                    UHelper.showToast(LoginActivity.this, getString(R.string.fail_getuserinfo));
                }
            }
        });
        userInfo.doRequest();
    }


    @OnClick(R.id.tv_test)
    void onTest() {
        startActivity(new Intent(this, UserRegisterPage1Activity.class));
    }

}
