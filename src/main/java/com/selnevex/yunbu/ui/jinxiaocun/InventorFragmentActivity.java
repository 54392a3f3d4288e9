/*
 * Hosts five inventory pages in a ViewPager under a horizontally scrolling row of radio-button
 * tabs, with a top bar whose right-hand icon opens a search popup. Tabs and pages are kept in step
 * both ways: checking a tab moves the pager, and selecting a page checks its tab. mapSeach holds a
 * "true" or "false" search flag per page index, set when a search is sent and cleared by a local
 * "changeImg" broadcast. The top-bar icon is redrawn from that flag on every tab change. A search
 * is delivered to the visible page as a local broadcast whose action depends on the page index.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.support.v4.content.LocalBroadcastManager;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.MyFragmentPagerAdapter;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.PopAnim;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 进销存的fragmengtActivity
 */
public class InventorFragmentActivity extends FragmentActivity {
    /**
     * Pager holding the five fragments; its current item decides which broadcast action a search
     * is sent with.
     */
    private ViewPager mViewPage;
    private RadioGroup mTabRg;
    private List<Fragment> fragmentList;
    private FragmentManager manager;
    /**
     * Shared by every tab button: only the checked button runs it, and setButtonClick clears it on
     * all the others.
     */
    private AnimationSet animationSet;
    private ScaleAnimation scaleAnimation;
    private HorizontalScrollView hsl;
    private TopBarView topBarView;
    private PopAnim popAnim;
    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver receiver;
    //这个用来记录每一个界面的搜索状态，默认为未搜索状态，"false"为默认状态，"true"为搜索状态
    private Map<String, String> mapSeach = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        receiver = new ChangeSearchImgReciver();
        //注册广播，用来停止搜索后，搜索的图标变化
        IntentFilter intentFilter = new IntentFilter("changeImg");
        // Listens for "changeImg", which clears one page's search flag and resets the top-bar
        // icon.
        LocalBroadcastManager.getInstance(InventorFragmentActivity.this).registerReceiver(receiver, intentFilter);
        manager = getSupportFragmentManager();
        // Order matters: initView starts animationSet on the first tab, so the animation must
        // exist first, and initFragmentList sets the adapter on the mViewPage found by initView
        // and seeds mapSeach, which the tab listener from initEvent reads on every check.
        initAnimation();
        initView();
        initFragmentList();
        initEvent();

    }


    /**
     * 创建需要的动画属性，主要是在切换头部的时候用到
     */
    private void initAnimation() {
        animationSet = new AnimationSet(true);
        // Scales from 1x to 1.1x on both axes around the view's own centre (pivot 0.5 of its
        // size), so the checked tab grows by 10% without shifting sideways.
        scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillBefore(true);
        // fillAfter keeps the button at 1.1x after the 200 ms run, until clearAnimation resets it.
        animationSet.setFillAfter(true);
        animationSet.setDuration(200);
    }

    /**
     * 主要的View
     */
    private void initView() {
        topBarView = (TopBarView) findViewById(R.id.topbar);
        topBarView.setTitle("进销存");
        topBarView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventorFragmentActivity.this.finish();
            }
        });
        topBarView.setRightImageVisibility(View.VISIBLE);
        topBarView.setRightImage(R.drawable.preseach);
        topBarView.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and popAnim is reassigned, so the sure-button
                // listener reads its strings from the popup just shown.
                popAnim = new PopAnim(InventorFragmentActivity.this, v);
                popAnim.setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String searchString = popAnim.getSearchString();
                        String startString = popAnim.getStartString();
                        String endString = popAnim.getEndString();
                        // When popAnim.voerTime() returns false, only a toast about start and end
                        // time order is shown; the popup stays open, nothing is broadcast, and no
                        // flag changes.
                        if (!popAnim.voerTime()) {
                            Toast.makeText(InventorFragmentActivity.this, "起始时间应小于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("searchString", searchString);
                            intent.putExtra("startString", startString);
                            intent.putExtra("endString", endString);
                            // The action names the target page: index 0 gives "first", and so on
                            // up to index 4, which gives "fifth". Only receivers registered for
                            // that action see the search strings.
                            int position = mViewPage.getCurrentItem();
                            switch (position) {
                                case 0:
                                    intent.setAction("first");
                                    break;
                                case 1:
                                    intent.setAction("second");
                                    break;
                                case 2:
                                    intent.setAction("third");
                                    break;
                                case 3:
                                    intent.setAction("fourth");
                                    break;
                                case 4:
                                    intent.setAction("fifth");
                                    break;
                                default:

                                    break;
                            }
                            //在完成条件搜索后，将该界面对应的状态标记为搜索状态
                            mapSeach.put(position + "", "true");
                            topBarView.setRightImage(R.drawable.searching);
                            LocalBroadcastManager.getInstance(InventorFragmentActivity.this).sendBroadcast(intent);
                            popAnim.dismiss();
                        }

                    }
                });
            }
        });
        mViewPage = (ViewPager) findViewById(R.id.pager);
        // With five pages, a limit of 5 keeps every fragment attached once created, so no page is
        // destroyed when the user moves away from it.
        mViewPage.setOffscreenPageLimit(5);
        mTabRg = (RadioGroup) findViewById(R.id.mTabRg);
        // The first tab starts highlighted and enlarged by hand to match the pager's initial item
        // 0, because no check change has fired yet.
        RadioButton bt = (RadioButton) mTabRg.getChildAt(0);
        bt.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        bt.startAnimation(animationSet);
        hsl = (HorizontalScrollView) findViewById(R.id.hsl);
    }


    /**
     * 设置Fragment的点击事件，主要用于与底下页面的联系
     */
    private void initEvent() {
        // Checked ids map to pages 0 to 4. For each one, the pager moves, the top-bar icon is
        // redrawn from that page's flag in mapSeach, the tab row scrolls to the tab's left edge,
        // and setButtonClick restyles all tabs.
        mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {//根据每一个放到mTabRg中拿到对应的radioButton的ID来进行切换ViewPager页面
                    case R.id.tab_rb_1:
                        mViewPage.setCurrentItem(0);
                        //界面切换的同时初始化头部的搜索框
                        if (mapSeach.get("0").equals("false")) {
                            topBarView.setRightImage(R.drawable.preseach);
                        } else {
                            topBarView.setRightImage(R.drawable.searching);
                        }

                        //滚动HorizontalScrollView，同时根据点击位置设置所有RadioButton的文字颜色
                        hsl.scrollTo(group.getChildAt(0).getLeft() - DensityUtils.dip2px(InventorFragmentActivity.this, 8), 0);
                        setButtonClick(group, 0);
                        break;
                    case R.id.tab_rb_2:
                        mViewPage.setCurrentItem(1);
                        //界面切换的同时初始化头部的搜索框
                        if (mapSeach.get("1").equals("false")) {
                            topBarView.setRightImage(R.drawable.preseach);
                        } else {
                            topBarView.setRightImage(R.drawable.searching);
                        }

                        hsl.scrollTo(group.getChildAt(1).getLeft(), 0);
                        setButtonClick(group, 1);
                        break;
                    case R.id.tab_rb_3:
                        mViewPage.setCurrentItem(2);
                        //界面切换的同时初始化头部的搜索框
                        if (mapSeach.get("2").equals("false")) {
                            topBarView.setRightImage(R.drawable.preseach);
                        } else {
                            topBarView.setRightImage(R.drawable.searching);
                        }
                        hsl.scrollTo(group.getChildAt(2).getLeft(), 0);
                        setButtonClick(group, 2);
                        break;
                    case R.id.tab_rb_4:
                        mViewPage.setCurrentItem(3);
                        //界面切换的同时初始化头部的搜索框
                        if (mapSeach.get("3").equals("false")) {
                            topBarView.setRightImage(R.drawable.preseach);
                        } else {
                            topBarView.setRightImage(R.drawable.searching);
                        }
                        hsl.scrollTo(group.getChildAt(3).getLeft(), 0);
                        setButtonClick(group, 3);
                        break;
                    case R.id.tab_rb_5:
                        mViewPage.setCurrentItem(4);
                        //界面切换的同时初始化头部的搜索框
                        if (mapSeach.get("4").equals("false")) {
                            topBarView.setRightImage(R.drawable.preseach);
                        } else {
                            topBarView.setRightImage(R.drawable.searching);
                        }
                        hsl.scrollTo(group.getChildAt(4).getLeft(), 0);
                        setButtonClick(group, 4);
                        break;
                }
            }
        });
    }

    /**
     * 初始化ViewPager,与对应的Fragment连接起来
     */
    private void initFragmentList() {
        // The order of adds fixes the index used everywhere else: f1 is page 0 with tab_rb_1, and
        // f5 is page 4 with tab_rb_5.
        fragmentList = new ArrayList<>();
        Fragment1 f1 = new Fragment1();
        Fragment2 f2 = new Fragment2();
        Fragment3 f3 = new Fragment3();
        Fragment4 f4 = new Fragment4();
        Fragment5 f5 = new Fragment5();
        fragmentList.add(f1);
        fragmentList.add(f2);

        fragmentList.add(f3);

        fragmentList.add(f4);

        fragmentList.add(f5);

        //每一个界面的搜索状态，默认为false，搜索后变为true
        for (int i = 0; i < fragmentList.size(); i++) {
            mapSeach.put(i + "", "false");
        }
        mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
        // Because the listener is added after setAdapter, setting the adapter causes no callback
        // to it.
        mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * 设置RadioButton的点击时的颜色的变化功能性功能
     *
     * @param group
     * @param i
     */
    private void setButtonClick(RadioGroup group, int i) {
        // Treats every child of the group as a RadioButton. Index i gets status_color and the
        // scale-up; every other index gets gray and its animation cleared. E.g. with i = 2 among
        // five tabs, tab 2 is styled and tabs 0, 1, 3 and 4 are reset.
        for (int j = 0; j < group.getChildCount(); j++) {
            RadioButton bt = (RadioButton) group.getChildAt(j);
            if (i == j) {
                bt.setTextColor(ContextCompat.getColor(this, R.color.status_color));
                bt.startAnimation(animationSet);
            } else {
                bt.setTextColor(ContextCompat.getColor(this, R.color.gray));
                bt.clearAnimation();
            }
        }
    }


    /**
     * ViewPager的页面切换监听，用来当继续下一个界面的时候对RadioButton进行对应操作
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Checking the tab runs the group's listener, which calls setCurrentItem with the page
            // already shown; ViewPager returns early for its current item, so the two listeners do
            // not loop.
            RadioButton radioButton = (RadioButton) mTabRg.getChildAt(i);
            radioButton.setChecked(true);

        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }


    /**
     * 当销毁时 关闭广播
     */
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, using the instance created in onCreate.
        LocalBroadcastManager.getInstance(InventorFragmentActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 用来停止搜索后修改topbar的搜索框图标的广播
     */
    private class ChangeSearchImgReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra "currentItem" is a page index string such as "3". A missing or unknown key
            // leaves mapSeach unchanged, but the top-bar icon is reset to the idle search image in
            // every case, whichever page is showing.
            if (intent != null) {
                String currentItem = intent.getStringExtra("currentItem");
                if (currentItem != null && mapSeach.containsKey(currentItem)) {
                    mapSeach.put(currentItem, "false");
                }
                topBarView.setRightImage(R.drawable.preseach);
            }
        }
    }
}
