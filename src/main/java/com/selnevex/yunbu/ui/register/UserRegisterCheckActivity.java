/*
 * Screen for a registration join request that waits for approval, filled from the realname and
 * AccountName intent extras. The reason line's wording depends on the phone-or-email choice held
 * statically by PageOneInputFrag. Tapping the action text asks for confirmation and then posts a
 * withdrawal to /Register/WithdrawalJoin. On status code 0 it moves to registration page 2 and
 * finishes. Tapping back asks for confirmation, clears the logged-in user, starts LoginActivity
 * and kills the tracked activities. initView must run before initData, because initData reads the
 * views and extras that initView sets.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.register.frag.PageOneInputFrag;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.dialog.TishiDialog;
import com.selnevex.yunbu.views.register.dialog.WaitCheckDialog;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterCheckActivity extends NewBaseActivity {
    /**
     * Used by tv_back only; tv_create_add declares its own local dialog of a different type.
     */
    private TishiDialog dialog;
    @Bind(R.id.tv_username_hello)
    TextView tv_username_hello;
    @Bind(R.id.tv_back)
    TextView tv_back;
    @Bind(R.id.iv_register_deny_application)
    ImageView iv_register_deny_application;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.tv_reason_agin)
    TextView tv_reason_agin;
    @Bind(R.id.tv_create_add)
    TextView tv_create_add;
    /**
     * Read from intent extras in initView; a missing extra is null, and string concatenation
     * prints it as "null" in the texts.
     */
    private String realname, AccountName;
    /**
     * Created in initView and reused for every withdrawal request, so each confirmation re-puts
     * the same PhoneOrEmail key.
     */
    private Map<String, Object> map;


    @OnClick(R.id.tv_create_add)
    public void tv_create_add() {
        final WaitCheckDialog dialog = new WaitCheckDialog(this);
        dialog.setTitle("确定撤销？");
        dialog.setContext("确定后，该公司无法通过您的申请");
        dialog.setCanalCallBack("取消", new WaitCheckDialog.CanalCallBack() {
            @Override
            public void CallBack() {
                dialog.dismiss();
            }
        });
        dialog.setMakeTrueCallBack("确定", new WaitCheckDialog.MakeTrueCallBack() {
            @Override
            public void CallBack() {
                // The launching intent must carry a Telphone string extra; if it is null, the
                // toString() call throws before any request is sent.
                map.put("PhoneOrEmail", getIntent().getStringExtra("Telphone").toString().trim());
                BaseRequest r = new BaseRequest(UserRegisterCheckActivity.this, "/Register/WithdrawalJoin", map, new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        // Only status code 0 counts as success; a null result or any other code
                        // leaves the screen unchanged with no message.
                        if (netResult != null && netResult.getStatusCode() == 0) {
                            UHelper.showToast("撤销成功");
                            tv_reason.setText(AccountName + "拒绝了您的申请......");
                            tv_reason_agin.setText(AccountName + "公司未通过您的加入申请，如有疑问请联系公司管理员");
                            Intent intent = new Intent(UserRegisterCheckActivity.this, UserRegisterPage2Activity.class);
                            // Forwards the code extra to page 2, falling back to 1 when this
                            // intent has none.
                            intent.putExtra("code", getIntent().getIntExtra("code", 1));
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                r.doRequest();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_back)
    public void tv_back() {
        // Assigned to the field so the anonymous callbacks below can reach it to dismiss it.
        dialog = new TishiDialog(this);
        dialog.setTitle(getString(R.string.maketrue_logout));
        dialog.setMakeTrueCallBack(getString(R.string.istrue), new TishiDialog.MakeTrueCallBack() {
            @Override
            public void CallBack() {
                // The user is cleared and the login screen started before the other activities are
                // killed and this one finishes.
                ClientApp.getInstance().clearLoginUser();// 清除用户
                Intent intent = new Intent();
                intent.setClass(UserRegisterCheckActivity.this, LoginActivity.class);
                startActivity(intent);
                ClientApp.getInstance().killAllActivity();
                finish();
                dialog.dismiss();
            }
        });
        dialog.setCanalCallBack(getString(R.string.not), new TishiDialog.CanalCallBack() {
            @Override
            public void CallBack() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.user_register_check_activity);
        // Binding must come after setContentView so the required views exist; otherwise
        // findRequiredView fails.
        ButterKnife.bind(this);
        realname = getIntent().getStringExtra("realname");
        AccountName = getIntent().getStringExtra("AccountName");
        map = new HashMap<>();
    }

    @Override
    public void initData() {
        tv_username_hello.setText(realname + "," + "你好");
        tv_reason.setText("等待" + AccountName + "审核......");
        // Reads the static type chosen on registration page one: 1 shows the phone-notification
        // wording, and any other value shows the email wording.
        if (PageOneInputFrag.currentType == 1) {
            tv_reason_agin.setText("我们将会电话方式通知您审核结果");
        } else {
            tv_reason_agin.setText("我们将会邮箱形式通知您审核结果");
        }
        tv_create_add.setText("撤销申请");
        tv_create_add.setTextColor(getResources().getColor(R.color.red));
    }
}
