/*
 * Registration screen that reuses the second step's layout and calls initRegisterHeadFrag with 2.
 * Its next button only stores the input text through setGroupName, while tapping the input or the
 * back button does nothing.
 */
package com.selnevex.yunbu.ui.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;

public class UserRegisterPage3Activity extends RegisterBaseActivity {

    @Bind(R.id.user_register_activity_input_page2_edittext)
    EditText user_register_activity_input_page2_edittext;


    @OnClick(R.id.user_register_activity_page1_next)
    public void next_click() {
        setGroupName(user_register_activity_input_page2_edittext.getText().toString());
    }

    @OnClick(R.id.register_back_button)
    public void back_click() {

    }

    @Override
    public void initView() {
        // Loads the same layout as the second step, so the bound ids above resolve.
        setContentView(R.layout.user_register_activity_page2);
        topBar.setTitle("手机注册");
        initRegisterHeadFrag(2);

        user_register_activity_input_page2_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {

    }
}
