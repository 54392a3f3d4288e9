/*
 * Two-button bottom sheet built around a plain Dialog. The constructor reads the default display
 * and calls builder() at once. builder() inflates the layout, widens it to the screen width, binds
 * the title, content, cancel and OK views, and attaches their click handlers. It then wraps the
 * view in a non-cancelable Dialog anchored bottom-centre with a slide-up animation. setTitle,
 * setContext and the two callback setters only store text and listeners, and show() pushes the
 * stored strings into the views before displaying. Each button dismisses the sheet first, then
 * runs its callback.
 */
package com.selnevex.yunbu.views.register.dialog;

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

public class WaitCheckDialog {

	private Context context;
	private Dialog dialog;
	private View view;
	private Display display;
	private MakeTrueCallBack makeTrueCallBack;
	private CanalCallBack canalCallBack;
	private TextView tv_cancel;
	private TextView tv_ok;
	private String canal_text;
	private String maketrue_text;
	private String title_text;
	private String content_text;
	private boolean isSearch = false;
	public int totalperNum;

	private TextView user_register_dialog_center_title;
	private TextView user_register_dialog_center_content;

	public WaitCheckDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		// builder() runs here, before any setter can be called, so the views start with null text
		// and only receive the real strings when show() runs.
		builder();
	}

	public WaitCheckDialog builder() {
		// 获取Dialog布局
		view = LayoutInflater.from(context).inflate(
				R.layout.waitcheck_dialog_view, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		user_register_dialog_center_title = (TextView) view
				.findViewById(R.id.user_register_dialog_center_title);
		user_register_dialog_center_content = (TextView) view
				.findViewById(R.id.user_register_dialog_center_content);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_ok = (TextView) view.findViewById(R.id.tv_ok);
		tv_cancel.setText(canal_text);
		tv_ok.setText(maketrue_text);
		user_register_dialog_center_title.setText(title_text);
		user_register_dialog_center_content.setText(content_text);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing before the callback, the reverse of RegisterSuccessDialog's order,
				// means the callback runs after the sheet has already been asked to close.
				dismiss();
				canalCallBack.CallBack();
			}
		});

		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				makeTrueCallBack.CallBack();
			}
		});

		// new 一个dialog 设置参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		dialog.setCancelable(false);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = -50;
		dialogWindow.setAttributes(lp);

		return this;
	}

	/**
	 * 设置弹出框的标题
	 * 
	 * @param title
	 */

	public void setTitle(String title) {
		this.title_text = title;
	}

	/**
	 * 设置内容文字
	 * 
	 * @param context
	 */
	public void setContext(String context) {
		this.content_text = context;
	}

	public void show() {
		tv_cancel.setText(canal_text);
		tv_ok.setText(maketrue_text);
		user_register_dialog_center_title.setText(title_text);
		user_register_dialog_center_content.setText(content_text);
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public interface CanalCallBack {
		void CallBack();
	}

	public interface MakeTrueCallBack {
		void CallBack();
	}

	public void setMakeTrueCallBack(String but, MakeTrueCallBack callBack) {
		this.maketrue_text = but;
		this.makeTrueCallBack = callBack;
	}

	/**
	 * Stores the cancel button's label together with its callback; the label reaches the view only
	 * when show() runs.
	 */
	public void setCanalCallBack(String but, CanalCallBack canalCallBack) {
		this.canal_text = but;
		this.canalCallBack = canalCallBack;
	}

}
