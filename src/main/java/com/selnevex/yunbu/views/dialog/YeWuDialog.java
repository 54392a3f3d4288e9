/*
 * Shows a grid of business types from a list of BusinessinfoModle items, pinned to the top-left,
 * in single- or multi-select mode chosen at construction. In single mode, tapping a cell reports
 * that item's type ID and name through CallBack, and the bottom strip just dismisses. In multi
 * mode, a tap toggles one item while clearing all the others, so after any tap at most one stays
 * selected, and the strip sends that item to CallBackMore. setList swaps the list the adapter
 * reads, and show refreshes the grid before displaying, so a list set after construction appears
 * once the dialog is shown.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;

import java.util.ArrayList;

public class YeWuDialog {

	private Context context;
	private Dialog dialog;
	private Display display;
	private boolean isSearch = false;
	private boolean moreSelect = false;
	/**
	 * Created as a field initializer, so it exists before builder attaches it. It reads mList on
	 * every call, so it follows any list that setList installs.
	 */
	private MyAdapter myAdapter = new MyAdapter();
	private ArrayList<BusinessinfoModle> mList;
	private GridView gridview;
	private LinearLayout layout_downup;
	private TextView text_downup;
	private ImageView downup;
	private CallBack callBack;
	private CallBackMore callBackMore;

	public YeWuDialog(Context context, boolean moreSelect) {
		this.context = context;
		this.moreSelect = moreSelect;
		// Starts empty, so the grid has zero cells until setList supplies data.
		mList = new ArrayList<BusinessinfoModle>();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public YeWuDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.yewu_dialog_view, null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		layout_downup = (LinearLayout) view.findViewById(R.id.layout_downup);
		gridview = (GridView) view.findViewById(R.id.gridview);
		text_downup = (TextView) view.findViewById(R.id.text_downup);
		if (moreSelect) {
			text_downup.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the label but keeps its space, so the strip's layout is the same in
			// both modes.
			text_downup.setVisibility(View.INVISIBLE);
		}
		gridview.setAdapter(myAdapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (moreSelect) {
					// getItemId returns the position, so id indexes mList directly. The old flag
					// is saved before clearing so that tapping the selected item unselects it. For
					// example, tapping row 2 while it is selected leaves nothing selected, and
					// tapping row 2 while row 0 is selected leaves only row 2 selected.
					boolean isSeleted = mList.get((int) id).isSelected();
					for (BusinessinfoModle modle : mList) {
						modle.setSelected(false);
					}
					mList.get((int) id).setSelected(isSeleted ? false : true);
					myAdapter.notifyDataSetChanged();
				} else {
					// Single mode reports the pick and leaves the dialog open; the caller closes
					// it with dismiss.
					callBack.callBack(mList.get((int) id).getBusinessTypeID(),
							mList.get((int) id).getBusinessTypeName());
				}
			}
		});

		layout_downup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (moreSelect) {
					// Sends only the first selected item and then stops. If nothing is selected,
					// nothing is sent and the dialog stays open.
					for (BusinessinfoModle modle : mList) {
						if (modle.isSelected()) {
							callBackMore.callBack(modle);
							return;
						}
					}
				} else {
					dialog.dismiss();
				}

			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		// Passing true here after setCancelable(false) makes the dialog cancelable again, so a tap
		// outside closes it.
		dialog.setCanceledOnTouchOutside(true);
		// 获得window窗口的属性
		Window dialogWindow = dialog.getWindow();
		// Pinned to the top-left corner, and the zero offsets below keep it exactly there.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// 新位置Y坐标
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void show() {
		// Refreshes first so that a list installed by setList after construction is drawn.
		myAdapter.notifyDataSetChanged();
		dialog.show();
	}

	public void dismiss(){
		dialog.dismiss();
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public void setList(ArrayList<BusinessinfoModle> BusinessinfoModles) {
		// A null argument keeps the current list. The same ArrayList is used, so selection flags
		// are written to the caller's objects.
		if (BusinessinfoModles != null) {
			this.mList = BusinessinfoModles;
		}

	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the model; callers index mList themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built for every cell instead of reusing convertView.
			TextView textView = new TextView(context);
			textView.setPadding(10, 10, 10, 10);
			textView.setGravity(Gravity.CENTER);
			// This background is always replaced by one of the two branches below.
			textView.setBackgroundColor(context.getResources().getColor(
					R.color.white_green));
			textView.setText(mList.get(position).getBusinessTypeName());

			// Selected cells use the status colour with white text; all others go back to
			// white_green with default black text.
			if (mList.get(position).isSelected()) {
				textView.setBackgroundColor(context.getResources().getColor(
						R.color.status_color));
				textView.setTextColor(context.getResources().getColor(
						R.color.white));
			} else {
				textView.setBackgroundColor(context.getResources().getColor(
						R.color.white_green));
				textView.setTextColor(context.getResources().getColor(
						R.color.default_main_text_black));
			}
			return textView;
		}
	}

	public interface CallBack {
		public void callBack(int id, String businessName);
	}

	public interface CallBackMore {
		public void callBack(BusinessinfoModle modle);
	}

	public void setCallBackMore(CallBackMore callBackMore) {
		this.callBackMore = callBackMore;
	}
}
