/*
 * Shows a screen-wide, full-height search panel on the right of the window that holds the anchor
 * view, as soon as it is constructed. The panel has a text field, reset and OK buttons, and a left
 * area that closes it. When the panel is first built, the field's text is stored in frg.maptype
 * under "searchtitle". OK asks the fragment to run areaSearchType, and getSearchString exposes the
 * current text. dismiss and hidePop both null popupWindow, which is what lets showPop build a new
 * panel.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.ArrayList;

public class SqBuySearchPop implements OnItemClickListener, OnClickListener {

	private EditText edtSearch;
	private LinearLayout linearLayout;
	private OnClickListener clickListener;
	private PopupWindow popupWindow;
	private FragmentBuy frg;
	private String arrow = "down";
	private Context context;
	private int width;
	private ArrayList<String> mList;
	private ArrayList<String> mList2;
	private long start;
	private long end;
	private View tv;
	private TextView tvReset;
	private TextView tvOk;

	/**
	 * Every field is assigned before showPopupWindow runs, because it reads context, width, tv and
	 * frg.
	 */
	public SqBuySearchPop(View tv, Activity context, FragmentBuy frg) {

		this.context = context;
		width = getScreenWidth(context);
		this.tv = tv;
		this.frg = frg;
		showPopupWindow();
	}

	/**
	 * Creates the window only when popupWindow is null, but reapplies animation, background and
	 * listeners and shows it on every call.
	 */
	private PopupWindow showPopupWindow() {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(context);
			View view = LayoutInflater.from(context).inflate(R.layout.sqbuysearchpop, null);
			linearLayout = (LinearLayout) view.findViewById(R.id.ll_left);
			edtSearch = (EditText) view.findViewById(R.id.edt_search);
			tvReset = (TextView) view.findViewById(R.id.tv_reset);
			tvOk = (TextView) view.findViewById(R.id.tv_ok);
			// Stores the field's text as it stands right after inflation into the fragment's
			// shared map.
			String title = edtSearch.getText().toString().trim();
			frg.maptype.put("searchtitle", title);
			// Focusable so the EditText can take input and the menu key reaches the listener
			// below.
			popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
		}

		// 要为popWindow设置一个背景才有效
		popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_template_icon_bg));
		// Right gravity with zero offsets puts the panel against the right edge; being
		// screen-wide, it covers the whole width.
		popupWindow.showAtLocation(tv,Gravity.RIGHT,0,0);
		popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
		// Consumes only the first down event of the menu key and closes the panel; other keys
		// return false.
		popupWindow.getContentView().setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					if (popupWindow != null && popupWindow.isShowing()) {
						dismiss();
					}
					return true;
				}
				return false;
			}
		});
		// Each showing starts with an empty search field.
		edtSearch.getText().clear();
		linearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Reset clears only the typed text; the map entry written at build time is left as it was.
		tvReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				edtSearch.getText().clear();
			}
		});
		tvOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sure();
			}
		});
		return popupWindow;
	}

	/**
	 * Does nothing while popupWindow still refers to a panel; otherwise builds and shows one.
	 */
	public void showPop() {
		if (popupWindow == null) {
			showPopupWindow();
		}
	}

	/**
	 * Unlike dismiss, clears the field even when the panel is not showing, so the next showPop
	 * always creates a fresh panel.
	 */
	public void hidePop() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * edtSearch is assigned in the constructor path, so this works whether or not the panel is
	 * showing; surrounding spaces are removed.
	 */
	public String getSearchString() {
		return edtSearch.getText().toString().trim();
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService("window")).getDefaultDisplay()
				.getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 设置确定按钮
	 * */
	public void setOnSureClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Runs the fragment's search without closing the panel.
	 */
	private void sure() {
		frg.areaSearchType();
	}

}
