/*
 * Base activity for registration screens. It binds the top bar, sets up its right-hand button and
 * the step header, and wraps Intent creation for starting screens with up to two string extras. It
 * also reads string extras back and returns a string result to the caller. bean1 and groupName are
 * static, so subclasses share them across screens.
 */
package com.selnevex.yunbu.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.ui.register.frag.PageOneInputFrag;
import com.selnevex.yunbu.ui.register.frag.RegisterHeadFrag;
import com.selnevex.yunbu.views.TopBarView;

public class RegisterBaseActivity extends NewBaseActivity{
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs, and set back to null in
     * onDestroy.
     */
    @Bind(R.id.topbar)
    TopBarView topBar;
    RegisterHeadFrag registerHeadFrag = new RegisterHeadFrag();
    protected static PageOneInputFrag.PageOneBean bean1;
    protected static String groupName;

    public void initRegisterHeadFrag(int pageF) {
        registerHeadFrag.init(this);
        registerHeadFrag.goLight(pageF);

    }

    /**
     * topBar must already be bound, or this fails on a null field.
     */
    public void initTopBarRightButton(String text, View.OnClickListener listener) {
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightText(text);
        topBar.setRightTextOnClick(listener);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets topBar to null, so nothing may use it after destruction.
        ButterKnife.unbind(this);
    }
    public RegisterBaseActivity getActivity() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this.getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    // 跳转
    public void jumpActivity(Class clazz) {
        // Each jump helper builds its Intent from the application context, the target class and
        // optional string extras.
        Intent intent = new Intent(getApplicationContext(), clazz);
        startActivity(intent);
    }
    // 传参跳转
    public void jumpActivity(Class clazz, String key, String value) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        intent.putExtra(key, value);
        startActivity(intent);
    }
    // 传两个参数跳转
    public void jumpActivity(Class clazz, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }
    // 获取跳转后传过来的参数
    public String getJumpActivityParam(String key) {
        Intent intent = getIntent();
        // Returns null when there is no intent; getStringExtra also returns null when the key is
        // absent.
        if (intent == null) {
            return null;
        }
        return intent.getStringExtra(key);
    }
    // 跳转并返回值
    public void jumpActivityForResult(int requestCode, Class clazz) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        startActivityForResult(intent, requestCode);
    }
    // 跳转并返回值
    public void jumpActivityForResult(int requestCode, Class clazz, String key, String value) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }
    // 回调函数
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
    }
    // 获取回调函数返回值
    public String getIntentReturnValue(Intent data, String key) {
        // A cancelled screen can deliver null data, which this maps to null just like a missing
        // key.
        if (data == null) {
            return null;
        }
        return data.getStringExtra(key);
    }
    // 返回值
    public void returnValueAndFinish(String key, String value) {
        Intent data = new Intent();
        data.putExtra(key, value);
        // Sends RESULT_OK with one string extra, which the caller can read in onActivityResult
        // through getIntentReturnValue.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public static PageOneInputFrag.PageOneBean getBean1() {
        return bean1;
    }

    public static void setBean1(PageOneInputFrag.PageOneBean bean1) {
        UserRegisterPage2Activity.bean1 = bean1;
    }

    public static String getGroupName() {
        return groupName;
    }

    public static void setGroupName(String groupName) {
        UserRegisterPage2Activity.groupName = groupName;
    }
}
