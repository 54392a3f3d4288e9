/*
 * Pages through a list of image URIs in a ViewPager, giving each page a zoomable PhotoView whose
 * picture Universal Image Loader fetches while a loading layout is shown. instantiateItem inflates
 * the page, starts the asynchronous load and adds the page to the pager. destroyItem removes that
 * same view when the pager drops the page. Any tap listener must be set through
 * setOnPhotoTapListener before pages are built, because each page reads the field only when it is
 * created.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 *  图片轮播适配器
 */
public class ImagePagerAdapter extends PagerAdapter {

 
    /**
     * Replaced outright by the constructor's list, which may be null; getCount handles that case.
     */
    private ArrayList<String> mImgUris = new ArrayList<String>();
    private Context mContext;

    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener;
    
    private LayoutInflater inflater;
    
    public ImagePagerAdapter(Context context,ArrayList<String> list) {
        mContext = context;
        mImgUris = list;
        
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so an adapter built with null shows an empty pager
        // instead of throwing.
        return mImgUris == null ? 0 : mImgUris.size();
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough to match them.
        return arg0 == arg1;
    }
    
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager discard and recreate every page on notifyDataSetChanged,
        // so list changes appear, at the cost of reloading each image.
        return POSITION_NONE;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	// Inflated without a parent; the page is attached further down by casting the container to
    	// ViewPager, so this adapter only works inside a ViewPager.
    	View view = inflater.inflate(R.layout.pagershowimage, null);
        final PhotoView iv = (PhotoView) view.findViewById(R.id.ph_view);
        final LinearLayout lin_loading = (LinearLayout) view.findViewById(R.id.lin_loading);
        PhotoView photoView = new PhotoView(container.getContext());
        // The listener shows the loading layout when the load starts and hides it on failure,
        // completion and cancellation, so it never stays visible after a load ends.
        ImageLoader.getInstance().displayImage(mImgUris.get(position), iv, DisplayImageOptionsUtils.buildDefaultOptions(), new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
                lin_loading.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String arg0, View arg1,
					FailReason arg2) {
                lin_loading.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingComplete(String arg0, View arg1,
					Bitmap arg2) {
                lin_loading.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
                lin_loading.setVisibility(View.GONE);
			}
		});
		((ViewPager) container).addView(view, 0);
		// Read at creation time only: a listener set later reaches existing pages only after they
		// are rebuilt, for example by notifyDataSetChanged.
		iv.setOnPhotoTapListener(mOnPhotoTapListener);
        return view;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        this.mOnPhotoTapListener = onPhotoTapListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
