/*
 * Hosts a three-step forgot-password flow in a single activity. initView registers a local
 * broadcast receiver for action "step", and onDestroy removes it. Each step's fragment sends a
 * broadcast carrying an int extra "steps". The receiver recolours the step circles, labels and
 * connector views, then calls switchContent to hide the current fragment and show the one for that
 * step. On step 2 it stores the verified account and code in public static fields, so code
 * elsewhere can read them.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.views.TopBarView;

/**
 * 忘记密码
 */
public class FindPwdActivty extends NewBaseActivity {
    /**
     * These fields are static, so the last values set remain in place across instances of the
     * activity until step 2 runs again.
     */
    public static String code, userName;
    @Bind(R.id.tv_circle1)
    TextView tv_circle1;
    @Bind(R.id.tv_circle2)
    TextView tv_circle2;
    @Bind(R.id.tv_circle3)
    TextView tv_circle3;
    @Bind(R.id.tv_fd3)
    TextView tv_fd3;
    @Bind(R.id.tv_fd1)
    TextView tv_fd1;
    @Bind(R.id.tv_fd2)
    TextView tv_fd2;
    @Bind(R.id.v_cir1)
    View v_cir1;
    @Bind(R.id.v_cir2)
    View v_cir2;
    @Bind(R.id.v_cir3)
    View v_cir3;
    @Bind(R.id.topbar)
    TopBarView topBar;

    /**
     * This holds the fragment on screen now. switchContent compares it with its target and always
     * hides it as the "from" fragment.
     */
    private Fragment mContent;
    private FindPwdFrg1 fragment1;
    private FindPwdFrg2 fragment2;
    private FindPwdFrg3 fragment3;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {

        setContentView(R.layout.activity_find_pwd_activty);
        receiver = new FindReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("step");
        // Registration uses the local broadcast manager, so only broadcasts sent inside this app
        // reach the receiver, and onDestroy must unregister it.
        LocalBroadcastManager.getInstance(FindPwdActivty.this).registerReceiver(receiver, filter);

        topBar.setTitle("忘记密码");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initData() {
        // A bare Fragment is used as a placeholder current fragment, so the first switchContent
        // has something to hide. It also differs from fragment1, so the guard lets the first
        // switch through.
        mContent = new Fragment();
        fragment1 = new FindPwdFrg1();
        fragment2 = new FindPwdFrg2();
        fragment3 = new FindPwdFrg3();
        switchContent(mContent, fragment1);

    }

    public void switchContent(Fragment from, Fragment to) {
        // Switching to the fragment already showing does nothing. This stops the same step from
        // being added or shown twice.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // commitAllowingStateLoss lets the switch go through even if a broadcast arrives
                // after the activity's state has been saved. If the state is restored, the change
                // can be lost.
                transaction.hide(from).add(R.id.fl_fd, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * tv1 is a step's number circle and gets the blue background, and tv2 is its label and takes
     * status_color.
     */
    private void setTextColorBlue(TextView tv1, TextView tv2) {
        tv1.setBackgroundResource(R.drawable.register_head_number_background_blue);
        tv2.setTextColor(ContextCompat.getColor(this, R.color.status_color));
    }

    private void setTextColorBlack(TextView tv1, TextView tv2) {
        tv1.setBackgroundResource(R.drawable.register_head_number_background_black);
        tv2.setTextColor(ContextCompat.getColor(this, R.color.register_head_number_background_black));
    }

    /**
     * The first view is marked active with status_color and the second is reset to the inactive
     * colour.
     */
    private void setViewColor(View v1, View v2) {
        v1.setBackgroundColor(ContextCompat.getColor(this, R.color.status_color));
        v2.setBackgroundColor(ContextCompat.getColor(this, R.color.register_head_number_background_black));
    }


    private class FindReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing "steps" extra gives -1, which matches no case and is ignored.
                int step = intent.getIntExtra("steps", -1);
                switch (step) {
                    case 1:
                        setStep1();
                        break;
                    case 2:
                        code = intent.getStringExtra("code");
                        userName = intent.getStringExtra("userName");
                        // Only code gets an empty-string default. userName can stay null if the
                        // sender left it out.
                        if (code == null) {
                            code = "";
                        }
                        setStep2();
                        break;
                    case 3:
                        setStep3();
                        break;
                }
            }
        }
    }

    private void setStep1() {
        setTextColorBlue(tv_circle1, tv_fd1);
        setTextColorBlack(tv_circle2, tv_fd2);
        setViewColor(v_cir1, v_cir2);
        switchContent(mContent, fragment1);
    }

    private void setStep2() {
        setTextColorBlack(tv_circle1, tv_fd1);
        setTextColorBlue(tv_circle2, tv_fd2);
        setViewColor(v_cir2, v_cir1);
        switchContent(mContent, fragment2);
    }

    private void setStep3() {
        // Step 3 changes only circles 2 and 3. Circle 1 keeps the inactive look that step 2 gave
        // it.
        setTextColorBlue(tv_circle3, tv_fd3);
        setTextColorBlack(tv_circle2, tv_fd2);
        setViewColor(v_cir3, v_cir2);
        switchContent(mContent, fragment3);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(FindPwdActivty.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
