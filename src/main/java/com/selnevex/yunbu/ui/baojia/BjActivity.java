/*
 * Hosts three order pages in a ViewPager under a row of three tabs, with an underline that slides
 * to the selected tab. Tapping a tab and swiping the pager both end in onClick. The page listener
 * turns a selected page into a performClick on that page's tab view, and onClick then moves the
 * pager, recolours the tabs and animates the underline. currentItem is shared by both paths and
 * stops the work from running twice. initData depends on the layout that initView sets. The local
 * receiver registered in initView is removed in onDestroy.
 */
package com.selnevex.yunbu.ui.baojia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.MyFragmentPagerAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.ui.dingdan.OrderFragment1;
import com.selnevex.yunbu.ui.dingdan.OrderFragment2;
import com.selnevex.yunbu.ui.dingdan.OrderFragment3;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class BjActivity extends NewBaseActivity implements View.OnClickListener {
    private LinearLayout ll1;
    private LinearLayout ll3;
    private TextView rb1;
    private TextView rb2;
    private TextView rb3;
    private View v_line;
    /**
     * Pixel x the underline was last animated to; it starts at 0, under the first tab, and is the
     * start point of the next slide.
     */
    private int mCurrentCheckedRadioLeft;
    private List<Fragment> fragmentList;
    private ViewPager mViewPage;

    private FragmentManager manager;
    private BroadcastReceiver receiver;
    private TextView tv1;
    private TextView tv2;
    /**
     * Index 0 to 2 of the selected tab, kept equal to the pager's page by onClick; 0 matches the
     * first tab being highlighted in initData.
     */
    private int currentItem = 0;
    private TopBarView topBarView;


    /**
     * 指示器的行为
     *
     */
    private void initAnimation(View rb) {
        AnimationSet animationSet = new AnimationSet(true);
        // Moves only along x, from the previous tab's left edge to this one's; if the third tab's
        // left is 720 and the line sits at 0, it slides 0 to 720.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                mCurrentCheckedRadioLeft,rb.getLeft(), 0f, 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        // Fill-after keeps the line drawn at the end point, because the animation does not move
        // the view itself; the next slide begins from the stored left edge.
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        v_line.startAnimation(animationSet);
        mCurrentCheckedRadioLeft = rb.getLeft();
    }

    @Override
    public void initView() {
        // The layout must be set before any findViewById call in initData.
        setContentView(R.layout.activity_order);
        manager = getSupportFragmentManager();
        receiver = new OrderReciever();
        IntentFilter filter =new IntentFilter();
        filter.addAction("BjImg");
        // Registered with the local manager, so it only receives broadcasts sent inside this app's
        // process.
        LocalBroadcastManager.getInstance(BjActivity.this).registerReceiver(receiver,filter);
    }

    @Override
    public void initData() {
        topBarView = (TopBarView)findViewById(R.id.topbar);
        topBarView.setTitle("订单");
        topBarView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBarView.setRightImageVisibility(View.VISIBLE);
        topBarView.setRightImage(R.drawable.preseach);
        topBarView.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        rb1 = (TextView) findViewById(R.id.rb1);
        rb2 = (TextView) findViewById(R.id.rb2);
        rb3 = (TextView) findViewById(R.id.rb3);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        // For the first and third tabs the containers are clickable, but for the second it is the
        // text view; the ids in onClick must match these same views.
        ll1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        ll3.setOnClickListener(this);

        // The first tab is coloured here because setButtonClick only runs when the selection moves
        // away from the starting index 0.
        rb1.setTextColor(ContextCompat.getColor(this,R.color.status_color));
        mViewPage = (ViewPager) findViewById(R.id.pager);
        // A limit of 3 is at least the page count, so all three fragments stay alive when the user
        // swipes.
        mViewPage.setOffscreenPageLimit(3);
        //动态设置下划动画的宽度
        v_line = findViewById(R.id.v_line);
        // Each tab gets a third of the screen width; on a 1080px-wide device the underline is
        // 360px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtils.deviceWidthPX(this) / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        v_line.setLayoutParams(lp);
        initFragmentList();
    }

    //Fragment
    private void initFragmentList() {
        fragmentList = new ArrayList<Fragment>();
        OrderFragment1  f1 = new OrderFragment1();
        OrderFragment2 f2 = new OrderFragment2();
        OrderFragment3 f3 = new OrderFragment3();
        fragmentList.add(f1);
        fragmentList.add(f2);
        fragmentList.add(f3);
        // The order of fragmentList sets page indices 0, 1 and 2, which onClick and onPageSelected
        // both assume.
        mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
        mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                if (currentItem != 0) {
                    // currentItem is set before setCurrentItem. The onPageSelected callback that
                    // setCurrentItem triggers calls back into onClick, and that call then fails
                    // the guard and does nothing.
                    currentItem = 0;
                    mViewPage.setCurrentItem(0);
                    setButtonClick(currentItem);
                    initAnimation(ll1);
                }
                break;
            case R.id.rb2:
                if (currentItem != 1) {
                    currentItem = 1;
                    mViewPage.setCurrentItem(1);
                    setButtonClick(currentItem);
                    initAnimation(rb2);
                }
                break;
            case R.id.ll3:
                if (currentItem != 2) {
                    currentItem = 2;
                    mViewPage.setCurrentItem(2);
                    setButtonClick(currentItem);
                    initAnimation(ll3);
                }
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageScrollStateChanged(int state) { }
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ll1.performClick();
                    break;
                case 1:
                    rb2.performClick();
                    break;
                case 2:
                    ll3.performClick();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * The first argument is highlighted and the other two turn gray; the order of the gray pair
     * makes no difference.
     */
    private void setButtonClick(int position) {
        switch (position) {
            case 0:
                setRbColor(rb1, rb2,rb3);
                break;
            case 1:
                setRbColor(rb2, rb1,rb3);
                break;
            case 2:
                setRbColor(rb3, rb2,rb1);
                break;
        }
    }

    /**
     * These parameters shadow the fields of the same names, so the body colours whichever views
     * are passed in.
     */
    private void setRbColor(TextView rb1,TextView rb2,TextView rb3) {
        rb1.setTextColor(ContextCompat.getColor(this,R.color.status_color));
        rb2.setTextColor(ContextCompat.getColor(this,R.color.gray));
        rb3.setTextColor(ContextCompat.getColor(this,R.color.gray));
    }


    private class OrderReciever extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(BjActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
