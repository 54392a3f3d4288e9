/*
 * Builds a full-screen multi-select popup of the six labels in iconName, dropped below the given
 * TextView. The chosen labels are kept in listtype. Each grid tap flips the flag in ischeck for
 * that position, recolors the cell and writes listtype into frg.maptype under "searchtitle". Reset
 * writes an empty string there and clears every flag; the confirm button asks the fragment to run
 * areaSearchType. The constructor only builds the popup, so showPop must be called to display it.
 * Closing the popup restores the anchor's transparent background and gray text.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SQRZTYPEAdapter;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentRenZheng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqRzQyTypePop implements OnItemClickListener {
	private GridView gridview;
	private PopupWindow pw;
	private Button bt1;
	private Button bt2;
	private String[] iconName = { "全部", "坯布", "染整", "贸易", "服装服饰", "运输物流" };
	private TextView tv_name;
	private TextView tv;
	private Activity context;
	private SQRZTYPEAdapter adapter;
	private List<Map<String, Object>> bean;
	private LinearLayout ll_below;
	private List<String> listtype;
	/**
	 * One selection flag per grid position, indexed by the tapped position; reset keeps the same
	 * length.
	 */
	private boolean[] ischeck = new boolean[1000];
	private boolean tag = false;
	private FragmentRenZheng frg;

	/**
	 * The anchor is cast to TextView, so callers must pass one; a different view type fails here.
	 */
	public SqRzQyTypePop(View tv, Activity context, FragmentRenZheng frg) {
		this.context = context;
		this.tv = (TextView) tv;
		this.frg = frg;
		buildePop();
	}

	/**
	 * Each build creates a new window, listtype, bean and adapter, so reopening after hidePop
	 * starts with an empty listtype.
	 */
	private void buildePop() {
		pw = new PopupWindow(context);
		listtype = new ArrayList<String>();
		View view = LayoutInflater.from(context).inflate(R.layout.sq_rz_pop_sq, null);
		ll_below = (LinearLayout) view.findViewById(R.id.ll_below);// 空白部分
		bt1 = (Button) view.findViewById(R.id.bt1);
		bt2 = (Button) view.findViewById(R.id.bt2);

		pw.setContentView(view);
		pw.setWidth(LayoutParams.MATCH_PARENT);
		pw.setHeight(LayoutParams.MATCH_PARENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// A non-null background is what lets outside touches and the back key close the window.
		pw.setBackgroundDrawable(new BitmapDrawable());
		gridview = (GridView) view.findViewById(R.id.gridview);
		bean = new ArrayList<Map<String, Object>>();
		// bean was just replaced by an empty list, so getData leaves exactly six maps in it for
		// the adapter.
		adapter = new SQRZTYPEAdapter(getData(), context);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		ll_below.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePop();
			}
		});

		bt1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});
		bt2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sure();
			}
		});
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Whenever the popup closes, for any reason, the anchor's highlight is undone.
				tv.setBackgroundColor(ContextCompat.getColor(context,R.color.register_transparent));
				tv.setTextColor(ContextCompat.getColor(context,R.color.gray));
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For example, tapping position 2 once sets ischeck[2] and adds "染整"; tapping it again
		// clears the flag and removes the label.
		ischeck[position] = !ischeck[position];
		// Gets the cell from the adapter, passing the tapped view for reuse, to reach its tv_name.
		tv_name = (TextView) adapter.getView(position, view, parent).findViewById(R.id.tv_name);
		String ss = bean.get(position).get("text") + "";
		if (ischeck[position]) {
			listtype.add(ss);
			tv_name.setBackgroundColor(ContextCompat.getColor(context,R.color.status_color));
		} else {
			listtype.remove(ss);
			tv_name.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
		}
		 // The map holds the live listtype object, so later taps change what the fragment sees
		 // without another put.
		 frg.maptype.put("searchtitle", listtype);
	}

	/**
	 * Appends one map per label to bean and returns bean itself; calling it twice on the same list
	 * would hold twelve entries.
	 */
	public List<Map<String, Object>> getData() {
		for (int i = 0; i < iconName.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", iconName[i]);
			bean.add(map);
		}
		return bean;
	}

	/**
	 * Rebuilds after hidePop has nulled pw, then anchors the popup directly below tv.
	 */
	public void showPop() {
		if (pw == null) {
			buildePop();
		}
		pw.showAsDropDown(tv);
	}

	public void hidePop() {
		if (pw != null) {
			pw.dismiss();
			pw = null;
		}
	}

	/**
	 * Writes an empty string in place of the list, replaces ischeck with an all-false array of the
	 * same length, and redraws the grid; the popup stays open.
	 */
	private void reset() {
		 frg.maptype.put("searchtitle", "");
		listtype.clear();
		ischeck = new boolean[ischeck.length];
		adapter.setIndex(-1);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Triggers the fragment's search with whatever is in maptype, without closing the popup.
	 */
	private void sure() {
		frg.areaSearchType();
	}
}
