/*
 * Serves one form for both creating and editing a freight forwarder record, with the launching
 * intent's "title" extra picking the mode. In edit mode the Serializable "info" extra pre-fills
 * the three text fields and supplies the record id. Saving checks that all three trimmed fields
 * are non-empty, then posts them to the same submit endpoint. On status code 0 it returns a result
 * to the caller and closes: add mode returns 1024 and edit mode returns 1026, which the list and
 * detail screens react to.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.hydl.HydlDetailInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加货运代理界面
 */
public class AddHydlActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.et1)
    EditText et1;
    @Bind(R.id.et2)
    EditText et2;
    @Bind(R.id.et3)
    EditText et3;
    /**
     * Mode flag read from the intent, where any value other than "add" means edit. Both initData
     * and the save click call equals on it, so the launcher must always pass it.
     */
    private String title;
    private HydlDetailInfo info;
    /**
     * Record id sent as ForwarderID when editing. It stays 0 in add mode or when no info extra was
     * passed.
     */
    private int id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_hydl);
        title=getIntent().getStringExtra("title");
        info= (HydlDetailInfo) getIntent().getSerializableExtra("info");
    }
    @Override
    public void initData() {
        if(title.equals("add"))
        {
            topbar.setTitle("添加货运代理");
        }
        else
        {
            topbar.setTitle("编辑货运代理");
            if(info!=null)
            {
                et1.setText(info.getCompanyName());
                // Places the cursor after the pre-filled company name, so a 6-character name
                // leaves the caret at index 6.
                et1.setSelection(info.getCompanyName().length());
                et2.setText(info.getLinker());
                et3.setText(info.getTel());
                id=info.getForwarderID();
            }
        }
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("保存");
        // The single save button dispatches on the mode captured at startup.
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(title.equals("add"))
                    saveAdd();
                else
                    saveEdit();
            }
        });
    }

    private void saveAdd() {
       // Checks run in field order and stop at the first empty field, so only one toast shows.
       // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
       if(et1.getText().toString().trim().equals(""))
       {
           UHelper.showToast("公司名称不能为空");
       }
        else if(et2.getText().toString().trim().equals(""))
       {
           UHelper.showToast("联系人不能为空");
       }
        else if(et3.getText().toString().trim().equals(""))
       {
           UHelper.showToast("联系方式不能为空");
       }
        else
       {
           //添加
           Map<String,Object> map=new HashMap<>();
           map.put("CompanyName",et1.getText().toString());
           map.put("Linker", et2.getText().toString());
           map.put("Tel", et3.getText().toString());
           // The add request carries no ForwarderID. saveEdit sends the same three fields plus
           // that key to the same path.
           BaseRequest request=new BaseRequest(this, "/System/SubmitFreightForwarding", map, new IFeedBack() {
               @Override
               public void feedBack(NetResult netResult) {
                   if (netResult != null) {
                       // A non-zero status code gives no visible response: the form stays open and
                       // no toast appears.
                       if ((netResult.getStatusCode()) == 0) {
                           UHelper.showToast("添加成功");
                           Intent intent=new Intent();
                           // The empty Intent matters: HYDLActivity only reloads when the returned
                           // data is non-null, so setResult with a code alone would not refresh
                           // the list.
                           setResult(1024,intent);
                           finish();
                       }
                   } else {
                       UHelper.showToast("网络异常,请检查！");
                   }

               }
           });
           request.doRequest();
       }
    }

    private void saveEdit() {
        if(et1.getText().toString().trim().equals(""))
        {
            UHelper.showToast("公司名称不能为空");
        }
        else if(et2.getText().toString().trim().equals(""))
        {
            UHelper.showToast("联系人不能为空");
        }
        else if(et3.getText().toString().trim().equals(""))
        {
            UHelper.showToast("联系方式不能为空");
        }
        else
        {
            //编辑
            Map<String,Object> map=new HashMap<>();
            map.put("CompanyName",et1.getText().toString());
            map.put("Linker", et2.getText().toString());
            map.put("Tel", et3.getText().toString());
            // Identifies the record to overwrite; without this key the request would be identical
            // to the add request.
            map.put("ForwarderID", id);
            BaseRequest request=new BaseRequest(this, "/System/SubmitFreightForwarding", map, new IFeedBack() {
                @Override
                public void feedBack(NetResult netResult) {
                    if (netResult != null) {
                        if ((netResult.getStatusCode()) == 0) {
                            UHelper.showToast("保存成功");
                            Intent intent=new Intent();
                            // 1026 is the result code HydlDetailsActivity checks before fetching
                            // the record again.
                            setResult(1026,intent);
                            finish();
                        }
                    } else {
                        UHelper.showToast("网络异常,请检查！");
                    }

                }
            });
            request.doRequest();
        }
    }
}
