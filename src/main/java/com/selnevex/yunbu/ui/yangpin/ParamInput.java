/*
 * Lets the user edit one parameter's name and value. initView reads the current value, name, list
 * position and type from the intent and wires the top bar. Back simply finishes. Confirm requires
 * both trimmed fields to be non-empty and returns them with result code 1006 together with the
 * unchanged position. initData then fills the fields from the values read in initView, and the
 * name field stays editable only when type is 1.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

/**
 * @Title: ParamInput.java
 * @Package com.selnevex.yunbu.ui.yangpin
 * @Description 输入参数
 */
public class ParamInput extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.et_param)
    EditText et_param;
    @Bind(R.id.tv_param)
    EditText tv_param;
    private String paramSelectString;
    private String name;
    /**
     * List position sent by the caller, default -1. It is returned unchanged so the caller knows
     * which entry was edited.
     */
    private int selectPositon;
    private int type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_param_input);
        paramSelectString = getIntent().getStringExtra("paramSelectString");
        name = getIntent().getStringExtra("name");
        selectPositon = getIntent().getIntExtra("position", -1);
        type = getIntent().getIntExtra("type", -1);
        ctx = this;
        topbar.setTitle("编辑参数");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String param = tv_param.getText().toString().trim();
                paramSelectString = et_param.getText().toString().trim();
                // Values are trimmed first, so input made only of spaces counts as empty and is
                // rejected with a toast.
                if (param.equals("") || paramSelectString.equals("")) {
                    UHelper.showToast("参数和值不能为空");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("getNames", param);
                    intent.putExtra("getValues", paramSelectString);
                    intent.putExtra("position", selectPositon);
                    // The result uses the custom code 1006 rather than RESULT_OK, so the caller
                    // must check for 1006 to read the extras.
                    setResult(1006, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void initData() {
        // Any type other than 1, including the default -1, locks the name field, leaving only the
        // value editable.
        if (type != 1) {
            tv_param.setEnabled(false);
        }
        tv_param.setText(name);
        et_param.setText(paramSelectString);
    }

}
