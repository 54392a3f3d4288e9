/*
 * Shows a search bar at the top of the screen whose single button switches between cancel and
 * search depending on whether the field holds text. Typing updates isSearch and the button label;
 * tapping the button passes isSearch and the current text to the SearchCallBack, which decides
 * whether to search or close. dismiss clears the field before hiding, so the next show starts
 * empty and in cancel mode.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class SearchDialog {
	private Context context;
	private Dialog dialog;
	private Display display;
	private EditText edittext;
	private TextView searchorcanal;
	private boolean isSearch = false;
	private String content;
	private SearchCallBack searchCallBack;

	public SearchDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		builder();
	}

	public SearchDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.search_dialog_view, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		edittext = (EditText) view.findViewById(R.id.edittext);
		edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text, including the clearing done in dismiss, sets cancel mode, and one or
				// more characters switch to search mode. Example: typing "a" gives isSearch true
				// and the search label.
				if (s.length() <= 0) {
					isSearch = false;
					// searchorcanal is assigned after this listener is added, but text changes
					// only arrive after builder has returned, so the field is set by then.
					searchorcanal.setText(R.string.canel);

				} else {
					isSearch = true;
					searchorcanal.setText(R.string.search);

				}
			}
		});
		searchorcanal = (TextView) view.findViewById(R.id.searchorcanal);

		searchorcanal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				content = edittext.getText().toString();
				// The callback receives the flag and text as they are at the moment of the tap,
				// and setSearchCallBack must have run before the first tap.
				searchCallBack.CallBack(isSearch, content);
			}
		});
		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialog_show_from_top_to_bottom);
		dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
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
		edittext.setText("");
		dialog.dismiss();
	}

	public void setEditOnClick() {
	}

	public void setSearchCallBack(SearchCallBack searchCallBack) {
		this.searchCallBack = searchCallBack;

	}

	public interface SearchCallBack {
		public void CallBack(boolean isSearch, String content);

	}
}
