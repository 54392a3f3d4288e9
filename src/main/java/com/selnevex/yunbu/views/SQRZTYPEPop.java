/*
 * Shows a grid of six category labels from the sq_rz_type_dialog layout, as wide as the screen and
 * anchored to the top, and lets the user select up to three of them. The constructor builds and
 * shows the popup; showPopupWindow fills bean from iconName through getData and hands it to
 * SQRZTYPEAdapter. Grid taps toggle isCheck and add or remove the matching bean map in listparam.
 * The confirm button closes the popup, then calls the TvOkCallBack registered through
 * setTvOkCallBack.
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
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SQRZTYPEAdapter;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQRZTYPEPop implements AdapterView.OnItemClickListener {
	private Context context;
	private PopupWindow popupWindow;
	private GridView gridview;
	private int width;
	private List<Map<String, Object>> bean;
	private SQRZTYPEAdapter adapter;
	private TextView tvReset;
	private TextView tvOk;
	private View.OnClickListener clickListener;

	/**
	 * 分类标题
	 */
	private String[] iconName = { "全部", "坯布", "染整", "贸易", "服装服饰", "运输物流" };

	/**
	 * 点击的图片
	 */
	private boolean[] isCheck = new boolean[iconName.length];
	/**
	 * 是否是搜索
	 */
	private boolean isSearch = false;
	/**
	 * Selected category maps, the same instances held in bean. onItemClick caps the list at three
	 * entries.
	 */
	private List<Map<String, Object>> listparam = new ArrayList<Map<String, Object>>();
	private boolean moreSelect = true;
	private String arrow = "down";
	public TvOkCallBack tvOkCallBack;

	public SQRZTYPEPop(Activity activity, View clickView) {
		this.context = activity;
		this.width = getScreenWidth(activity);

		showPopupWindow(clickView);
	}

	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * 显示所有的数据
	 */
	public List<Map<String, Object>> getData() {
		// Appends one map per label, keyed "text", to bean, which must already be non-null.
		// showPopupWindow assigns a fresh list just before calling this. A second call on the same
		// list would append six more entries.
		for (int i = 0; i < iconName.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", iconName[i]);
			bean.add(map);
		}
		return bean;
	}

	public PopupWindow showPopupWindow(View clickView) {

		if (popupWindow != null) {
			popupWindow = null;
		}
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(context).inflate(
					R.layout.sq_rz_type_dialog, null);
			gridview = (GridView) contentView.findViewById(R.id.gridview);
			tvReset = (TextView) contentView.findViewById(R.id.text_reset);
			tvOk = (TextView) contentView.findViewById(R.id.text_downup);
			bean = new ArrayList<Map<String, Object>>();
			// The adapter and onItemClick share bean, so grid position i maps to iconName[i] and
			// isCheck[i].
			adapter = new SQRZTYPEAdapter(getData(), context);
			gridview.setAdapter(adapter);
			gridview.setOnItemClickListener(this);
			popupWindow = new PopupWindow(contentView, width,
					LayoutParams.MATCH_PARENT, true);

		}
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);

		popupWindow.setAnimationStyle(R.style.popwin_anim_translate_top);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.notification_template_icon_bg));

		// Places the popup at the top of the anchor's window, 40 pixels down.
		popupWindow.showAtLocation(clickView, Gravity.TOP, 0, 40);

		popupWindow
				.setAnimationStyle(R.style.popwin_anim_translate_top);
		popupWindow.getContentView().setOnKeyListener(
				new View.OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						boolean b = false;
						// Only the first menu-key press (action down, repeat count 0) is consumed
						// and may close the popup. Other keys return false.
						if ((keyCode == KeyEvent.KEYCODE_MENU)
								&& (event.getRepeatCount() == 0)
								&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
							b = popupWindow != null;
							b &= popupWindow.isShowing();

							if (b)
								dismiss();
							return true;
						}
						return false;
					}
				});
		// The text_reset button closes the popup without calling the callback or clearing
		// selections.
		tvReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// A TvOkCallBack must be set through setTvOkCallBack before this tap, because the field is
		// called without a null check.
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				tvOkCallBack.CallBack(popupWindow);
			}
		});
		return popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// isCheck flips before the cap is tested. Trace: after taps on 0, 1 and 2, listparam holds
		// three maps. Tapping 3 sets isCheck[3] true, shows a toast and leaves listparam at three.
		// Tapping 3 again flips it back, and remove finds nothing to drop.
		isCheck[position] = !isCheck[position];
		Map<String, Object> map = bean.get(position);
		if (isCheck[position]) {
			int size = listparam.size();
			if (size >= 3) {

				UHelper.showToast("最多选三个");
			} else {
				listparam.add(map);
			}

		} else {
			if (isCheck[position]) {
				listparam.add(map);
			} else {
				// remove matches the map instance taken from bean, so it drops the entry this
				// position added, if there is one.
				listparam.remove(map);
			}
		}

	}

	public void setTvOkCallBack(TvOkCallBack tvOkCallBack) {
		this.tvOkCallBack = tvOkCallBack;

	}

	public interface TvOkCallBack {
		public void CallBack(PopupWindow popupWindow);
	}

	/**
	 * Reads widthPixels from the default display's metrics. That value becomes the popup's width.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	public void setOnSureClickListener(
			final View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
