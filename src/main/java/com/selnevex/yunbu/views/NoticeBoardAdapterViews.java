/*
 * Compound row view for a notice board: it inflates noticeboardviews into itself and offers
 * setters that write a title, content, time, image and top marker into the inflated children.
 * Every constructor runs init, so the child references are set before any setter can be called.
 */
package com.selnevex.yunbu.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;

public class NoticeBoardAdapterViews extends LinearLayout {

	private ImageView image,topIv;

	private TextView texttitle,time ,textcontent;


	public NoticeBoardAdapterViews(Context context) {
		super(context);
		init(context);

	}

	public NoticeBoardAdapterViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
	public NoticeBoardAdapterViews(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi (Build.VERSION_CODES.LOLLIPOP)
	public NoticeBoardAdapterViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Inflating with this as root attaches the layout's children directly to this LinearLayout, so
	 * findViewById on the returned view finds them.
	 */
	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.noticeboardviews, this);
		image = (ImageView) view.findViewById(R.id.image);
		topIv = (ImageView) view.findViewById(R.id.iv_top);
		texttitle = (TextView) view.findViewById(R.id.texttitle);
		time = (TextView) view.findViewById(R.id.time);
		textcontent = (TextView) view.findViewById(R.id.textcontent);
	}
	public void setTexttitle(String texttitle) {
		this.texttitle.setText(texttitle);
	}

	public void settextcontent(String textcontent) {
		this.textcontent.setText(textcontent);
	}

	public void setimageresID(int resID) {
		this.image.setImageResource(resID);
	}
	/**
	 * Loads the image asynchronously through the shared ImageLoader instance, using the options
	 * from DisplayImageOptionsUtils.buildDefaultAvatarOptions.
	 */
	public void setimageUrl(String url) {
		ImageLoader.getInstance().displayImage(url, image, DisplayImageOptionsUtils.buildDefaultAvatarOptions());
	}

	public void setimageBitmap(Bitmap bitmap) {
		this.image.setImageBitmap(bitmap);
	}

	public void setimageDrawable(Drawable drawable) {
		this.image.setImageDrawable(drawable);
	}

	public void settime(String time) {
		this.time.setText(time);
	}
	/**
	 * Only 1 shows the top marker. Any other value makes it INVISIBLE, which keeps its space in
	 * the layout instead of removing it.
	 */
	public void setVisible(int visible) {
		if (visible==1){
			this.topIv.setVisibility(View.VISIBLE);
		}else {
			this.topIv.setVisibility(View.INVISIBLE);
		}

	}
}
