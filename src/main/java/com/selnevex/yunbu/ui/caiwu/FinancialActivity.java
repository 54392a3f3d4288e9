/*
 * Hosts three financial list pages in a ViewPager, with a tab header, a sliding underline and a
 * search button in the top bar. Tab taps and page swipes both go through onClick, which moves the
 * pager, recolors the headers, slides the underline and picks the search icon from the page's
 * stored state. Four maps keyed by page index 0 to 2 hold, for each page, whether a search is
 * active, its text and two status values. The search popup reads and writes these maps and
 * announces a confirmed search with a local broadcast for that page, while a local receiver for
 * "CaiWuImg" resets one page's entries until onDestroy unregisters it.
 */
package com.selnevex.yunbu.ui.caiwu;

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
import com.selnevex.yunbu.views.TongYongPopSearch;
import com.selnevex.yunbu.views.TongYongPopSearch2;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialActivity extends NewBaseActivity implements View.OnClickListener {

    private List<Fragment> fragmentList;
    private FragmentManager manager;
    private TongYongPopSearch popAnim;
    private TongYongPopSearch2 popAnim2;
    private View v_line;
    private TextView rb1;
    private TextView rb2;
    private TextView rb3;
    private ViewPager mViewPage;
    /**
     * Index of the page the header state was last set for; onClick compares against it before
     * acting, which also stops the same page being handled twice.
     */
    private int currentItem = 0;
    private TopBarView topBarView;
    /**
     * Per-page flags stored as the strings "true" and "false"; onClick and the search callbacks
     * use them only to choose between the preseach and searching icons.
     */
    private Map<Integer, String> mapSeach = new HashMap<>();
    /**
     * Search text last confirmed for each page, passed back to the popup so it opens prefilled.
     */
    private Map<Integer, String> mapSearchString = new HashMap<>();
    /**
     * First status per page, "0" by default; page 2 uses only this one.
     */
    private Map<Integer, String> mapstus1 = new HashMap<>();
    /**
     * Second status per page, "0" by default, used only by pages 0 and 1.
     */
    private Map<Integer, String> mapstus2 = new HashMap<>();
    private LinearLayout ll1;
    private LinearLayout ll3;
    private TextView tv1;
    private TextView tv2;
    private BroadcastReceiver receiver;
    /**
     * Left edge in pixels where the underline last ended; it starts at 0.
     */
    private int mCurrentCheckedRadioLeft;

    /**
     * Slides the underline from the last stored left edge to the left edge of the given header,
     * then stores that edge as the next start. For example, on a 1080 px wide screen the line is
     * 360 px wide, and moving to a header whose left is 720 slides it from 0 to 720 over 300 ms.
     * setFillAfter keeps it drawn at the end position, because the view's layout position itself
     * is never changed.
     */
    private void initAnimation(View rb) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        v_line.startAnimation(animationSet);
        mCurrentCheckedRadioLeft = rb.getLeft();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_financial);
        manager = getSupportFragmentManager();
        // Registered here and unregistered in onDestroy, so resets sent under "CaiWuImg" are
        // handled for the whole life of the activity.
        receiver = new CwReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction("CaiWuImg");
        LocalBroadcastManager.getInstance(FinancialActivity.this).registerReceiver(receiver, filter);
    }

    /**
     * Fills all four maps for pages 0, 1 and 2 before any click handler runs, because onClick
     * calls equals on the mapSeach values and the popups are built from these entries.
     */
    private void initMap() {
        mapSeach.put(0, "false");
        mapSeach.put(1, "false");
        mapSeach.put(2, "false");

        mapSearchString.put(0, "");
        mapSearchString.put(1, "");
        mapSearchString.put(2, "");

        mapstus1.put(0, "0");
        mapstus1.put(1, "0");
        mapstus1.put(2, "0");

        mapstus2.put(0, "0");
        mapstus2.put(1, "0");
        mapstus2.put(2, "0");
    }

    @Override
    public void initData() {
        initMap();
        topBarView = (TopBarView) findViewById(R.id.topbar);
        topBarView.setTitle("财务");
        topBarView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topBarView.setRightImageVisibility(View.VISIBLE);
        topBarView.setRightImage(R.drawable.preseach);
        topBarView.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is read when the search button is tapped and then captured. The OK
                // handler therefore stores its result under that page, even if the user swipes
                // before confirming.
                final int p = mViewPage.getCurrentItem();
                // Page 2 uses the simpler popup with one status. Pages 0 and 1 use the two-status
                // popup and differ only in their map keys and in the action CaiWu1 or CaiWu2.
                if (p == 2) {
                    popAnim2 = new TongYongPopSearch2(FinancialActivity.this,
                            mapSearchString.get(2), mapstus1.get(2));
                    popAnim2.setTvOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When isSelectParam is false, the popup is just dismissed and the
                            // stored search for the page stays as it was.
                            if (popAnim2.isSelectParam()) {
                                String kpString = popAnim2.getEtName();
                                String kpStatus = popAnim2.getStatus1();
                                mapSearchString.put(2, kpString);
                                mapstus1.put(2, kpStatus);
                                Intent intent = new Intent();
                                intent.putExtra("searchString", kpString);
                                intent.putExtra("status1", kpStatus);
                                intent.setAction("CaiWu3");
                                // Stored state is updated before the broadcast goes out, so the
                                // icon and the next prefilled popup match what was sent.
                                mapSeach.put(p, "true");
                                topBarView.setRightImage(R.drawable.searching);
                                LocalBroadcastManager.getInstance(FinancialActivity.this).sendBroadcast(intent);
                            }
                            popAnim2.dismiss();
                        }
                    });
                } else if (p == 0) {
                    popAnim = new TongYongPopSearch(
                            FinancialActivity.this, mapSearchString.get(0),
                            mapstus1.get(0), mapstus2.get(0));
                    popAnim.setTvOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (popAnim.isSelectParam()) {
                                String searchString = popAnim.getEtName();
                                String status1 = popAnim.getStatus1();
                                String status2 = popAnim.getStatus2();
                                mapSearchString.put(0, searchString);
                                mapstus1.put(0, status1);
                                mapstus2.put(0, status2);
                                Intent intent = new Intent();
                                intent.putExtra("searchString", searchString);
                                intent.putExtra("status1", status1);
                                intent.putExtra("status2", status2);
                                intent.setAction("CaiWu1");
                                mapSeach.put(p, "true");
                                topBarView.setRightImage(R.drawable.searching);
                                LocalBroadcastManager.getInstance(FinancialActivity.this).sendBroadcast(intent);
                            }
                            popAnim.dismiss();
                        }
                    });
                } else {
                    popAnim = new TongYongPopSearch(
                            FinancialActivity.this, mapSearchString.get(1),
                            mapstus1.get(1), mapstus2.get(1));
                    popAnim.setTvOk(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (popAnim.isSelectParam()) {
                                String searchString = popAnim.getEtName();
                                String status1 = popAnim.getStatus1();
                                String status2 = popAnim.getStatus2();
                                mapSearchString.put(1, searchString);
                                mapstus1.put(1, status1);
                                mapstus2.put(1, status2);
                                Intent intent = new Intent();
                                intent.putExtra("searchString", searchString);
                                intent.putExtra("status1", status1);
                                intent.putExtra("status2", status2);
                                intent.setAction("CaiWu2");
                                mapSeach.put(p, "true");
                                topBarView.setRightImage(R.drawable.searching);
                                LocalBroadcastManager.getInstance(FinancialActivity.this).sendBroadcast(intent);
                            }
                            popAnim.dismiss();
                        }
                    });
                }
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
        rb2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        rb1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        mViewPage = (ViewPager) findViewById(R.id.pager);
        // With only three pages, a limit of three keeps every page alive, so switching tabs never
        // destroys a page's views.
        mViewPage.setOffscreenPageLimit(3);
        v_line = findViewById(R.id.v_line);
        // The underline is one third of the screen width, one slot per tab, and initAnimation then
        // moves it by pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.deviceWidthPX(this) / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        v_line.setLayoutParams(params);
        initFragmentList();
    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new FinancialFragment1());
        fragmentList.add(new FinancialFragment2());
        fragmentList.add(new FinancialFragment3());
        mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
        mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Each case runs only if the page differs from currentItem, and it sets currentItem before
     * calling setCurrentItem. If that call triggers onPageSelected, the performClick it makes
     * finds the page already current and does nothing, so the work is not repeated.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                if (currentItem != 0) {
                    currentItem = 0;
                    mViewPage.setCurrentItem(0);
                    if (mapSeach.get(0).equals("false")) {
                        topBarView.setRightImage(R.drawable.preseach);
                    } else {
                        topBarView.setRightImage(R.drawable.searching);
                    }
                    setButtonClick(currentItem);
                    initAnimation(ll1);
                }
                break;
            case R.id.rb2:
                if (currentItem != 1) {
                    currentItem = 1;
                    mViewPage.setCurrentItem(1);
                    if (mapSeach.get(1).equals("false")) {
                        topBarView.setRightImage(R.drawable.preseach);
                    } else {
                        topBarView.setRightImage(R.drawable.searching);
                    }
                    setButtonClick(currentItem);
                    initAnimation(rb2);
                }
                break;
            case R.id.ll3:
                if (currentItem != 2) {
                    currentItem = 2;
                    mViewPage.setCurrentItem(2);
                    if (mapSeach.get(2).equals("false")) {
                        topBarView.setRightImage(R.drawable.preseach);
                    } else {
                        topBarView.setRightImage(R.drawable.searching);
                    }
                    setButtonClick(currentItem);
                    initAnimation(ll3);
                }
                break;
        }
    }

    /**
     * Maps a page index to the header that gets the highlight color; an index outside 0 to 2
     * changes nothing.
     */
    private void setButtonClick(int p) {
        switch (p) {
            case 0:
                setRbColor(rb1, rb2, rb3);
                break;
            case 1:
                setRbColor(rb2, rb1, rb3);
                break;
            case 2:
                setRbColor(rb3, rb2, rb1);
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names: the first argument is highlighted and
     * the other two are grayed, whichever tabs they are.
     */
    private void setRbColor(TextView rb1, TextView rb2, TextView rb3) {
        rb1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        rb2.setTextColor(ContextCompat.getColor(this, R.color.gray));
        rb3.setTextColor(ContextCompat.getColor(this, R.color.gray));
    }

    /** Resets the stored search state of the page given in the broadcast. */
    private class CwReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Defaults to -1 when the extra is missing; the entries are then written under key
                // -1, and pages 0 to 2 keep their search state.
                int currentItem = intent.getIntExtra("currentItem", -1);
                mapSeach.put(currentItem, "false");
                mapSearchString.put(currentItem, "");
                mapstus1.put(currentItem, "0");
                mapstus2.put(currentItem, "0");
                // The icon is reset whatever page is showing, not only when the reset page is the
                // current one.
                topBarView.setRightImage(R.drawable.preseach);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Balances the registration in initView; the receiver is an inner class holding this
        // activity, so it is removed before the activity is destroyed.
        LocalBroadcastManager.getInstance(FinancialActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Keep the tab headers in sync when the page is swiped
            switch (arg0) {
                // Swiping to page 2, for example, clicks ll3, so onClick sees currentItem differ
                // from 2 and updates the header colors, underline and search icon just as a tap
                // would.
                case 0:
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

    }
}
