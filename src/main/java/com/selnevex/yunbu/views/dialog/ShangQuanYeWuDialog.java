/*
 * Shows a grid of selectable items in a dialog pinned to the top-left of the screen. builder fills
 * the grid with ten labels, item0 to item9, and hands the same label and selection lists to
 * MyAdapter, so changes made in the click handler are seen by the adapter after
 * notifyDataSetChanged. A tap toggles the tapped position in the selection list and shows a toast,
 * and selected positions are drawn with a highlighted background. Both header buttons only dismiss
 * the dialog.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;

import java.util.ArrayList;

public class ShangQuanYeWuDialog {
	private BusinessinfoModle modle;
	private Dialog dialog;
	private Display display;
	private TextView text_downup;
	private TextView text_reset;
	private GridView gridview;
	private MyAdapter myAdapter;
	private boolean isSearch = false;
	private boolean moreSelect = true;
	private Context mContext;
	private ArrayList<String> mList;
	private LinearLayout layout_downup;
	private MyAdapter adapter;
	/**
	 * Positions currently selected; shared by reference with the adapter, which checks it on every
	 * getView.
	 */
	private ArrayList<Integer> list;
	private ArrayList<String> mList2 = new ArrayList<String>();

	public ShangQuanYeWuDialog(Context context) {
		this.mContext = context;
		mList = new ArrayList<String>();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public ShangQuanYeWuDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.yewu_dialog,
				null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		layout_downup = (LinearLayout) view.findViewById(R.id.layout_downup);
		// 获取自定义Dialog布局中的控件
		gridview = (GridView) view.findViewById(R.id.gridview);
		text_downup = (TextView) view.findViewById(R.id.text_downup);
		text_reset = (TextView) view.findViewById(R.id.text_reset);
		mList = new ArrayList<String>();
		list = new ArrayList<Integer>();
		mList2 = new ArrayList<String>();
		// Seeds ten placeholder labels, so the grid starts with positions 0 to 9.
		for (int i = 0; i < 10; i++) {
			mList.add("item" + i);
		}
		adapter = new MyAdapter(mList, list, mContext);
		gridview.setAdapter(adapter);
		text_downup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		text_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final String name = mList.get(position);

				// A position is added only when absent, so list holds each position at most once
				// and this loop removes a single entry; remove(i) takes the int index, not the
				// Integer value.
				if (list.contains(position)) {
					for (int i = 0; i < list.size(); i++) {
						if (position == list.get(i)) {
							list.remove(i);
							mList.remove(name);
							// Messages show the 1-based index: tapping position 2 reports the 3rd
							// item.
							Toast.makeText(mContext,
									"你取消选择了" + name + ",第" + (position + 1)
											+ "个item", Toast.LENGTH_SHORT)
									.show();
						}
					}
				} else {
					list.add(position);
					mList.add(name);
					Toast.makeText(mContext,
							"你选择了" + name + ",第" + (position + 1) + "个item",
							Toast.LENGTH_SHORT).show();
				}
				// Needed because the adapter reads list only when it redraws; without it the
				// highlight would not change after a tap.
				adapter.notifyDataSetChanged(); // 重新绘制GridView
			}

		});

		// 定义Dialog布局和参数
		dialog = new Dialog(mContext, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		Window dialogWindow = dialog.getWindow();

		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
		// FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
		dialogWindow.setFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public class MyAdapter extends BaseAdapter {

		private ArrayList<String> mList;
		private ArrayList<Integer> list;

		private Context mContext;

		public MyAdapter(ArrayList<String> mList, ArrayList<Integer> list,
				Context context) {
			super();
			this.mList = mList;
			this.list = list;
			this.mContext = context;
		}

		public int getCount() {

			return mList.size();
		}

		/**
		 * Returns null for every position; labels are read straight from mList in getView.
		 */
		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int position, View arg1, ViewGroup arg2) {

			// Inflates a new item view on every call and ignores the recycled view, so each redraw
			// rebuilds all cells.
			View localView = View.inflate(mContext,
					R.layout.business_gridview_item, null);
			// Fixed cell size of 220 by 80 pixels, independent of screen density.
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(220, 80);
			localView.setLayoutParams(param);
			TextView textView1 = (TextView) localView
					.findViewById(R.id.textView1);
			RelativeLayout rl_layout = (RelativeLayout) localView.findViewById(R.id.rl_layout);
			textView1.setText(mList.get(position));
			for (int i = 0; i < list.size(); i++) {
				// Any position found in list gets the highlight background; the others keep the
				// layout's default.
				if (position == list.get(i)) {
					rl_layout
							.setBackgroundResource(R.drawable.mainbg);

				}
			}
			return localView;
		}
	}

}
