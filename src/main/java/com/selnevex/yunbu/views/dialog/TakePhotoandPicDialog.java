/*
 * Shows a bottom action sheet with two configurable actions and a cancel button. The constructor
 * builds the whole Dialog; each setter then fills one action's label and callback together, so
 * both setters should run before show. Cancel dismisses directly, while the two actions pass the
 * Dialog to their callbacks, which choose whether to close it.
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

public class TakePhotoandPicDialog {
	private Context context;
	private Dialog dialog;
	private Display display;

	private TextView firstAction;
	private TextView secondAction;
	private TextView cancel_action;

	private firstActionCallBack firstCallBack;
	private secondActionCallBack secondCallBack;


	public TakePhotoandPicDialog(Context context) {

		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public TakePhotoandPicDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.takephotoandpic_actionsheet, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// 获取自定义Dialog布局中的控件
		firstAction = (TextView) view.findViewById(R.id.firstAction);
		secondAction = (TextView) view.findViewById(R.id.secondAction);
		cancel_action = (TextView) view.findViewById(R.id.cancel_action);

		cancel_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		firstAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads firstCallBack directly, so setfirstActionCallBack must have run before
				// this button can be tapped.
				firstCallBack.CallBack(dialog);
			}
		});
		secondAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				secondCallBack.CallBack(dialog);
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
		// Bottom-left gravity, zero offsets and the screen-width minimum width make the sheet fill
		// the bottom edge, sliding in with the window animation style set above.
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

	public void setfirstActionCallBack(String title,firstActionCallBack firstaction) {
		// The label can be set here because builder already created the view; calling the setter
		// again replaces both the label and the callback.
		firstAction.setText(title);
		firstCallBack = firstaction;
	}

	public void setsecondActionCallBack(String title,secondActionCallBack secondaction) {
		secondAction.setText(title);
		secondCallBack = secondaction;
	}
	public interface firstActionCallBack {
		public void CallBack(Dialog dialog);
	}
	public interface secondActionCallBack {
		public void CallBack(Dialog dialog);

	}
}
