/*
 * Hosts three pages (XjFragment1, XjFragment2, XjFragment3) in a ViewPager under a three-tab
 * header, keeping the highlighted tab text and a sliding underline in step with the page. Tab taps
 * and page swipes both end in onClick. A swipe calls performClick on the matching tab view, and
 * onClick then moves the pager, recolors the labels and slides the underline. Because currentItem
 * is updated before setCurrentItem, the nested page callback finds that tab already current and
 * does nothing. A local "changeNum" receiver, registered in onCreate and unregistered in
 * onDestroy, writes counts into two badge views.
 */
package com.selnevex.yunbu.ui.shangquan;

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
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.MyFragmentPagerAdapter;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ShangQuanListActivity extends FragmentActivity implements View.OnClickListener{

	private TopBarView topBarView;
	private LinearLayout ll1, ll3;
	private TextView rb1, rb2, rb3,tv1,tv2;
	private ViewPager mViewPage;
	private List<Fragment> fragmentList;
	private FragmentManager manager;
	/**
	 * Index of the selected page, 0 to 2. It starts at 0 to match rb1 being highlighted in
	 * initView.
	 */
	private int currentItem = 0;
	private View v_line;
	// 当前横条距离左边的间距
    private int mCurrentCheckedRadioLeft;
    private BroadcastReceiver receiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shangquanfragment1);
		receiver=new MyReciver();
		IntentFilter filter=new IntentFilter();
		filter.addAction("changeNum");
		LocalBroadcastManager.getInstance(ShangQuanListActivity.this).registerReceiver(receiver, filter);
		manager = getSupportFragmentManager();

		initView();
		initFragmentList();

	}
	/**
	 * 初始化动画
	 *
	 * @param rb
	 */
	private void initAnimation(View rb) {
		// Slides the underline horizontally from its last offset to the target view's left edge
		// over 300 ms. setFillAfter keeps it drawn there, because the animation moves only the
		// drawing, not the view's layout. Example: last offset 0 and target left 360 slide it 360
		// px right, and 360 becomes the next start.
		AnimationSet animationSet = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				mCurrentCheckedRadioLeft, rb.getLeft(), 0, 0);
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillBefore(true);
		animationSet.setFillAfter(true);
		animationSet.setDuration(300);
		v_line.startAnimation(animationSet);
		mCurrentCheckedRadioLeft = rb.getLeft(); // 更新当前横条距离左边间距
	}

	

	private void initView() {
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
		
		tv1=(TextView) findViewById(R.id.tv1);
		tv2=(TextView) findViewById(R.id.tv2);

		// Tabs 0 and 2 listen on their LinearLayout containers and tab 1 on its TextView.
		// onPageSelected clicks these same three views.
		ll1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		ll3.setOnClickListener(this);

		rb1.setTextColor(ContextCompat.getColor(this, R.color.status_color));

		mViewPage = (ViewPager) findViewById(R.id.pager);
		// A limit of 3 keeps all three pages alive while switching between them.
		mViewPage.setOffscreenPageLimit(3);
		v_line=findViewById(R.id.v_line);
		
		// Makes the underline one tab wide, a third of what DensityUtils.deviceWidthPX returns;
		// for 1080 that gives 360 px.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtils.deviceWidthPX(this)/3, LinearLayout.LayoutParams.MATCH_PARENT);
		v_line.setLayoutParams(params);
	}

	private void initFragmentList() {
		fragmentList = new ArrayList<Fragment>();
		XjFragment1 f1 = new XjFragment1();
		XjFragment2 f2 = new XjFragment2();
		XjFragment3 f3 = new XjFragment3();
		fragmentList.add(f1);
		fragmentList.add(f2);
		fragmentList.add(f3);

		// The order of fragmentList fixes which page index each tab maps to in onClick and
		// onPageSelected.
		mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
		mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll1:
			// The guard turns a repeat tap, and the performClick from onPageSelected after a tap,
			// into no-ops. This stops the click and page callbacks from looping.
			if (currentItem!=0) {
				currentItem = 0;
				mViewPage.setCurrentItem(currentItem);
				setButtonClick(currentItem);
				initAnimation(ll1);
			}
			break;
		case R.id.rb2:
			if (currentItem!=1) {
				currentItem = 1;
				mViewPage.setCurrentItem(currentItem);
				setButtonClick(currentItem);
				initAnimation(rb2);
			}
			break;
		case R.id.ll3:
			if (currentItem != 2) {
				currentItem = 2;
				mViewPage.setCurrentItem(currentItem);
				setButtonClick(currentItem);
				initAnimation(ll3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps a page index to the label to highlight; indices outside 0 to 2 change nothing.
	 */
	private void setButtonClick(int p) {
		switch (p) {
		case 0:
			setRbColor(rb1,rb2,rb3);
			break;
		case 1:
			setRbColor(rb2,rb1,rb3);
			break;
		case 2:
			setRbColor(rb3,rb2,rb1);
			break;

		default:
			break;
		}
	}

	/**
	 * The parameters shadow the fields: the first argument gets the status color and the other two
	 * turn gray.
	 */
	private void setRbColor(TextView rb1, TextView rb2,TextView rb3) {
		rb1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
		rb2.setTextColor(ContextCompat.getColor(this, R.color.gray));
		rb3.setTextColor(ContextCompat.getColor(this, R.color.gray));
	}
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Sends swipes through the same click path as taps, so the label colors and underline
			// follow the page.
			switch (arg0) {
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
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(ShangQuanListActivity.this).unregisterReceiver(receiver);
	}
	
	private class MyReciver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null) {
				// Both counts default to 0 when absent. A zero count leaves its badge as it was
				// rather than hiding it. Example: get=3, noSend=0 shows "3" in tv1 and leaves tv2
				// untouched.
				int get=intent.getIntExtra("get", 0);
				int noSend=intent.getIntExtra("noSend", 0);
				if (get!=0) {
					tv1.setVisibility(View.VISIBLE);
					tv1.setText(get+"");
				}
				if (noSend!=0) {
					tv2.setVisibility(View.VISIBLE);
					tv2.setText(noSend+"");
				}
			}
		}
	}
}
