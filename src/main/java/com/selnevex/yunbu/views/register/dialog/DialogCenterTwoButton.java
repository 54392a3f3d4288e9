/*
 * Two-button dialog driven by a DialogBean. initAndShow() runs init() first, then shows the
 * dialog. init() inflates the layout and binds the four views, copies the bean's title, content
 * and button labels into them, and registers this class as the listener for both buttons. A click
 * passes the tapped button's current label to the matching bean hook. close() then clears the view
 * and bean references and dismisses the dialog.
 */
package com.selnevex.yunbu.views.register.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class DialogCenterTwoButton extends BaseDialog implements View.OnClickListener {

	TextView user_register_dialog_center_title;
	TextView user_register_dialog_center_content;
	Button user_register_dialog_center_left;
	Button user_register_dialog_center_right;

	DialogBean dialogBean;

	public DialogCenterTwoButton(Context context, DialogBean dialogBean) {
		super(context, R.style.dialog1_style);
		this.dialogBean = dialogBean;
	}

	/**
	 * Must run before the text setters and listener wiring in init(), because findViewById only
	 * finds these ids once setContentView has installed the layout.
	 */
	protected void setButtonStyle() {
		setContentView(R.layout.user_register_dialog_center_two_button);
		user_register_dialog_center_title = (TextView) findViewById(R.id.user_register_dialog_center_title);
		user_register_dialog_center_content = (TextView) findViewById(R.id.user_register_dialog_center_content);
		user_register_dialog_center_left = (Button) findViewById(R.id.user_register_dialog_center_left);
		user_register_dialog_center_right = (Button) findViewById(R.id.user_register_dialog_center_right);
	}

	public void init() {
		super.setOutsideNoTouch();
		setButtonStyle();
		setTitleString(dialogBean.getTitleString());
		setContentString(dialogBean.getContentString());
		setLeftString(dialogBean.getLeftButtonString());
		setRightString(dialogBean.getRightButtonString());
		user_register_dialog_center_left.setOnClickListener(this);
		user_register_dialog_center_right.setOnClickListener(this);
	}

	public void setTitleString(String string) {
		user_register_dialog_center_title.setText(string);
	}

	public void setContentString(String string) {
		user_register_dialog_center_content.setText(string);
	}

	public void setLeftString(String string) {
		user_register_dialog_center_left.setText(string);
	}

	public void setRightString(String string) {
		user_register_dialog_center_right.setText(string);
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons get this listener in init(), so any view that is not the left
		// button is handled as the right one. The hook receives the label on screen, which is the
		// bean's label copied in init().
		if (v.getId() == user_register_dialog_center_left.getId()) {
			dialogBean.leftButtonOnClick(user_register_dialog_center_left
					.getText().toString());
		} else {
			dialogBean.rightButtonOnClick(user_register_dialog_center_right
					.getText().toString());
		}
		close();
	}

	public void initAndShow() {
		init();
		show();
	}

	public void close() {
		user_register_dialog_center_title = null;
		user_register_dialog_center_content = null;
		user_register_dialog_center_left = null;
		user_register_dialog_center_right = null;
		dialogBean = null;
		super.dismiss();
	}

}
