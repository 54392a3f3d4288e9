/*
 * Shows a non-cancelable confirm prompt with a title and two buttons whose labels and handlers the
 * caller supplies. The constructor builds the dialog straight away, while the label strings are
 * still null, so the text set inside builder is only a placeholder. show applies the stored title
 * and both labels again just before displaying. Callers should call setTitle, setMakeTrueCallBack
 * and setCanalCallBack after construction and before show. Neither button dismisses by itself, so
 * a handler closes the prompt by calling dismiss.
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

public class TishiDialog {

	private Context context;
	private Dialog dialog;
	private Display display;
	private boolean isSearch = false;
	private String title_text;
	private String maketrue_text;
	private String canal_text;

	private TextView title;
	private TextView maketrue;
	private TextView canal;

	private MakeTrueCallBack makeTrueCallBack;
	private CanalCallBack canalCallBack;

	public TishiDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public TishiDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.tishi_dialog_view, null);
		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());
		title = (TextView) view.findViewById(R.id.title);
		// When builder is called from the constructor, title_text is still null at this point;
		// show sets the text again.
		title.setText(title_text);
		maketrue = (TextView) view.findViewById(R.id.maketrue);
		maketrue.setText(maketrue_text);
		canal = (TextView) view.findViewById(R.id.canal);
		canal.setText(canal_text);
		canal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only forwards the tap; canalCallBack must be set through setCanalCallBack before
				// the button is pressed.
				canalCallBack.CallBack();
			}
		});
		maketrue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeTrueCallBack.CallBack();
			}
		});



		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		// The back key and taps outside do not close this prompt; only dismiss does.
		dialog.setCancelable(false);
		// 获得window窗口的属性
		Window dialogWindow = dialog.getWindow();
		// With vertical centring, the y offset below is measured from the centre, and a negative
		// value lifts the window upward.
		dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// 新位置Y坐标
		lp.y = -50;
		dialogWindow.setAttributes(lp);
		return this;
	}

	/**
	 * Stored only; the title appears once show copies it into the view.
	 */
	public void setTitle(String title){
		title_text = title;
	}

	/**
	 * Copies the current strings into the views first, so setters called after construction take
	 * effect here.
	 */
	public void show(){
		title.setText(title_text);
		maketrue.setText(maketrue_text);
		canal.setText(canal_text);
		dialog.show();
	}

	public void dismiss(){
		dialog.dismiss();
	}

	public void setEditOnClick() {

	}

	/**
	 * The string becomes the confirm button's label, and the callback runs on each tap of that
	 * button.
	 */
	public void setMakeTrueCallBack(String title,MakeTrueCallBack makeTrueCallBack) {
		maketrue_text = title;
		this.makeTrueCallBack = makeTrueCallBack;
	}

	public void setCanalCallBack(String title ,CanalCallBack canalCallBack) {
		canal_text = title;
		this.canalCallBack = canalCallBack;
	}

	public interface MakeTrueCallBack {
		public void CallBack();
	}

	public interface CanalCallBack {
		public void CallBack();
	}
}
