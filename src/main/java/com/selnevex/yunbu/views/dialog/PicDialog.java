/*
 * Shows a bottom action sheet with two labelled actions and a cancel button, built once when the
 * object is constructed. The constructor stores the labels and the colour switch, then builder
 * inflates the layout, wires the buttons and creates the Dialog; show only displays it. Cancel
 * dismisses on its own, while the two actions hand the Dialog to the callbacks registered through
 * the setters, which decide whether to close it.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class PicDialog {
	private Context context;
	private Dialog dialog;
	private Display display;
	private String oneTxt;
	private String twoTxt;
	private TextView edit_action;
	private TextView delete_action;
	private TextView cancel_action;
	private EditCallBack editCallBack;
	private DeleteCallBack deleteCallBack;

	/**
	 * Colour switch read by builder: zero keeps the layout's own text colours, and any other value
	 * overrides the colours of all three buttons.
	 */
	private int p;

	/**
	 * 显示底部对话框
	 */

	public PicDialog(Context context, String one, String two, int p) {

		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		oneTxt = one;
		twoTxt = two;
		this.p = p;
		// Runs only after the labels and p are stored, because builder reads them to fill and
		// colour the buttons.
		builder();
	}

	public PicDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_action_pic, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 获取自定义Dialog布局中的控件
		edit_action = (TextView) view.findViewById(R.id.edit_action);
		delete_action = (TextView) view.findViewById(R.id.delete_action);
		cancel_action = (TextView) view.findViewById(R.id.cancel_action);
		edit_action.setText(oneTxt);
		delete_action.setText(twoTxt);

		if (p != 0) {
			edit_action.setTextColor(Color.parseColor("#FF1475C3"));
			delete_action.setTextColor(Color.parseColor("#FF1475C3"));
			cancel_action.setTextColor(Color.parseColor("#FF282727"));

		}
		cancel_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		edit_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads editCallBack directly, so setEditCallBack must have been called before the
				// user can tap this action.
				editCallBack.CallBack(dialog);
			}
		});
		delete_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteCallBack.CallBack(dialog);
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
		// Bottom-left gravity with zero offsets, together with a minimum width equal to the screen
		// width, makes the sheet span the bottom edge.
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void setEditCallBack(EditCallBack edit) {

		editCallBack = edit;

	}

	public void setDeleteCallBack(DeleteCallBack delete) {

		deleteCallBack = delete;

	}

	public interface EditCallBack {
		public void CallBack(Dialog dialog);

	}

	public interface DeleteCallBack {
		public void CallBack(Dialog dialog);

	}

}
