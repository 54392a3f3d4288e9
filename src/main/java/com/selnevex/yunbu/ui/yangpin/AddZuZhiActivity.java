/*
 * Screen that posts a first-level and a second-level organisation entry through AddZuZhiRequest,
 * or only the second level under a given parent. init reads the intent, fills and locks
 * edit_tissue when a parent was passed, and wires the top bar's right button to addZuZhi. When
 * FLAG is "0", addZhuzhitype posts edit_tissue's text with parent "0". Its success callback then
 * passes the returned ClothTissueID to addZhuzhi, which posts edit_tissueitem's text under that
 * parent. A successful second request sets RESULT_OK and closes the screen. Any failure shows the
 * network-error toast.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.constituent.ZuzhiBase;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.AddZuZhiRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

public class AddZuZhiActivity extends BaseActivity {
    /**
     * "0" means the parent entry is created first; any other value means the parent comes from the
     * intent.
     */
    String flag = "";
    /**
     * Replaced by the intent's ZhuzhiID when FLAG is not "0"; addZhuzhi sends it as the parent.
     */
    String ZhuzhiID = "0";
    String ZhuzhiName;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.edit_tissue)
    EditText edit_tissue;
    @Bind(R.id.edit_tissueitem)
    EditText edit_tissueitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addzuzhi_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // FLAG must be present in the intent, since equals is called on it directly.
        flag = getIntent().getStringExtra("FLAG");
        if (!flag.equals("0")) {
            ZhuzhiID = getIntent().getStringExtra("ZhuzhiID");
            ZhuzhiName = getIntent().getStringExtra("ZhuzhiNM");
            edit_tissue.setText(ZhuzhiName);
            edit_tissue.setEnabled(false);
        }
        topbar.setTitle("添加组织");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("添加");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addZuZhi();
            }
        });
    }

    private void addZuZhi() {
        // Both request callbacks dismiss this dialog, whatever the result.
        showLoadingDialog("正在添加...");
        if (flag.equals("0")) {
            addZhuzhitype();
        } else {
            addZhuzhi(ZhuzhiID);
        }
    }

    //添加一级组织
    public void addZhuzhitype() {
        // The parent ID "0" is passed for the first-level entry, while addZhuzhi sends the same
        // request type with a real parent ID.
        AddZuZhiRequest addZuZhiRequest = new AddZuZhiRequest(0, edit_tissue.getText().toString(), "0", new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    ZuzhiBase zuzhibase = (ZuzhiBase) netResult.getObject();
                    // The returned ID is converted to a String, for example 5 becomes "5", and
                    // becomes the parent of the second-level entry.
                    addZhuzhi(zuzhibase.getClothTissueID() + "");
                } else {
                    UHelper.showToast(AddZuZhiActivity.this, getString(R.string.net_error));
                }
            }
        });
        addZuZhiRequest.doRequest();
    }

    //添加二级组织
    public void addZhuzhi(String Parentid) {
        AddZuZhiRequest addZuZhiRequest = new AddZuZhiRequest(0, edit_tissueitem.getText().toString(), Parentid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    UHelper.showToast(AddZuZhiActivity.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    UHelper.showToast(AddZuZhiActivity.this, getString(R.string.net_error));
                }
            }
        });
        addZuZhiRequest.doRequest();
    }
}
