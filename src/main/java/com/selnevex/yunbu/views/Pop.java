/*
 * Shows a popup built from the businesspop layout, as wide as the screen and full height, placed
 * against the right edge of the window that holds the given view. The constructor measures the
 * screen width, then builds and shows the popup at once. dismiss() closes the popup and drops the
 * reference. Both the menu key and a tap on the ll_left layout call dismiss().
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selnevex.yunbu.R;

import java.util.ArrayList;

public class Pop implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Context context;
	private PopupWindow popupWindow;
	private int width;
	private LinearLayout linearLayout;
	private ArrayList<String> mList;
	private ArrayList<String> mList2;
	private String arrow = "down";

	/**
	 * Showing happens inside the constructor, so each new Pop opens its popup immediately.
	 */
	public Pop(Activity activity, View clickView) {
		this.context = activity;
		this.width = getScreenWidth(activity);

		showPopupWindow(clickView);
	}

	private PopupWindow showPopupWindow(View clickView) {

		if (popupWindow != null) {
			popupWindow = null;
		}
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(context).inflate(
					R.layout.businesspop, null);
			linearLayout = (LinearLayout) contentView
					.findViewById(R.id.ll_left);
			mList = new ArrayList<String>();
			ArrayList<String> mList1 = new ArrayList<String>();
			ArrayList<String> mList2 = new ArrayList<String>();
			ArrayList<String> mList3 = new ArrayList<String>();
			this.mList2 = new ArrayList<String>();
			for (int i = 0; i < 9; i++) {
				mList.add("文艺布");
			}
			// Width is the measured screen width in pixels. The final true makes the popup
			// focusable, which lets its content view receive the key events handled below.
			popupWindow = new PopupWindow(contentView, width,
					LayoutParams.MATCH_PARENT, true);
		}
		popupWindow
				.setAnimationStyle(R.style.popwin_anim_translate);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.notification_template_icon_bg));

		// clickView only supplies the window token here. The popup sits against the right edge
		// with no offset.
		popupWindow.showAtLocation(clickView, Gravity.RIGHT, 0, 0);

		popupWindow
				.setAnimationStyle(R.style.popwin_anim_translate);
		// Only the first menu-key press (action down, repeat count 0) is consumed and closes the
		// popup. Every other key returns false and passes on.
		popupWindow.getContentView().setOnKeyListener(
				new View.OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if ((keyCode == KeyEvent.KEYCODE_MENU)
								&& (event.getRepeatCount() == 0)
								&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
							if (popupWindow != null && popupWindow.isShowing())
								dismiss();
							return true;
						}
						return false;
					}
				});
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return popupWindow;
	}

	/**
	 * Reads widthPixels from the default display's metrics, the display width in pixels as
	 * getMetrics reports it.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * Acts only while the popup is showing. Nulling the field afterwards turns repeat calls, such
	 * as a menu press followed by a tap, into no-ops.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
