/*
 * Shows a confirmation dialog with a title, a message, a confirm button and a cancel button. The
 * constructor stores both texts and builds the Dialog at once; show writes the stored texts back
 * into the views before displaying. The cancel button only dismisses, while confirm calls the
 * MakeTrueCallBack with no arguments, so that callback has to call dismiss on this object if the
 * dialog should close. The setters can change the button labels or hide the message after
 * construction, because the views already exist.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class QgDialog {
	private Context context;
	private Dialog dialog;
	private Display display;
	private TextView title;
	private TextView title2;
	private TextView maketrue;
	private TextView canal;
	private boolean isSearch = false;
	private CanalCallBack canalCallBack;
	private MakeTrueCallBack makeTrueCallBack;
	private String title_text;
	private String content;

	public QgDialog(Context context, String title_text, String content) {
		this.context = context;
		this.title_text = title_text;
		this.content = content;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public QgDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.qg_dialog_view, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		title = (TextView) view.findViewById(R.id.title);
		title.setText(title_text);
		title2 = (TextView) view.findViewById(R.id.title2);
		title2.setText(content);
		maketrue = (TextView) view.findViewById(R.id.maketrue);
		canal = (TextView) view.findViewById(R.id.canal);

		canal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		maketrue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads makeTrueCallBack directly, so setMakeTrueCallBack must have been called
				// before the user can tap confirm.
				makeTrueCallBack.CallBack();
			}
		});
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();

		dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// With vertically centered gravity, a y of -50 moves the window 50 pixels up from the
		// middle of the screen.
		lp.y = -50;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void show() {
		title.setText(title_text);
		title2.setText(content);
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void setEditOnClick() {
	}

	/**
	 * GONE removes the message from layout entirely, so the dialog shrinks to the title and the
	 * buttons.
	 */
	public void setTitle2Gone() {
		title2.setVisibility(View.GONE);

	}

	/**
	 * Replaces the cancel label and gives it a colour from resources; its click still only
	 * dismisses.
	 */
	public void setCancleColor(String text) {
		canal.setText(text);
		canal.setTextColor(ContextCompat.getColor(context,
				R.color.register_next_button_background));

	}

	public void setSureText(String text) {
		maketrue.setText(text);
	}

	public void setMakeTrueCallBack(MakeTrueCallBack makeTrueCallBack) {
		this.makeTrueCallBack = makeTrueCallBack;

	}

	public void setCanalCallBack(CanalCallBack canalCallBack) {
		this.canalCallBack = canalCallBack;

	}

	public interface CanalCallBack {
		public void CallBack();

	}

	public interface MakeTrueCallBack {
		public void CallBack();

	}
}
