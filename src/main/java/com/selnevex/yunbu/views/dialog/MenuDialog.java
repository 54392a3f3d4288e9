/*
 * Builds and runs a full-screen animated menu popup over a given anchor view. The constructor
 * reads the default display and calls builder(), which inflates the layout, wires six menu items
 * and a round button, and creates the PopupWindow, so show() can then be called. Showing the menu
 * rotates the button to 135 degrees and slides the item panel up from below. Tapping an item
 * enlarges its icon and opens the matching screen when that animation ends. Tapping the button
 * rotates it back and dismisses the popup when that rotation ends.
 */
package com.selnevex.yunbu.views.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.ui.gongyingshang.SupplierActivity;
import com.selnevex.yunbu.ui.kehu.CustomerActivity;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;

public class MenuDialog {
	
	/**
	 * Durations are in milliseconds. The button rotation takes the full 400 ms when opening and
	 * half of it, 200 ms, when closing.
	 */
	private static final int DURATION_ANIMATION_ROTATE=400;
	private static final int DURATION_ANIMATION_SCALE=300;
	private static final int DURATION_ANIMATION_TRANSLATE=700;
	
	/**
	 * Used both to inflate the layout and to start the activity chosen from the menu.
	 */
	private Context context;
	
	private PopupWindow popupWindow;
	private Display display;
	
	/**
	 * Used only as the view that show() places the popup against; it is not part of the popup's
	 * content.
	 */
	private ImageView anchorView;
	private LinearLayout menuContainer,ll_anim;
	private LinearLayout menuItem0,menuItem1,menuItem2,menuItem3,menuItem4,menuItem5;
	private ImageView menuIcon0,menuIcon1,menuIcon2,menuIcon3,menuIcon4,menuIcon5;
	private ImageView menuButton;
	
	/**
	 * A new animation object is stored in these fields each time an animation starts, so they hold
	 * only the latest one.
	 */
	private RotateAnimation rotateAnimation;
	private ScaleAnimation scaleAnimation;
	private TranslateAnimation translateAnimation;
	private ScaleAnimation animation;

	/**
	 * The display must be read before builder(), which uses its width as the content's minimum
	 * width.
	 */
	public MenuDialog(Context context, ImageView anchorView) {
		super();
		this.context = context;
		this.anchorView=anchorView;
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
		builder();
	}

	/**
	 * Calling this again builds a fresh layout and a fresh PopupWindow in place of the previous
	 * ones. It returns this so calls can be chained.
	 */
	public MenuDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.main_menu_order, null);
		// Keeps the content at least as wide as the screen, since it was inflated with no parent
		// to give it layout width.
		view.setMinimumWidth(display.getWidth());
		
		menuItem0=(LinearLayout) view.findViewById(R.id.ll0);
		menuItem1=(LinearLayout) view.findViewById(R.id.ll1);
		menuItem2=(LinearLayout) view.findViewById(R.id.ll2);
		menuItem3=(LinearLayout) view.findViewById(R.id.ll3);
		menuItem4=(LinearLayout)view.findViewById(R.id.ll4);
		menuItem5=(LinearLayout) view.findViewById(R.id.ll5);
		menuButton=(ImageView) view.findViewById(R.id.iv);
		menuIcon0=(ImageView) view.findViewById(R.id.iv0);
		menuIcon1=(ImageView) view.findViewById(R.id.iv1);
		menuIcon2=(ImageView) view.findViewById(R.id.iv2);
		menuIcon3=(ImageView) view.findViewById(R.id.iv3);
		menuIcon4=(ImageView) view.findViewById(R.id.iv4);
		menuIcon5=(ImageView) view.findViewById(R.id.iv5);
		menuContainer=(LinearLayout) view.findViewById(R.id.ll);
		ll_anim =(LinearLayout) view.findViewById(R.id.ll_anim); 
		
		// Each item passes its own icon and a fixed index from 0 to 5, and setScaleAnimation uses
		// that index to pick the screen to open.
		menuItem0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon0,0);
			}
		});
		menuItem1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon1,1);
			}
		});
		menuItem2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon2,2);
			}
		});
		menuItem3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon3,3);
			}
		});
		menuItem4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon4,4);
			}
		});
		menuItem5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setScaleAnimation(menuIcon5,5);
			}
		});
		// The button does not close the popup at once; setButtonAnimation2 dismisses it only after
		// the reverse rotation ends.
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setButtonAnimation2();
			}
		});
		// The popup is full screen and focusable, so it takes key and touch input while it is
		// shown.
		popupWindow = new PopupWindow(context);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true); 
		popupWindow.setOutsideTouchable(true);
		// An empty BitmapDrawable gives the popup a background, which PopupWindow needs to handle
		// outside touches and the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setContentView(view);
		
		return this;
	}
	/**
	 * Does nothing if builder() has not yet created the popup.
	 */
	public void dissmiss(){
		if (popupWindow != null) popupWindow.dismiss();
	}
	
	/**
	 * The window is shown first so that both opening animations run on views that are already
	 * attached.
	 */
	public void show(){
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		setButtonAnimation();
		setTranslateAnimation();
	}
	
	/**
	 * Turns the button from 0 to 135 degrees about its centre. fillAfter holds it at 135 degrees,
	 * which is the angle the closing rotation starts from.
	 */
	private void setButtonAnimation(){
		rotateAnimation = new RotateAnimation(0, 135,  
				Animation.RELATIVE_TO_SELF, 0.5f,  
				Animation.RELATIVE_TO_SELF, 0.5f);  
		
		rotateAnimation.setFillAfter(true);							//fillAfter表示此控件动画已经完成的那种变化到了最后状态
		rotateAnimation.setDuration(DURATION_ANIMATION_ROTATE);
		menuButton.startAnimation(rotateAnimation);		
	}
	/**
	 * Reverses setButtonAnimation, going from 135 back to 0 degrees in 400 / 2 = 200 ms. The popup
	 * is dismissed in onAnimationEnd, so the user sees the rotation before the window closes.
	 */
	private void setButtonAnimation2(){
		rotateAnimation = new RotateAnimation(135, 0,  
				Animation.RELATIVE_TO_SELF, 0.5f,  
				Animation.RELATIVE_TO_SELF, 0.5f);  
		
		rotateAnimation.setFillAfter(true);							//fillAfter表示此控件动画已经完成的那种变化到了最后状态
		rotateAnimation.setDuration(DURATION_ANIMATION_ROTATE/2);
		
		rotateAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				dissmiss();
			}
		});
		menuButton.startAnimation(rotateAnimation);	
		
	}
	
	/**
	 * Slides the item panel up over 700 ms, from one parent height below its place to its laid-out
	 * position, with no X offset at either end. OvershootInterpolator carries it a little past its
	 * final position and back, which gives a bounce.
	 */
	private void setTranslateAnimation(){
		
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
        		Animation.RELATIVE_TO_SELF, 0.0f,
        		Animation.RELATIVE_TO_PARENT, 1.0f,
        		Animation.RELATIVE_TO_SELF, 0.0f); 
        translateAnimation.setDuration(DURATION_ANIMATION_TRANSLATE);
        OvershootInterpolator overshootInterpolator =new OvershootInterpolator();
        translateAnimation.setInterpolator(overshootInterpolator);
        ll_anim.startAnimation(translateAnimation);
	}
	
	
	/**
	 * Grows the tapped icon to 1.5 times its size about its centre over 300 ms and keeps it at
	 * that size. The matching screen is started only when the animation ends. For example, tapping
	 * the fourth item passes position 3, which opens SupplierActivity.
	 */
	private void setScaleAnimation(ImageView imageView,final int position){
		
		scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  
				0.5f);
		scaleAnimation.setDuration(DURATION_ANIMATION_SCALE);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent=new Intent();
				// Positions come only from the six listeners set up in builder(), so each one
				// matches exactly one case.
				switch (position) {
				case 0:				//咨询
					intent.setClass(context, XjListActivity.class);
					break;
				case 1:
					intent.setClass(context, PostMessageInfoActivity.class);
					break;
				case 2:				//样品
					intent.setClass(context, AddSampleActivity2.class);
					break;
				case 3:				//供应商
					intent.setClass(context, SupplierActivity.class);
					break;
				case 4:				//顾客
					intent.setClass(context, CustomerActivity.class);
					break;
				case 5:				//订单
					intent.setClass(context, OrderActivity.class);
					break;
				}
				context.startActivity(intent);
			}
		});
		imageView.startAnimation(scaleAnimation);			
	}
	
	
}
