/*
 * Single-field form that posts a new name through AddChenfenRequest from the title bar's add
 * button and closes with RESULT_OK once the server reports code 0. The adding flag and a
 * non-clickable edit field cover the time between send and response, so repeated taps do not send
 * duplicate requests.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AddChenfenRequest;
import com.selnevex.yunbu.utils.UHelper;

public class AddChenfenActivity extends NewBaseActivity {
    @Bind(R.id.edit_chenfen)
    EditText edit_chenfen;

    private String chengfenName;

    /**
     * True from send until the callback runs; reset there whatever the outcome.
     */
    private boolean adding;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_chenfen);
    }

    @Override
    public void initData() {
        topBarView.setTitle("添加成分");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText("添加");
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adding && check()) {
                    edit_chenfen.setClickable(false);
                    adding = true;
                    httpRequest();
                }

            }
        });

    }

    public Boolean check() {
        // Trimmed, so input of only spaces counts as empty and is refused.
        chengfenName = edit_chenfen.getText().toString().trim();
        if (TextUtils.isEmpty(chengfenName)) {
            UHelper.showToast("成分名称不能为空");
            return false;
        }


        return true;
    }

    public void httpRequest() {
        // A fixed 0 is passed as the first argument, with the trimmed name stored by check().
        AddChenfenRequest request = new AddChenfenRequest(0, chengfenName, new IFeedBack() {
            @Override
            public void feedBack(NetResult result) {
                edit_chenfen.setClickable(true);
                adding = false;
                if (result.isSuccess()) {
                    BaseModel bm = (BaseModel) result.getObject();
                    if (bm.getCode() == 0) {
                        UHelper.showToast("添加成功");
                        edit_chenfen.setText("");
                        // RESULT_OK is returned only on code 0; failures keep the screen open with
                        // the text intact.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        UHelper.showToast("添加失败");
                    }
                } else {
                    UHelper.showToast("添加失败");
                }

            }
        });
        request.doRequest();
    }

}
