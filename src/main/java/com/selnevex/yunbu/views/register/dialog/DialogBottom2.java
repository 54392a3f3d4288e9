/*
 * Dialog using the dialog1_style theme whose init() calls the base setOutsideNoTouch, installs the
 * user_register_dialog_bottom layout, then calls setGravityBottom.
 */
package com.selnevex.yunbu.views.register.dialog;

import android.content.Context;

import com.selnevex.yunbu.R;

public class DialogBottom2 extends BaseDialog {

	public DialogBottom2(Context context) {
		super(context, R.style.dialog1_style);
	}

	protected void setButtonStyle() {
		setContentView(R.layout.user_register_dialog_bottom);
	}

	public void init() {
		super.setOutsideNoTouch();
		setButtonStyle();
		super.setGravityBottom();

	}
}
