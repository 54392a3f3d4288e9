/*
 * Shows five fragment pages in a ViewPager, with a horizontally scrolling RadioGroup tab strip
 * kept in step with the pager and a search popup in the top bar. When a search is confirmed, it
 * sends the search text and date range as a local broadcast whose action depends on the current
 * page index, and marks that page as searching in mapSeach. The top-bar icon shows that page's
 * flag whenever a tab is checked. A local "changeImg" broadcast clears one page's flag. Checking a
 * tab moves the pager, and a page swipe checks the matching tab, so both paths end in the same
 * tab-change handler.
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
 * 进销存首页
 */
public class PutStroageFragmentActivity extends FragmentActivity {

	/**
	 * Page indexes 0 to 4 match the RadioGroup children 0 to 4, so the tab handler and the page
	 * listener can convert between them directly.
	 */
	private ViewPager mViewPage;
	private RadioGroup mTabRg;
	private FragmentManager manager;

	private PopAnim popAnim;
	private TopBarView topBarView;
	private List<Fragment> fragmentList;
	private ScaleAnimation scaleAnimation;
	private AnimationSet animationSet;
	/**
	 * Wraps the tab strip. It is scrolled so that the checked tab sits near the left edge.
	 */
	private static HorizontalScrollView hsl;
	private BroadcastReceiver receiver;

	/**
	 * Per-page search flag. Keys are page indexes as strings, "0" to "4", and values are "true" or
	 * "false". The top-bar icon is picked from it each time a tab changes.
	 */
	private Map<String, String> mapSeach = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pager);

		// Listens for "changeImg" for the life of the activity. It is unregistered in onDestroy.
		receiver = new ChangeSearchImgReciver();
		IntentFilter filter = new IntentFilter("changeImg");
		LocalBroadcastManager.getInstance(PutStroageFragmentActivity.this).registerReceiver(receiver, filter);
		manager = getSupportFragmentManager();
		// initView starts animationSet on the first tab, so the animation is built first.
		// initFragmentList needs the mViewPage that initView looks up, so they run in this order.
		initAnimation();
		initView();
		initFragmentList();
		initEvent();
	}

	private void initView() {
		topBarView = (TopBarView) findViewById(R.id.topbar);
		topBarView.setTitle("进销存");// 标题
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
			public void onClick(final View v) {
				// A new popup is built on every tap of the search icon, and the confirm handler
				// below reads from that instance.
				popAnim = new PopAnim(PutStroageFragmentActivity.this, v);
				popAnim.setOnSureClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						String searchString = popAnim.getSearchString();
						String startString = popAnim.getStartString();
						String endString = popAnim.getEndString();

						// If voerTime reports the range as invalid, only a toast is shown, saying
						// the start time must be earlier than the end time. Nothing is broadcast
						// and the popup stays open.
						if (!popAnim.voerTime()) {
							Toast.makeText(PutStroageFragmentActivity.this,
									"起始时间应小于结束时间", Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent();
							intent.putExtra("searchString", searchString);
							intent.putExtra("startString", startString);
							intent.putExtra("endString", endString);
							// The action names the page the search is for. For example, page 2
							// sends "third". Any index outside 0 to 4 leaves the intent without an
							// action.
							int p = mViewPage.getCurrentItem();
							switch (p) {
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
							// The flag stays "true" until a "changeImg" broadcast naming this
							// index resets it.
							mapSeach.put("" + p, "true");
							topBarView.setRightImage(R.drawable.searching);
							LocalBroadcastManager.getInstance(PutStroageFragmentActivity.this).sendBroadcast(intent);
							popAnim.dismiss();
						}
					}
				});
			}
		});
		mViewPage = (ViewPager) findViewById(R.id.pager);
		// There are five pages, so a limit of 5 keeps every other page alive while off screen
		// instead of letting it be destroyed.
		mViewPage.setOffscreenPageLimit(5);// 设置加载的5个界面
		mTabRg = (RadioGroup) findViewById(R.id.mTabRg);
		// The pager starts on page 0 and the listener is not attached yet, so the first tab is
		// highlighted here by hand.
		RadioButton bt = (RadioButton) mTabRg.getChildAt(0);
		bt.setTextColor(ContextCompat.getColor(this, R.color.status_color));
		bt.startAnimation(animationSet);
		hsl = (HorizontalScrollView) findViewById(R.id.hsl);
	}

	/**
	 * 事件
	 */
	private void initEvent() {
		// Each case follows the same steps: move the pager, choose the icon from that page's flag,
		// scroll the strip, and highlight the tab.
		mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.tab_rb_1:
					mViewPage.setCurrentItem(0);
					// get never returns null here, because initFragmentList put all five keys
					// before any tab could change.
					if ((mapSeach.get("0")).equals("false")) {
						topBarView.setRightImage(R.drawable.preseach);
					} else {
						topBarView.setRightImage(R.drawable.searching);
					}
					// Only the first tab's target is pulled back by 8dp. For example, a left edge
					// of 20px at density 2 gives 20 − 16 = 4px. The other tabs scroll exactly to
					// their left edge.
					hsl.scrollTo(group.getChildAt(0).getLeft()
							- DensityUtils.dip2px(
									PutStroageFragmentActivity.this, 8), 0);
					setButtonClick(group, 0);
					break;
				case R.id.tab_rb_2:
					mViewPage.setCurrentItem(1);
					if ((mapSeach.get("1")).equals("false")) {
						topBarView.setRightImage(R.drawable.preseach);
					} else {
						topBarView.setRightImage(R.drawable.searching);
					}
					hsl.scrollTo(group.getChildAt(1).getLeft(), 0);
					setButtonClick(group, 1);
					break;
				case R.id.tab_rb_3:
					mViewPage.setCurrentItem(2);
					if ((mapSeach.get("2")).equals("false")) {
						topBarView.setRightImage(R.drawable.preseach);
					} else {
						topBarView.setRightImage(R.drawable.searching);
					}
					hsl.scrollTo(group.getChildAt(2).getLeft(), 0);
					setButtonClick(group, 2);
					break;
				case R.id.tab_rb_4:
					mViewPage.setCurrentItem(3);
					if ((mapSeach.get("3")).equals("false")) {
						topBarView.setRightImage(R.drawable.preseach);
					} else {
						topBarView.setRightImage(R.drawable.searching);
					}
					hsl.scrollTo(group.getChildAt(3).getLeft(), 0);
					setButtonClick(group, 3);
					break;
				case R.id.tab_rb_5:
					mViewPage.setCurrentItem(4);
					if ((mapSeach.get("4")).equals("false")) {
						topBarView.setRightImage(R.drawable.preseach);
					} else {
						topBarView.setRightImage(R.drawable.searching);
					}
					hsl.scrollTo(group.getChildAt(4).getLeft(), 0);
					setButtonClick(group, 4);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * 初始化放大动画
	 */
	private void initAnimation() {
		animationSet = new AnimationSet(true);
		// Scales from 1.0 to 1.1 on both axes around the view's centre.
		scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillBefore(true);
		// fillAfter keeps the 1.1 scale after the 200 ms run, so the checked tab stays enlarged
		// until clearAnimation.
		animationSet.setFillAfter(true);
		animationSet.setDuration(200);
	}

	/**
	 * 初始化Viewpager 的Fragment
	 */
	private void initFragmentList() {
		fragmentList = new ArrayList<Fragment>();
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

		// Adds one "false" entry per fragment, so five fragments give keys "0" to "4", all idle at
		// start.
		for (int i = 0; i < fragmentList.size(); i++) {
			mapSeach.put("" + i, "false");
		}
		// 给ViewPager设置适配器
		mViewPage.setAdapter(new MyFragmentPagerAdapter(manager, fragmentList));
		mViewPage.addOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器
	}

	/**
	 * 设置RadioGroup的选中状态和动画
	 */
	private void setButtonClick(RadioGroup group, int p) {
		// Casts every child to RadioButton. Tab p gets the highlight colour and the scale-up, and
		// every other tab goes gray with its scale reset.
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton bt = (RadioButton) group.getChildAt(i);
			if (p == i) {
				bt.setTextColor(ContextCompat.getColor(
						PutStroageFragmentActivity.this, R.color.status_color));
				bt.startAnimation(animationSet);
			} else {
				bt.setTextColor(ContextCompat.getColor(
						PutStroageFragmentActivity.this, R.color.gray));
				bt.clearAnimation();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate before the activity is torn down.
		LocalBroadcastManager.getInstance(PutStroageFragmentActivity.this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Clears the search flag for the page index sent as "currentItem". It resets the icon no
	 * matter which page is shown.
	 */
	private class ChangeSearchImgReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String currentItem = intent.getStringExtra("currentItem");
				mapSeach.put(currentItem, "false");
				topBarView.setRightImage(R.drawable.preseach);
			}
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		/**
		 * Checking the tab fires the RadioGroup listener. That listener moves the pager to the
		 * page already shown and refreshes the icon, the scroll and the highlight.
		 */
		@Override
		public void onPageSelected(int arg0) {
			((RadioButton) mTabRg.getChildAt(arg0)).setChecked(true);
		}
	}
}
