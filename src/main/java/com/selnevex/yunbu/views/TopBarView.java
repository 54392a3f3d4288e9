/*
 * Provides a top bar as a LinearLayout that inflates R.layout.topbar into itself and caches its
 * title, left and right text, three images and the two side containers. Each public method
 * forwards a text, image resource, visibility value or click listener to one of those cached child
 * views. All three constructors run init first, so the setters work as soon as the view exists,
 * whether it is built in code or inflated from XML.
 */
package com.selnevex.yunbu.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;

/**
 * Visibility setters take View.VISIBLE, View.INVISIBLE or View.GONE and pass the value straight to
 * the child view.
 */
@SuppressWarnings("deprecation")
public class TopBarView extends LinearLayout {

    private LinearLayout layout_left, layout_right;
    private TextView title;
    private ImageView left_image, right_image,add_image;
    private TextView right_text,left_text;
    private View.OnClickListener leftclick;
    private View.OnClickListener rihghtclick;

    public TopBarView(Context context) {
        super(context);
        init(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Marked for API 11 because the three-argument LinearLayout constructor it calls is only
     * available from that level.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the layout's children to the bar and returns the bar
        // itself, so the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.topbar, this);

        title = (TextView) view.findViewById(R.id.title);
        right_text = (TextView) view.findViewById(R.id.right_text);
        left_text = (TextView) view.findViewById(R.id.left_text);

        left_image = (ImageView) view.findViewById(R.id.left_image);
        right_image = (ImageView) view.findViewById(R.id.right_image);
        add_image = (ImageView) view.findViewById(R.id.add);
        layout_left = (LinearLayout) view.findViewById(R.id.layout_left);
        layout_right = (LinearLayout) view.findViewById(R.id.layout_right);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setRightImage(int resid) {
        this.right_image.setImageResource(resid);
    }

    public void setaddImage(int resid) {
        this.add_image.setImageResource(resid);
    }

    public void setRightText(String text) {
        this.right_text.setText(text);
    }

    /**
     * Binds the whole layout_left container, unlike setLeftImageOnClick and setLefttextOnClick,
     * which each bind a single child.
     */
    public void setLeftOnClick(View.OnClickListener click) {
        this.layout_left.setOnClickListener(click);
    }

    public void setRightTextOnClick(View.OnClickListener click) {
        this.right_text.setOnClickListener(click);
    }

    public void setRightImageOnClick(View.OnClickListener click) {
        this.right_image.setOnClickListener(click);
    }

    public void setaddImageOnClick(View.OnClickListener click) {
        this.add_image.setOnClickListener(click);
    }
    public void setLeftImageOnClick(View.OnClickListener click){
        this.left_image.setOnClickListener(click);
    }

    public void setRightImageVisibility(int visibilitys){
        right_image.setVisibility(visibilitys);
    }

    public void setRightTextVisibility(int visibilitys){
        right_text.setVisibility(visibilitys);
    }
    public void setaddImageVisibility(int visibilitys){
        add_image.setVisibility(visibilitys);
    }
    public void setLeftVisibility(int visibilitys){
        layout_left.setVisibility(visibilitys);
    }
    /**
     * Acts on the whole layout_right container rather than on one child.
     */
    public void setRightVisibility(int visibilitys){
        layout_right.setVisibility(visibilitys);
    }
    public void setLeftimageVisibility(int visibilitys){
        left_image.setVisibility(visibilitys);
    }
    public void setLeftImage(int resId){
        left_image.setImageResource(resId);
    }

    public void setLefttextVisibility(int visibilitys){
        left_text.setVisibility(visibilitys);
    }
    public void setLefttext(String title) {
        this.left_text.setText(title);
    }
    public void setLefttextOnClick(View.OnClickListener click) {
        this.left_text.setOnClickListener(click);
    }

}
