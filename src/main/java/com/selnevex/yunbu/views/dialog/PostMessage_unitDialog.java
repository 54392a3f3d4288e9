/*
 * Builds a bottom sheet with three option rows and a cancel row, each of which forwards the Dialog
 * to its own callback. The constructor takes the display and calls builder with p, and only p
 * equal to 1 inflates and wires the layout. Callers register the four callbacks through the
 * setters and then call show. Unlike the other sheets, the cancel row does not dismiss by itself;
 * closing is left to the EditCallBack.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class PostMessage_unitDialog {
	private Context context;
	private Dialog dialog;
	private Display display;
	private EditCallBack editCallBack;

	private TextView textView;
	/**
	 * Public and also settable through the setters; each is read only when its row is tapped, so
	 * it must be set before the dialog is shown.
	 */
	public TV_aCallBack tv_aCallBack;
	public TV_bCallBack tv_bCallBack;
	public TV_cCallBack tv_cCallBack;

	public PostMessage_unitDialog(Context context, TextView textView, int p) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder(textView, p);
	}

	private PostMessage_unitDialog builder(TextView textView__, int p) {
		// 获取Dialog布局
		View view = null;
		// p selects the layout: with 1 the option rows are inflated and given their listeners.
		if (p == 1) {
			view = LayoutInflater.from(context).inflate(
					R.layout.postmessage_unit_dialog, null);
			// 设置Dialog最小宽度为屏幕宽度
			view.setMinimumWidth(display.getWidth());
			TextView tv_a = (TextView) view.findViewById(R.id.tv_a);
			TextView tv_b = (TextView) view.findViewById(R.id.tv_b);
			TextView tv_c = (TextView) view.findViewById(R.id.tv_c);
			TextView cancel_action = (TextView) view
					.findViewById(R.id.cancel_action);
			tv_a.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_aCallBack.CallBack(dialog);
				}
			});
			tv_b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_bCallBack.CallBack(dialog);
				}
			});
			tv_c.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_cCallBack.CallBack(dialog);
				}
			});

			cancel_action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cancel row reuses the EditCallBack, so whether the dialog closes depends
					// on that callback calling dismiss on the Dialog it receives.
					editCallBack.CallBack(dialog);
				}
			});
		}
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
		// Gravity also follows p: 1 anchors the sheet to the bottom-left, and other values center
		// it vertically at the left edge.
		if (p == 1) {
			dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);

		} else {
			dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}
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

	public void setTV_aCallBack(TV_aCallBack tv_aCallBack) {
		this.tv_aCallBack = tv_aCallBack;
	}

	public void setTV_bCallBack(TV_bCallBack tv_bCallBack) {
		this.tv_bCallBack = tv_bCallBack;
	}

	public void setTV_cCallBack(TV_cCallBack tv_cCallBack) {
		this.tv_cCallBack = tv_cCallBack;
	}

	public interface EditCallBack {
		public void CallBack(Dialog dialog);

	}

	public interface TV_aCallBack {
		public void CallBack(Dialog dialog);

	}

	public interface TV_bCallBack {
		public void CallBack(Dialog dialog);

	}

	public interface TV_cCallBack {
		public void CallBack(Dialog dialog);

	}

}
