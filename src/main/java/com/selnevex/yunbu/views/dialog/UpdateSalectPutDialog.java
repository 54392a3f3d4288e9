/*
 * Builds a full-width dialog from the update_select_update layout that slides in with the
 * down-to-up animation. The constructor reads the default display and immediately calls builder,
 * so the dialog exists before show is called. In builder, the back arrow and the cancel view each
 * dismiss the dialog, and the save icon gets its own click listener. setTextViewOnClick can bind
 * other text views so that a tap copies their label and closes the dialog.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class UpdateSalectPutDialog {

	private Context context;
	private Dialog dialog;
	private TextView textView;
	private Display display;

	private EditCallBack editCallBack;

	public UpdateSalectPutDialog(Context context, EditText editText) {
		this.context = context;
		this.textView = textView;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Read before builder because builder sizes the root view to this display's width.
		display = windowManager.getDefaultDisplay();
		builder(editText);
	}

	public UpdateSalectPutDialog builder(final EditText et_text) {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.update_select_update, null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		// These ids are looked up in the freshly inflated layout, not in the activity's view tree.
		ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
		ImageView iv_save = (ImageView) view.findViewById(R.id.iv_save);
		EditText et_putoutjs=(EditText) view.findViewById(R.id.et_putoutjs);
		EditText et_putoutnum=(EditText) view.findViewById(R.id.et_putoutnum);
		TextView cancel_action = (TextView) view.findViewById(R.id.cancel_action);

		iv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog field is set later in builder; the listener reads it only on click,
				// when it is already assigned.
				dialog.dismiss();
			}
		});
		iv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		cancel_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		// 设置Dialog从底部显示
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
		// No gravity is set here, so the window keeps the gravity it already has. Offsets of 0 add
		// no shift.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// Edits to the LayoutParams apply only once they are set back on the window.
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void setTextViewOnClick(TextView tv) {
		// The label is captured when the listener is bound, so text changed afterwards is not what
		// gets written.
		final String content = tv.getText().toString();
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				textView.setText(content);
				dialog.dismiss();
			}
		});
	}

	/**
	 * Stores the callback; nothing in builder calls it.
	 */
	public void setEditCallBack(EditCallBack editCallBack) {
		this.editCallBack = editCallBack;
	}

	public interface EditCallBack {
		public void CallBack(Dialog dialog);
	}

}
