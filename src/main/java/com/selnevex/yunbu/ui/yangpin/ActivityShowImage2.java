/*
 * Full-screen viewer that pages through image URLs passed in the launching intent, starting at a
 * given index, with a dot indicator tied to the pager. Tapping a photo closes the viewer, and the
 * save icon from the layout is hidden. The URL of the page being scrolled is kept in imgurl as the
 * user swipes.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.ImagePagerAdapter;
import com.selnevex.yunbu.views.CirclePageIndicator;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityShowImage2 extends Activity {
    /**
     * Intent extra keys: ARG_DATA is a string list of image URLs, ARG_INIT_INDEX the page to open
     * first.
     */
    public static final String ARG_DATA = "data";
    public static final String ARG_LOCAL_DATA = "localdata";
    public static final String ARG_INIT_INDEX = "initIndex";
    private ViewPager mViewPager;
    private CirclePageIndicator indicator;
    private ArrayList<String> mImgUris = new ArrayList<String>();
    private ArrayList<String> mLocalImgUris = new ArrayList<String>();
    private ImagePagerAdapter mAdapter;
    String imgurl = "";

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_image2);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mImgUris = getIntent().getStringArrayListExtra(ARG_DATA);
        mLocalImgUris = getIntent().getStringArrayListExtra(ARG_LOCAL_DATA);
        int index = getIntent().getIntExtra(ARG_INIT_INDEX, 0);
        // The caller must supply a non-null URL list and an index within it; an absent index
        // defaults to 0, which still needs at least one URL.
        imgurl = mImgUris.get(index);


        mAdapter = new ImagePagerAdapter(this, mImgUris) {
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }
        };
        mAdapter.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();

            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(index);

        // The page listener is set on the indicator after setViewPager links it to the pager.
        indicator.setViewPager(mViewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge during a swipe, so imgurl follows the page
                // being left until the next one settles.
                imgurl = mImgUris.get(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ImageView image_save = (ImageView) findViewById(R.id.img_save);
        image_save.setVisibility(View.GONE);
    }
}
