/*
 * Second registration step, where the user picks or types a team name. Tapping the input opens
 * UserRegisterPage2ListActivity with the current text, and onActivityResult writes the chosen name
 * back into the input. next_click checks the text, stores it through setGroupName and moves to
 * UserRegisterPage3. back_click and the top bar arrow return to UserRegisterPage1Activity. Each
 * exit calls finish, so this screen does not stay on the back stack.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.network.request.register2.parsejson.GetAllAccountInfoResultJSONUtil;
import com.selnevex.yunbu.utils.UHelper;

public class UserRegisterPage2Activity extends RegisterBaseActivity{

    @Bind(R.id.user_register_activity_input_page2_edittext)
    EditText user_register_activity_input_page2_edittext;


    private int enterpriseType;
    private GetAllAccountInfoResultJSONUtil.Bean bean;
    private String PartIds;

    private String UserName;



    @OnClick(R.id.user_register_activity_page1_next)
    public void next_click(){

        // Whitespace-only text counts as empty, so "  " shows the toast and stops here.
        if(user_register_activity_input_page2_edittext.getText().toString()==null||
                user_register_activity_input_page2_edittext.getText().toString().trim().equals("")){
            UHelper.showToast("请选择或输入团队");
            return;
        }

                setGroupName(user_register_activity_input_page2_edittext.getText().toString());


        String AccountName=user_register_activity_input_page2_edittext.getText().toString();
        Intent intent = new Intent(UserRegisterPage2Activity.this, UserRegisterPage3.class);
        intent.putExtra("AccountName", AccountName);
        intent.putExtra("EnterpriseType", enterpriseType);
        // Forwards the incoming code extra and falls back to 1 when this screen was started
        // without one.
        intent.putExtra("code", getIntent().getIntExtra("code", 1));
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.register_back_button)
    public void back_click(){
        setGroupName(user_register_activity_input_page2_edittext.getText().toString());
        startActivity(new Intent(this,UserRegisterPage1Activity.class));
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.user_register_activity_page2);
        topBar.setTitle("手机注册");
        topBar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserRegisterPage2Activity.this,UserRegisterPage1Activity.class));
                finish();
            }
        });
        initRegisterHeadFrag(2);

        user_register_activity_input_page2_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0; the current text is sent under GROUP_NAME so the list screen can
                // prefill its filter.
                jumpActivityForResult(0, UserRegisterPage2ListActivity.class,
                        UserRegisterPage2ListActivity.GROUP_NAME, user_register_activity_input_page2_edittext.getText().toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither the request code nor the result code is checked, so any returning activity that
        // carries GROUP_NAME replaces the input text; a missing value leaves the text unchanged.
        String groupName = getIntentReturnValue(data, UserRegisterPage2ListActivity.GROUP_NAME);
        if (groupName != null) {
            user_register_activity_input_page2_edittext.setText(groupName);
        }
    }
}
