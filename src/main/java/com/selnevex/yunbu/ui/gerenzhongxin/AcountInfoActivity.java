/*
 * Shows the current user's account expiry time and user count from the session in two edit fields,
 * under a top bar whose back action closes the screen.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.views.TopBarView;

/**
 * 账号信息
 */
public class AcountInfoActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.edit_date)
    EditText editDate;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Override
    public void initView() {
        setContentView(R.layout.activity_acount_info);
        topbar.setTitle("账号信息");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcountInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        // The session must already hold a user with an account here, because each getter's result
        // is used directly.
        String endTime = SessionManager.getInstance().getUser().getAccount().getExpTimeStr();
        int num = SessionManager.getInstance().getUser().getAccount().getUserCount();
        editDate.setText(endTime);
        // String.valueOf is needed because setText with a bare int would treat the number as a
        // string resource id.
        editNum.setText(String.valueOf(num));
    }
}
