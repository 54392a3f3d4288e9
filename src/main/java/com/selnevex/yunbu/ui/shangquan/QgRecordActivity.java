/*
 * Shows the user's inquiry records in QgFragment1 and QgFragment2 under a header with the company
 * logo and name that scrolls away. There are two tab rows, and a click on any tab recolors and
 * re-underlines both rows, switches the fragment through switchContent and records the choice in
 * frag. A scroll listener swaps the visible title row at 180dp and fades rl_bar in through
 * handler. Pull-to-refresh sends a local "refresh1" or "refresh2" broadcast chosen by frag, and
 * the spinner stops when a "refreshing" broadcast reaches QgReciver. initData uses sv and
 * refreshView, so initView has to run before it.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.views.MyScrollView;
import com.selnevex.yunbu.views.PullToRefreshView;

/**
 * 询购记录
 */
public class QgRecordActivity extends NewBaseActivity {

    @Bind(R.id.tv_left1)
    TextView tv_left1;
    @Bind(R.id.tv_right1)
    TextView tv_right1;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.tv_right2)
    TextView tv_right2;
    @Bind(R.id.v_left1)
    View v_left1;
    @Bind(R.id.v_right1)
    View v_right1;
    @Bind(R.id.v_left2)
    View v_left2;
    @Bind(R.id.v_right2)
    View v_right2;

    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;

    private LinearLayout ll_title1;
    private LinearLayout ll_title2;
    private RelativeLayout rl_bar;
    private MyScrollView sv;
    /**
     * Holds 1 or 2: the fragment that is showing, and so the refresh action that onHeaderRefresh
     * sends.
     */
    private int frag = 1;
    /**
     * Alph初始值0
     */
    private float alph = 0;
    /**
     * Static and set in initView; QgReciver ends its refresh animation.
     */
    public static PullToRefreshView refreshView;
    /**
     * Turns alph (0 to 255, carried as a Float in msg.obj) into a quadratic opacity. For example,
     * alph 127 gives 16129 / 65025, about 0.25, so the bar stays faint until it nears the
     * threshold. Values above 255 are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            float alpha = (float) msg.obj;
            if (alpha <= 255) {
                rl_bar.setAlpha((alpha * alpha) / (255 * 255));
            }
        }
    };
    /**
     * The fragment now shown. initData starts it as a plain Fragment that is never added, so the
     * first switchContent hides only this placeholder.
     */
    private Fragment mContent;
    private QgFragment1 fragment1;
    private QgFragment2 fragment2;
    private BroadcastReceiver receiver;
    private boolean isLoadingMore = true;
    /**
     * 记录添加fragment的次数，第二次添加时若已滚过伸缩栏则滚动回伸缩栏高度
     */
    private int isFrist = 1;

    /**
     * Arguments go in as (selected, other, selected, other), so the left tab is highlighted in
     * both rows.
     */
    @OnClick(R.id.tv_left1)
    void onLeftClick() {
        setTextCOlor(tv_left1, tv_right1, tv_left2, tv_right2);
        setViewVisilble(v_left1, v_right1, v_left2, v_right2);
        switchContent(mContent, fragment1);
        frag = 1;
    }

    @OnClick(R.id.tv_right1)
    void onRightClick() {
        setTextCOlor(tv_right1, tv_left1, tv_right2, tv_left2);
        setViewVisilble(v_right1, v_left1, v_right2, v_left2);
        switchContent(mContent, fragment2);
        frag = 2;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_left2)
    void onLeftClick2() {
        setTextCOlor(tv_left1, tv_right1, tv_left2, tv_right2);
        setViewVisilble(v_left1, v_right1, v_left2, v_right2);
        switchContent(mContent, fragment1);
        frag = 1;
    }

    /**
     * Same effect as onRightClick; the two calls run in the other order but set separate
     * properties.
     */
    @OnClick(R.id.tv_right2)
    void onRightClick2() {
        setViewVisilble(v_right1, v_left1, v_right2, v_left2);
        setTextCOlor(tv_right1, tv_left1, tv_right2, tv_left2);
        switchContent(mContent, fragment2);
        frag = 2;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qg_record);
        receiver = new QgReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshing");
        // Registered with LocalBroadcastManager, so only in-app broadcasts arrive; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(QgRecordActivity.this).registerReceiver(receiver, filter);
        refreshView = (PullToRefreshView) findViewById(R.id.refresh);
        ll_title1 = (LinearLayout) findViewById(R.id.ll_title1);
        ll_title2 = (LinearLayout) findViewById(R.id.ll_title2);
        rl_bar = (RelativeLayout) findViewById(R.id.rl_bar);
        // alph is still 0 here, so the bar starts fully transparent.
        rl_bar.setAlpha(alph);
        sv = (MyScrollView) findViewById(R.id.sv);
        // Header and bar title both show the company name; the session user and account must be
        // non-null at this point.
        tv_company.setText(SessionManager.getInstance().getUser().getAccount().getCompanyName());
        tv_title_name.setText(SessionManager.getInstance().getUser().getAccount().getCompanyName());
        String imgUrl = SessionManager.getInstance().getUser().getAccount().getLogo();
        ImageUtils.loadImg(imgUrl, iv_logo,this);
    }

    @Override
    public void initData() {
        mContent = new Fragment();
        fragment1 = new QgFragment1();
        fragment2 = new QgFragment2();
        // Adds fragment1 to fl_sq and raises isFrist to 2, so the first tap on the right tab is
        // the isFrist == 2 case in switchContent.
        switchContent(mContent, fragment1);
        initEvent();
    }

    private void initEvent() {
        sv.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                // 当滚动距离达到伸缩栏高度，显示合并布局的子布局
                if (y >= DensityUtils.dip2px(QgRecordActivity.this, 180)) {
                    ll_title1.setVisibility(View.INVISIBLE);
                    ll_title2.setVisibility(View.VISIBLE);
                    // Past the threshold the bar is forced fully opaque.
                    alph = 255;
                    Message message = new Message();
                    message.obj = alph;
                    handler.sendMessage(message);
                } else {
                    ll_title1.setVisibility(View.VISIBLE);
                    ll_title2.setVisibility(View.INVISIBLE);
                    // The arithmetic is integer: if 180dp is 540 px and y is 270, then 68850 / 540
                    // gives 127, stored as 127.0.
                    alph = y * 255 / DensityUtils.dip2px(QgRecordActivity.this, 180);
                    Message message = new Message();
                    message.obj = alph;
                    handler.sendMessage(message);
                }
            }
        });
        // Only header refresh is used; load-more is turned off.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                Intent intent = new Intent();
                // frag decides which fragment's refresh action goes out.
                if (frag == 1) {
                    intent.setAction("refresh1");
                } else {
                    intent.setAction("refresh2");
                }
                LocalBroadcastManager.getInstance(QgRecordActivity.this).sendBroadcast(intent);
            }
        });
    }

    /**
     * Does nothing when to is already mContent. from is the fragment that gets hidden, so callers
     * pass mContent. After a first-time add, the scroll check runs only when isFrist is 2, which
     * is the first switch after initData. Re-showing an added fragment runs the check on every
     * switch. When the user is scrolled past the 180dp header height, the check pulls the view
     * back to that height, so the new list starts just under the collapsed header.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_sq, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
                if (isFrist == 2 && sv.getScrollY() >= DensityUtils.dip2px(this, 180)) {
                    sv.scrollTo(0, DensityUtils.dip2px(this, 180));
                }
                isFrist++;
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
                if (sv.getScrollY() >= DensityUtils.dip2px(this, 180)) {
                    sv.scrollTo(0, DensityUtils.dip2px(this, 180));
                }
            }
        }
    }

    /**
     * Colors the first and third views as selected and the second and fourth as normal text.
     */
    private void setTextCOlor(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        tv1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
        tv3.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        tv4.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden underlines keep their space and the tab row
     * does not shift.
     */
    private void setViewVisilble(View v1, View v2, View v3, View v4) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.VISIBLE);
        v4.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        LocalBroadcastManager.getInstance(QgRecordActivity.this).unregisterReceiver(receiver);
    }

    private class QgReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "refreshing" broadcast ends the header refresh, whatever frag currently holds.
            refreshView.onHeaderRefreshComplete();
        }
    }
}
