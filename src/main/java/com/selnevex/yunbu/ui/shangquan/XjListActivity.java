/*
 * Hosts three enquiry/quote tabs in a ViewPager, with a sliding underline and two count badges in
 * the tab bar. Tapping a tab sets the page, recolours the labels and animates the underline;
 * swiping instead calls performClick on the matching tab view, so both paths run through onClick.
 * A local "changeNum" broadcast, sent for example by XjFragment3 after deletions, sets or hides
 * the badges. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.selnevex.yunbu.ui.shangquan;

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
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

/***
 * 询价/报价列表
 */
public class XjListActivity extends NewBaseActivity implements View.OnClickListener{

    private LinearLayout ll1;
    private LinearLayout ll3;

    private TextView rb1;
    private TextView rb2;
    private TextView rb3;
    private TextView tv1;
    private TextView tv2;

    /**
     * Left edge where the underline currently sits, in pixels; it starts at 0 and is the start
     * point of the next slide.
     */
    private int mCurrentCheckedRadioLeft;
    private ViewPager mViewPage;
    private List<Fragment> fragmentList;
    private View v_line;
    /**
     * Index of the selected tab; onClick compares against it so a click on the current tab, or the
     * performClick from a swipe that the click itself caused, does nothing.
     */
    private int currentItem = 0;
    private FragmentManager manager;
    private BroadcastReceiver receiver;
    private TopBarView topBarView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_xj);

        receiver = new MyReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("changeNum");
        LocalBroadcastManager.getInstance(XjListActivity.this).registerReceiver(receiver,filter);

        manager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        topBarView = (TopBarView) findViewById(R.id.topbar);
        topBarView.setTitle("询价/报价");
        topBarView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        rb1 = (TextView) findViewById(R.id.rb1);
        rb2 = (TextView) findViewById(R.id.rb2);
        rb3 = (TextView) findViewById(R.id.rb3);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);


        ll1.setOnClickListener(this);
        // The middle tab listens on its label rb2, while the outer tabs listen on their containers
        // ll1 and ll3.
        rb2.setOnClickListener(this);
        ll3.setOnClickListener(this);

        rb1.setTextColor(ContextCompat.getColor(this,R.color.status_color));

        mViewPage = (ViewPager) findViewById(R.id.pager);
        // A limit of 3 keeps all three fragments alive however far the user swipes.
        mViewPage.setOffscreenPageLimit(3);

        v_line = findViewById(R.id.v_line);
        // The underline is one third of the screen width, e.g. 1080 px gives 360 px, so it spans
        // one tab.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.deviceWidthPX(this) / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        v_line.setLayoutParams(params);

        initFragmentList();
    }

    private void initAnimation(View view) {
        //动画效果控制
        AnimationSet animationSet = new AnimationSet(true);
        // Slides from the last stored left edge to the tapped view's left; fillAfter keeps it
        // there, and the stored edge is then updated so the next slide starts from here.
        TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, view.getLeft(), 0, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true); //表示图片移动之后会停在最后的位置（这里是相对于自己的定位）
        animationSet.setDuration(300);
        v_line.startAnimation(animationSet);
        mCurrentCheckedRadioLeft = view.getLeft();

    }

    private void initFragmentList(){
        fragmentList = new ArrayList<>();

        XjFragment1 f1 = new XjFragment1();
        XjFragment2 f2 = new XjFragment2();
        XjFragment3 f3 = new XjFragment3();

        fragmentList.add(f1);
        fragmentList.add(f2);
        fragmentList.add(f3);
        mViewPage.setAdapter(new MyFragmentPagerAdapter(manager,fragmentList));
        mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll1:
                if(currentItem != 0){
                    currentItem = 0;
                    mViewPage.setCurrentItem(0);
                    setButtonClick(currentItem);
                    initAnimation(ll1);
                }
                break;

            case R.id.rb2:
                if(currentItem != 1){
                    currentItem = 1;
                    mViewPage.setCurrentItem(1);
                    setButtonClick(currentItem);
                    initAnimation(rb2);
                }
                break;

            case R.id.ll3:
                if(currentItem != 2){
                    currentItem = 2;
                    // setCurrentItem fires onPageSelected, which calls ll3.performClick; by then
                    // currentItem is already 2, so that click is ignored.
                    mViewPage.setCurrentItem(2);
                    setButtonClick(currentItem);
                    initAnimation(ll3);
                }
                break;

        }
    }

    private void setButtonClick(int position){
        switch (position){
            case 0:
                setRbColor(rb1,rb2,rb3);
                break;
            case 1:
                setRbColor(rb2,rb1,rb3);
                break;
            case 2:
                setRbColor(rb3,rb2,rb1);
                break;
        }
    }

    /**
     * The first argument gets the highlight colour and the other two are greyed, so each case in
     * setButtonClick lists the selected tab first.
     */
    private void setRbColor(TextView rb1,TextView rb2,TextView rb3){
        rb1.setTextColor(ContextCompat.getColor(this,R.color.status_color));
        rb2.setTextColor(ContextCompat.getColor(this,R.color.gray));
        rb3.setTextColor(ContextCompat.getColor(this,R.color.gray));
    }

    private class MyReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                // A missing extra reads as 0 and hides its badge, so a broadcast that sends only
                // "noSend" also hides tv1.
                int get = intent.getIntExtra("get",0);
                int noSend = intent.getIntExtra("noSend",0);
                if(get != 0){
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText(get+"");
                }else{
                    tv1.setVisibility(View.GONE);
                }

                // A count of 5 shows "5" on tv2; a count of 0 hides the badge instead of showing
                // "0".
                if(noSend != 0){
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(noSend+"");
                }else{
                    tv2.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(XjListActivity.this).unregisterReceiver(receiver);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                //滑动viewpager是否切换radiobutton
                case 0:
                    // Routing a swipe through performClick reuses onClick, so labels and underline
                    // follow the same steps as a tap.
                    ll1.performClick();
                    break;
                case 1:
                    rb2.performClick();
                    break;
                case 2:
                    ll3.performClick();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
