/*
 * Introductory pager over three drawable images with a circle indicator. The iv button appears
 * only on the last page. Tapping it opens LoginActivity and finishes this screen. initData fills
 * the image list before init builds the adapter, because the adapter's page count is read from
 * that list.
 */
package com.selnevex.yunbu.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.views.CirclePageIndicator;

import java.util.ArrayList;

public class LeadeActivity extends NewBaseActivity{

	PagerAdapter imageAdpter;

	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.indicator) CirclePageIndicator indicator;
	@Bind(R.id.iv) ImageView iv;

	/**
	 * Finishes after starting login so that pressing Back does not return to the intro.
	 */
	@OnClick(R.id.iv) void go()
	{
		startActivity(new Intent(this,LoginActivity.class));
		finish();
	}
	/**
	 * Drawable resource ids, one per page; the pager's page count follows the size of this list.
	 */
	private ArrayList<Integer> views = new ArrayList<Integer>();
	private int currentpic=0;
	private boolean isGo;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_leade);
	}

	@Override
	public void initData() {
		// Exactly three pages are added, and the visibility check in onPageSelected hard-codes
		// index 2 as the last page. Adding a page means changing that check too.
		views.add(R.drawable.lead1);
		views.add(R.drawable.lead2);
		views.add(R.drawable.lead3);
		init();
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void init() {
		imageAdpter = new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				// instantiateItem returns the ImageView itself as the page key, so an identity
				// comparison matches a view to its page.
				return arg0 == arg1;
			}



			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page gets a fresh, centre-cropped ImageView, and destroyItem removes it
				// again, so only pages the pager keeps stay attached.
				final ImageView image = new ImageView(LeadeActivity.this);
				image.setImageResource(views.get(position));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				container.addView(image, 0);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
									Object object) {
				container.removeView((View) object);
			}
		};
		viewpager.setAdapter(imageAdpter);
		indicator.setViewPager(viewpager);
		// Page changes are received through the indicator, which setViewPager has just linked to
		// the pager.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				currentpic=i;
				// Shows the button only on the third page (index 2) and hides it again when the
				// user swipes back.
				if(currentpic==2) {iv.setVisibility(View.VISIBLE);}else {iv.setVisibility(View.GONE);};
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}
}
