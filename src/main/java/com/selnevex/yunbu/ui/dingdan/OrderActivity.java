/*
 * Hosts three order pages in a ViewPager with a tab strip, a sliding underline and a search filter
 * for each page. Tab taps and page swipes both go through onClick, which moves the pager, recolors
 * the tabs, slides the line and picks the search icon from that page's searched flag. Five maps
 * keyed by page index 0 to 2 hold each page's search text, dates, status and searched flag. setPoP
 * reads and writes these maps and broadcasts a filter to one page, and the local "orderImg"
 * receiver resets one page's entries.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.MyFragmentPagerAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.utils.DateTool;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.OrderPopSearch;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends NewBaseActivity implements OnClickListener {
	private BroadcastReceiver receiver;
	private ViewPager mViewPage;// 页卡内容
	/**
	 * Searched flag for each page, kept as the strings "true" or "false"; onClick and the receiver
	 * compare and write these exact strings.
	 */
	private Map<Integer, String> mapSeach = new HashMap<Integer, String>();// 是否选过
	/**
	 * Last search text for each page, fed back into the pop-up as its starting value.
	 */
	private Map<Integer, String> mapSeachString = new HashMap<Integer, String>();
	private Map<Integer, String> mapStartTime = new HashMap<Integer, String>();
	private Map<Integer, String> mapEndTime = new HashMap<Integer, String>();
	/**
	 * Status choice for each page; "0" is written both at start and on reset.
	 */
	private Map<Integer, String> mapStatus = new HashMap<Integer, String>();
	private TopBarView topBarView;
	private TextView tv1, tv2;
	private TextView rb1, rb2, rb3;// 3个radioButton nav
	private View v_line;// 移动的button
	private LinearLayout ll1, ll3;
	private List<Fragment> fragmentList;
	private FragmentManager manager;// fragm管理器

	/**
	 * Left edge, in the parent's pixels, of the tab the underline now sits under; the start point
	 * of the next slide.
	 */
	private int mCurrentCheckedRadioLeft;// 当前的left
	/**
	 * Index of the selected tab; onClick acts only when the tapped tab differs, which also stops
	 * the pager callback from repeating a tab's work.
	 */
	private int currentItem = 0;
	private OrderPopSearch popAnim;

	// 动画实现
	private void initAnimation(View rb) {// 初始化动画
		// Slides the underline from the previous tab's left to rb's left, e.g. from 0 to 360 px
		// over 300 ms; fillAfter keeps it drawn at the end point, since a view animation does not
		// move the view itself.
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);
		// 偏移量,0动到...x动到x
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillBefore(true);
		animationSet.setFillAfter(true);
		animationSet.setDuration(300);// 动画时长
		v_line.startAnimation(animationSet);// 开始
		// Stored after starting, so the next slide begins where this one ends.
		mCurrentCheckedRadioLeft = rb.getLeft();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_order);
		manager = getSupportFragmentManager();
		// Listens for "orderImg" broadcasts that clear one page's filter; it is unregistered in
		// onDestroy.
		receiver = new OrderReciever();
		IntentFilter filter = new IntentFilter();
		filter.addAction("orderImg");
		LocalBroadcastManager.getInstance(OrderActivity.this).registerReceiver(receiver, filter);
	}

	/**
	 * Seeds every map for pages 0 to 2 so lookups for those keys are not null before the first
	 * search; onClick calls equals on the mapSeach values.
	 */
	private void initMap() {
		mapSeach.put(0, "false");
		mapSeach.put(1, "false");
		mapSeach.put(2, "false");

		mapSeachString.put(0, "");
		mapSeachString.put(1, "");
		mapSeachString.put(2, "");

		mapStartTime.put(0, "");
		mapStartTime.put(1, "");
		mapStartTime.put(2, "");

		mapEndTime.put(0, "");
		mapEndTime.put(1, "");
		mapEndTime.put(2, "");

		mapStatus.put(0, "0");
		mapStatus.put(1, "0");
		mapStatus.put(2, "0");

	}

	@Override
	public void initData() {
		// Maps are filled first because the tab handlers read them.
		initMap();
		topBarView=(TopBarView) findViewById(R.id.topbar);
		topBarView.setTitle("订单");
		topBarView.setLeftOnClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBarView.setRightImageVisibility(View.VISIBLE);
		topBarView.setRightImage(R.drawable.preseach);
		topBarView.setRightImageOnClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Targets the page now showing; any index other than 0 or 1 maps to page 2.
				int p = mViewPage.getCurrentItem();
				if (p == 0) {
					setPoP(0);
				} else if (p == 1) {
					setPoP(1);
				} else {
					setPoP(2);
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
		// Page 0 starts highlighted, matching the initial currentItem of 0.
		rb1.setTextColor(ContextCompat.getColor(this,R.color.status_color));
		mViewPage = (ViewPager) findViewById(R.id.pager);
		// A limit of 3 covers both other pages, so no page fragment is torn down and reloaded
		// while swiping.
		mViewPage.setOffscreenPageLimit(3);// 限制页面数,防reload
		v_line = (View) findViewById(R.id.v_line);
		// Underline is one third of the device width, one tab's share; e.g. 1080 px gives 360 px.
		android.widget.LinearLayout.LayoutParams p = new android.widget.LinearLayout.LayoutParams(
				DensityUtils.deviceWidthPX(this) / 3,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		v_line.setLayoutParams(p);
		// Runs last because it needs mViewPage.
		initFragmentList();
	}

	/**
	 * Builds the search pop-up prefilled with the page's saved values. On confirm it saves the new
	 * values and marks the page as searched. It then broadcasts "order1" to "order3" (the page's
	 * own action) with the terms, the dates as epoch milliseconds.
	 */
	private void setPoP(final int position) {
		final String searchStringValue = mapSeachString.get(position);
		final String startTimeValue = mapStartTime.get(position);
		final String endTimeValue = mapEndTime.get(position);
		String statusValue = mapStatus.get(position);
		// Pop-up starts with the page's saved text, dates and status; for a page never searched
		// these are the seeded empty strings and "0".
		popAnim = new OrderPopSearch(OrderActivity.this,
				mapSeachString.get(position), mapStartTime.get(position), mapEndTime.get(position), mapStatus.get(position));
		popAnim.setTvOk(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String searchString = popAnim.getEtName();
				String startTime = popAnim.getStartTime();
				String endTime = popAnim.getEndTime();
				String selectString = popAnim.getStatus2();
				mapSeachString.put(position, searchString);
				mapStartTime.put(position, startTime);
				mapEndTime.put(position, endTime);
				mapStatus.put(position, selectString);
				Intent intent = new Intent();
				intent.putExtra("searchString", searchString);
				intent.putExtra("startTime", DateTool.getLongDate(startTime, "yyyy-MM-dd"));
				intent.putExtra("endTime", DateTool.getLongDate(endTime, "yyyy-MM-dd"));
				intent.putExtra("selectString", selectString);
				// Position 0 sends "order1", 1 sends "order2", 2 sends "order3", so only the
				// matching page's listener gets the filter.
				intent.setAction("order" + (position + 1));
				mapSeach.put(position, "true");
				// Icon switches to the searching image to show the current page has a filter.
				topBarView.setRightImage(R.drawable.searching);
				LocalBroadcastManager.getInstance(OrderActivity.this).sendBroadcast(intent);
				popAnim.dismiss();
			}
		});
	}

	private void initFragmentList() {
		fragmentList = new ArrayList<Fragment>();
		OrderFragment1 f1 = new OrderFragment1();
		OrderFragment2 f2 = new OrderFragment2();
		OrderFragment3 f3 = new OrderFragment3();
		fragmentList.add(f1);
		fragmentList.add(f2);
		fragmentList.add(f3);
		
		// The order of this list fixes the indexes 0 to 2 used by every map and tab.
		mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
		mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());
	}

	// RadioButton事件监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll1:
			if (currentItem != 0) {
				currentItem = 0;
				// setCurrentItem fires onPageSelected, which calls performClick on this same tab;
				// currentItem is set first so that second pass stops at the guard.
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
		default:
			break;
		}
	}

	/**
	 * 按钮样式点击设置
	 * */
	private void setButtonClick(int p) {
		// Passes the selected tab first, since setRbColor colors its first argument as active and
		// the other two gray.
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
		default:
			break;
		}
	}

	/**
	 * Parameter names shadow the fields; only the argument order decides which tab is highlighted.
	 */
	private void setRbColor(TextView rb1, TextView rb2, TextView rb3) {
		rb1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
		rb2.setTextColor(ContextCompat.getColor(this, R.color.gray));
		rb3.setTextColor(ContextCompat.getColor(this, R.color.gray));
	}

	/**
	 * Routes swipes into the tab click path, so swiping and tapping update the same state.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageSelected(int p) {
			// performClick runs onClick; when the page was reached by a tab tap, currentItem
			// already matches and the click is ignored.
			switch (p) {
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

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * Restores the seeded values and the idle icon for the page index given in the "currentItem"
	 * extra. Without that extra the index is -1, so the entries are written under key -1, pages 0
	 * to 2 stay unchanged, and the icon still resets.
	 */
	private class OrderReciever extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				int currentItem = intent.getIntExtra("currentItem", -1);
				mapSeachString.put(currentItem, "");
				mapStartTime.put(currentItem, "");
				mapEndTime.put(currentItem, "");
				mapStatus.put(currentItem, "0");
				mapSeach.put(currentItem, "false");
				topBarView.setRightImage(R.drawable.preseach);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initView so the manager no longer holds this finished
		// activity's receiver.
		LocalBroadcastManager.getInstance(OrderActivity.this).unregisterReceiver(receiver);
		super.onDestroy();
	}

}
