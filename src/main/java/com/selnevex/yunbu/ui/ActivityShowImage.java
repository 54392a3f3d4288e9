/*
 * Full-screen image viewer over a list of URIs passed in the Intent, with a "current / total"
 * counter. Tapping a photo slides the title bar in or out. When enabled, delete removes the
 * current position from both the remote and local lists, and finish returns the edited lists as
 * the result. When enabled, save runs SaveImage on the URL of the page in view, which is tracked
 * in imgurl.
 */
package com.selnevex.yunbu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.view.ViewHelper;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.ImagePagerAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.utils.SaveImage;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 
 * 显示图片
 * 
 */
public class ActivityShowImage extends BaseActivity {
	/**
	 * Required list of image URIs; it must be non-empty and must contain the initial index.
	 */
	public static final String ARG_DATA = "data";

	/**
	 * Optional list kept parallel to ARG_DATA and trimmed at the same positions on delete.
	 */
	public static final String ARG_LOCAL_DATA = "localdata";
	public static final String ARG_SHOW_DEL = "showDel";
	public static final String ARG_SHOW_SAVE = "showSave";
	public static final String ARG_INIT_INDEX = "initIndex";

	private ViewGroup mTitleView;
	private TextView mIndexText;
	private ViewPager mViewPager;
	private ImagePagerAdapter mAdapter;
	private ArrayList<String> mImgUris = new ArrayList<String>();
	private ArrayList<String> mLocalImgUris = new ArrayList<String>();
	private boolean mShowDel = false;
	private boolean mShowSave = true;
	
	/**
	 * URL of the page in view, which is what the save button acts on.
	 */
	String imgurl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_image);
		mTitleView = (ViewGroup) findViewById(R.id.title_view);
		mIndexText = (TextView) findViewById(R.id.image_num);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);

		// These replace the field initialisers, and a missing extra yields null. A null local list
		// is tolerated, but a null ARG_DATA list fails at the get below.
		mImgUris = getIntent().getStringArrayListExtra(ARG_DATA);
		mLocalImgUris = getIntent().getStringArrayListExtra(ARG_LOCAL_DATA);
		findViewById(R.id.left_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		View del = findViewById(R.id.del_btn);
		mShowDel = getIntent().getBooleanExtra(ARG_SHOW_DEL, false);
		if (mShowDel) {
			del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the same position from both lists, which keeps them aligned only if
					// they were parallel. For example, viewing item 1 of 3 removes the second
					// entry, and the counter then shows a total of 2.
					int index = mViewPager.getCurrentItem();
					if (mImgUris != null && mImgUris.size() > index) {
						mImgUris.remove(index);
					}
					if (mLocalImgUris != null && mLocalImgUris.size() > index) {
						mLocalImgUris.remove(index);
					}

					// Deleting the last image closes the viewer, and finish then returns the
					// emptied lists.
					if (mImgUris != null && mImgUris.size() == 0)
						finish();
					else
						mAdapter.notifyDataSetChanged();
				}
			});
			del.setVisibility(View.VISIBLE);
		} else {
			del.setVisibility(View.GONE);
		}
		int index = getIntent().getIntExtra(ARG_INIT_INDEX, 0);

		// Throws if the initial index is outside the list, so the caller must pass a valid
		// ARG_INIT_INDEX.
		imgurl = mImgUris.get(index);
		// The override refreshes the counter text before each data change, so a delete also
		// updates the displayed total.
		mAdapter = new ImagePagerAdapter(this, mImgUris) {

			@Override
			public void notifyDataSetChanged() {
				mIndexText
						.setText(String.format("%d / %d",
								mViewPager.getCurrentItem() + 1,
								mAdapter.getCount()));
				super.notifyDataSetChanged();
			}
		};
		mAdapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				// A negative Y means the title bar is slid out of view, so it slides back in;
				// otherwise it slides out. Both animations take 300 ms.
				if (ViewHelper.getY(mTitleView) < 0) {
					YoYo.with(Techniques.SlideInDown).duration(300)
							.playOn(mTitleView);
				} else {
					YoYo.with(Techniques.SlideOutUp).duration(300)
							.playOn(mTitleView);
				}
			}
		});
		mViewPager.setAdapter(mAdapter);
		// The counter is set here explicitly because the page-change listener is only added
		// afterwards and will not fire for this initial selection.
		mViewPager.setCurrentItem(index);
		mIndexText.setText(String.format("%d / %d", index + 1,
				mAdapter.getCount()));

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				mIndexText.setText(String.format("%d / %d", index + 1,
						mAdapter.getCount()));
				
				// Keeps imgurl in step with the page so that save acts on the image shown.
				imgurl = mImgUris.get(index);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		
		// Save defaults to shown, while delete defaults to hidden.
		mShowSave = getIntent().getBooleanExtra(ARG_SHOW_SAVE, true);
		
		ImageView imgsave = (ImageView) findViewById(R.id.img_save);
		if (mShowSave) {
			imgsave.setVisibility(View.VISIBLE);
			imgsave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new SaveImage(ActivityShowImage.this, imgurl).execute();
				}
			});
		}else {
			imgsave.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		// A result is set only when deletion was possible. Otherwise the caller gets the default
		// cancelled result with no data.
		if (mShowDel) {
			Intent returnIntent = new Intent();
			returnIntent.putStringArrayListExtra(ARG_LOCAL_DATA, mLocalImgUris);
			returnIntent.putStringArrayListExtra(ARG_DATA, mImgUris);
			setResult(RESULT_OK, returnIntent);
		}
		super.finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
