/*
 * Hosts a three-page ViewPager under a row of three tab headers, and keeps the highlighted header,
 * a sliding underline bar and the visible page in step. initData first finds the views in the host
 * activity, then registers a local broadcast receiver, then builds the pager, so initView must run
 * before initFragmentList. Header clicks and page swipes both pass through onClick, where
 * currentItem stops the two paths from re-triggering each other. A Handler exposed through
 * getHandler lets other code ask for a dialog over this fragment's root view.
 */
package com.selnevex.yunbu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.MyFragmentPagerAdapter;
import com.selnevex.yunbu.adapter.shangquan.BusinessPagerAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentRenZheng;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.PopBusinessSearch;
import com.selnevex.yunbu.views.ShangQuanYeWuPop;
import com.selnevex.yunbu.views.dialog.Minepagerdialog;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangQuanFragment1 extends BaseFragment implements View.OnClickListener {

    /**
     * Root view inflated in initView(Bundle); the handler passes it to the dialog it opens.
     */
    private View view;


    @Bind(R.id.ll_rb_1)
    LinearLayout ll_rb_1;
    @Bind(R.id.ll_rb_3)
    LinearLayout ll_rb_3;

    private TextView
            tab_rb_3, tab_rb_2, tab_rb_1;
    private Map<String, Object> map = new HashMap<String, Object>();
    private List<ShangQuanMine.Data> list;
    private List<ShangQuanMine.Data> listAll;
    private ListView listView;
    private LoadMoreListViewContainer loadMoreListViewContainer;
    private PtrClassicFrameLayout refreshFL;
    private ShangQuanYeWuPop shangQuanYeWuPop;
    private String arrow = "down";
    /**
     * Index of the selected tab, 0 to 2; it starts at 0 to match tab_rb_1, which initView colors
     * as selected.
     */
    private int currentItem = 0;
    /**
     * Left x, in pixels, of the tab the underline last moved to, starting at 0; initAnimation
     * starts each slide here and then updates it.
     */
    private int mCurrentCheckedRadioLeft;
    private ViewPager mViewPage;
    private List<Fragment> fragmentList;
    private BusinessPagerAdapter businessPagerAdapter;
    private ScaleAnimation scaleAnimation;
    private AnimationSet animationSet;
    private PopBusinessSearch popBusinessSearch;
    private FragmentManager manager;
    private View v_line;
    private BroadcastReceiver receiver;

    @Override
    protected View initView(Bundle savedInstanceState) {
        view = getInflater().inflate(R.layout.shangquanfragment1, null, false);
        ButterKnife.bind(getActivity());
        return view;
    }


    @Override
    public void initData() {
        manager = getActivity().getSupportFragmentManager();
        initView();
        // Every "postmessage" broadcast sent through LocalBroadcastManager in this process reaches
        // BusinessSqReciever.
        receiver = new BusinessSqReciever();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("postmessage");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, iFilter);
        initFragmentList();
    }

    private void initView() {

        // Views are looked up in the host activity's hierarchy rather than in the inflated root.
        // Tabs 1 and 3 listen through their LinearLayout wrappers and tab 2 listens on its
        // TextView, so onClick switches on those three ids.
        ll_rb_1 = (LinearLayout) getActivity().findViewById(R.id.ll_rb_1);
        ll_rb_3 = (LinearLayout) getActivity().findViewById(R.id.ll_rb_3);
        tab_rb_3 = (TextView) getActivity().findViewById(R.id.tab_rb_3);
        tab_rb_2 = (TextView) getActivity().findViewById(R.id.tab_rb_2);
        tab_rb_1 = (TextView) getActivity().findViewById(R.id.tab_rb_1);
        ll_rb_1.setOnClickListener(this);
        tab_rb_2.setOnClickListener(this);
        ll_rb_3.setOnClickListener(this);
        tab_rb_1.setTextColor(ContextCompat.getColor(getActivity(), R.color.status_color));

        mViewPage = (ViewPager) getActivity().findViewById(R.id.pager);
        // With three pages, a limit of 3 keeps every page's fragment alive while another is shown,
        // so switching tabs does not recreate them.
        mViewPage.setOffscreenPageLimit(3);

        v_line = getActivity().findViewById(R.id.v_line);
        // The underline is a third of the screen wide, one tab's width; on a 1080 px wide device
        // it is 360 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.deviceWidthPX(getActivity()) / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        v_line.setLayoutParams(layoutParams);
    }


    private void initFragmentList() {

        fragmentList = new ArrayList<>();
        FragmentBuy fragment1 = new FragmentBuy();
        FragmentSell fragment2 = new FragmentSell();
        FragmentRenZheng fragment3 = new FragmentRenZheng();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        // List order sets the page index: 0 FragmentBuy, 1 FragmentSell, 2 FragmentRenZheng,
        // matching the cases in onClick, setButtonClick and onPageSelected.
        mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
        mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());

    }

    @Override
    public void onClick(View v) {
        // A header click sets currentItem before it moves the pager. The pager then fires
        // onPageSelected, whose performClick re-enters here, and the currentItem check turns that
        // second call into a no-op. A click on the tab that is already selected is ignored the
        // same way.
        switch (v.getId()) {
            case R.id.tab_rb_2:
                if (currentItem != 1) {
                    currentItem = 1;
                    mViewPage.setCurrentItem(1);
                    setButtonClick(currentItem);
                    initAnimation(tab_rb_2);
                }
                break;
            case R.id.ll_rb_1:
                if (currentItem != 0) {
                    currentItem = 0;
                    mViewPage.setCurrentItem(0);
                    setButtonClick(currentItem);
                    initAnimation(ll_rb_1);

                }
                break;
            case R.id.ll_rb_3:
                if (currentItem != 2) {
                    currentItem = 2;
                    mViewPage.setCurrentItem(2);
                    setButtonClick(currentItem);
                    initAnimation(ll_rb_3);
                }
                break;
        }
    }

    /**
     * Colors the header for the given page with status_color and grays the other two; positions
     * outside 0 to 2 change nothing.
     */
    private void setButtonClick(int position) {
        switch (position) {
            case 0:
                setRbColor(tab_rb_1, tab_rb_2, tab_rb_3);
                break;
            case 1:
                setRbColor(tab_rb_2, tab_rb_1, tab_rb_3);
                break;
            case 2:
                setRbColor(tab_rb_3, tab_rb_2, tab_rb_1);
                break;
        }
    }

    private void setRbColor(TextView rb1, final TextView rb2, final TextView rb3) {
        rb1.setTextColor(ContextCompat.getColor(getActivity(),R.color.status_color));
        rb2.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
        rb3.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ll_rb_1.performClick();
                    break;
                case 1:
                    tab_rb_2.performClick();
                    break;
                case 2:
                    ll_rb_3.performClick();
                    break;
            }
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

    }


    /**
     * Slides the underline horizontally from the stored left edge to rb's left edge over 300 ms.
     * Example: from 0 to a tab at x 360 the bar moves 360 px right, and 360 is then stored so the
     * next slide starts there.
     */
    private void initAnimation(View rb) {

        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation;

        translateAnimation = new TranslateAnimation(
                mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);


        animationSet.addAnimation(translateAnimation);
        // A view animation does not move the view's layout position, so fill-after keeps the bar
        // drawn at its end offset; without it the bar would snap back to x 0 when the animation
        // ends.
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);

        v_line.startAnimation(animationSet);
        mCurrentCheckedRadioLeft = rb.getLeft();


    }


    @Override
    public void onDestroy() {

        // Matches the registerReceiver call in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroy();
    }



    /**
     * For any non-null broadcast, sends a local "loading" broadcast that carries BusinessLoadMore
     * set to "f1", then shows a toast.
     */
    private class BusinessSqReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {

                Intent loadingIntent = new Intent();
                loadingIntent.setAction("loading");
                loadingIntent.putExtra("BusinessLoadMore", "f1");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loadingIntent);
                UHelper.showToast("加载中...");
                intent.getStringExtra("postmessage1");
            }
        }

    }

    /**
     * Created with no looper argument, so it handles messages on the thread that builds the
     * fragment. Only what 33 has an effect: it opens a Minepagerdialog over the root view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 23) {


            }

            if (msg.what == 33) {
                new Minepagerdialog(getActivity(), view);

            }
        }

    };


    /**
     * Lets other components post messages, such as what 33, to this fragment's handler.
     */
    public Handler getHandler() {
        return handler;


    }

}
