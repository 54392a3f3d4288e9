/*
 * Hosts two collection lists as tabs in the fl_collect container and shows one at a time. initData
 * creates both fragments and shows the first. Each tab tap recolours the labels, moves the
 * underline view and swaps fragments through switchContent, which tracks the shown fragment in
 * mContent.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.views.TopBarView;

/**
 * 我的收藏界面
 */
public class CollectAvtivity extends NewBaseActivity {

    private CollectFragment1 fragment1;
    private CollectFragment2 fragment2;
    /**
     * Fragment currently shown. It starts as a bare Fragment so the first switch has something to
     * hide.
     */
    private Fragment mContent;
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.tv_left1)
    TextView tv_left1;
    @Bind(R.id.tv_right1)
    TextView tv_right1;
    @Bind(R.id.v_left1)
    View v_left1;
    @Bind(R.id.v_right1)
    View v_right1;

    @OnClick(R.id.tv_left1)
    void onLeftClick() {
        setTextCOlor(tv_left1, tv_right1);
        setViewVisilble(v_left1, v_right1);
        switchContent(mContent, fragment1);
    }

    @OnClick(R.id.tv_right1)
    void onRightClick() {
        setTextCOlor(tv_right1, tv_left1);
        setViewVisilble(v_right1, v_left1);
        switchContent(mContent, fragment2);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_collect_avtivity);
        topBar.setTitle("我的收藏");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mContent = new Fragment();
        fragment1 = new CollectFragment1();
        fragment2 = new CollectFragment2();
        switchContent(mContent, fragment1);

    }


    /**
     * Callers pass mContent as from. The guard makes a repeat tap on the active tab do nothing. A
     * fragment is added on its first visit and only hidden or shown afterwards, so its view and
     * loaded list stay alive across switches.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    //先判断是否被add过
                transaction.hide(from).add(R.id.fl_collect, to).commit(); //隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); //隐藏当前的fragment，显示下一个
            }
        }
    }

    private void setTextCOlor(TextView tv1, TextView tv2) {
        tv1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden underline's space, so the tab row does not
     * shift.
     */
    private void setViewVisilble(View v1, View v2) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
    }

}
