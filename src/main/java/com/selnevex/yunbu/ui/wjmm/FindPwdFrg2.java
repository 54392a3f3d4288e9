/*
 * Second step of password recovery: validates a new password typed twice, then submits it to the
 * reset endpoint with the user name and verification code held statically by FindPwdActivty. Step
 * changes are not made here directly; the back action and a successful reset each send a local
 * broadcast with action "step" and an int "steps" extra for whatever receiver listens for it.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;
import com.selnevex.yunbu.utils.UHelper;

import java.util.HashMap;
import java.util.Map;

public class FindPwdFrg2 extends InventorFragment {
    @Bind(R.id.et_repwd)
    EditText et_repwd;
    @Bind(R.id.et_pwd)
    EditText et_pwd;

    @OnClick(R.id.btn_next)
    void next(){
        // Format is checked before equality, so a too-short password reports the format error even
        // when the two entries also differ. Example: "abc1234" (7 chars) fails, "abc12345" passes.
        if(!et_pwd.getText().toString().matches(rule)){
            UHelper.showToast("密码为8-20数字或字符");
            return;
        }
        if(!et_pwd.getText().toString().equals(et_repwd.getText().toString())){
            UHelper.showToast("密码两次输入不一致");
            return;
        }
        changePwd();
    }

    @OnClick(R.id.ll_pre)
    void pre(){
        Intent intent = new Intent();
        intent.setAction("step");
        // Going back sends 1; a successful reset sends 3.
        intent.putExtra("steps",1);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Eight to twenty ASCII letters or digits, anchored at both ends, so spaces and symbols are
     * rejected.
     */
    private String rule = "^[0-9A-Za-z]{8,20}$";

    private String code;
    private String userName;


    @Override
    protected View initView(Bundle savedInstanceState) {
        return getInflater().inflate(R.layout.frg_find_pwd2,null);
    }

    @Override
    protected void loadData() {

    }

    private void changePwd(){
        code = FindPwdActivty.code;
        userName = FindPwdActivty.userName;
        // If either static value is null, nothing is sent and no loading dialog appears.
        if(userName != null && code != null){
            Map<String,Object> map = new HashMap<>();
            showLoadingDialog("请求中...");
            map.put("UserName", userName);
            // Trimming changes nothing here because rule already rejects whitespace.
            map.put("NewPassword", et_pwd.getText().toString().trim());
            map.put("CheckNumber", code);
            BaseRequest request = new BaseRequest(getActivity(), "/Register/ResetPassword", map, new IFeedBack() {
                @Override
                public void feedBack(NetResult result) {
                    FindPwdFrg2.this.dismissLoadingDialog();
                    if (result != null) {
                        // Only status 0 advances; any other status just closes the dialog.
                        if (result.getStatusCode() == 0) {
                            Intent intent = new Intent();
                            intent.setAction("step");
                            intent.putExtra("steps",3);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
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
