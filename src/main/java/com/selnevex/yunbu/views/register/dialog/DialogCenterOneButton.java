/*
 * Dialog using the dialog1_style theme whose init() calls the base setOutsideNoTouch and then
 * installs the one-button centre layout; it attaches no click listeners.
 */
package com.selnevex.yunbu.views.register.dialog;

import android.content.Context;

import com.selnevex.yunbu.R;

public class DialogCenterOneButton extends BaseDialog {

	public DialogCenterOneButton(Context context) {
		super(context, R.style.dialog1_style);
	}

	protected void setButtonStyle() {
		setContentView(R.layout.user_register_dialog_center_one_button);
	}

	public void init() {
		super.setOutsideNoTouch();
		setButtonStyle();
	}
}
