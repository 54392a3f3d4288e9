/*
 * A BaseDialog subclass that passes the context, the cancelable flag and the cancel listener to
 * the base constructor and adds nothing else.
 */
package com.selnevex.yunbu.views.register.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 从底部显示的dialog
 * 
 */

public class DialogBottom extends BaseDialog {

	public DialogBottom(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}
