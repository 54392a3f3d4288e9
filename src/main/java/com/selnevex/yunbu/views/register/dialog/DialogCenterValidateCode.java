/*
 * Image-code dialog: the caller passes in the expected code and the image URL. initAndShow() runs
 * init() to inflate the layout, bind the views and register both buttons. It then logs the URL,
 * asks PicassoUtil to load the image into the ImageView, and shows the dialog. The left button
 * only closes the dialog. The right button compares the typed text with the expected code. On a
 * match it fires the bean's validateCodeInputSuccess hook and closes; otherwise it keeps the
 * dialog open and puts an error on the input field.
 */
package com.selnevex.yunbu.views.register.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.utils.LogUtil;
import com.selnevex.yunbu.utils.PicassoUtil;

public class DialogCenterValidateCode extends BaseDialog implements
		View.OnClickListener {

	ImageView user_register_dialog_center_validate_code_image;
	EditText user_register_dialog_center_validate_code_editview;
	Button user_register_dialog_center_left;
	Button user_register_dialog_center_right;

	DialogBean dialogBean;
	String imageCode;
	String imageUrl;

	public DialogCenterValidateCode(Context context, DialogBean dialogBean,
			String imageCode, String imageUrl) {
		super(context, R.style.dialog1_style);
		this.dialogBean = dialogBean;
		this.imageCode = imageCode;
		this.imageUrl = imageUrl;
	}

	protected void setButtonStyle() {
		setContentView(R.layout.user_register_dialog_center_validate_code);
		user_register_dialog_center_validate_code_editview = (EditText) findViewById(R.id.user_register_dialog_center_validate_code_editview);
		user_register_dialog_center_validate_code_image = (ImageView) findViewById(R.id.user_register_dialog_center_validate_code_image);
		user_register_dialog_center_left = (Button) findViewById(R.id.user_register_dialog_center_left);
		user_register_dialog_center_right = (Button) findViewById(R.id.user_register_dialog_center_right);
	}

	public void init() {
		super.setOutsideNoTouch();
		setButtonStyle();
		user_register_dialog_center_right.setOnClickListener(this);
		user_register_dialog_center_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == user_register_dialog_center_left.getId()) {
			close();
		} else {
			String inputCode = user_register_dialog_center_validate_code_editview
					.getText().toString();
			// Exact, case-sensitive String.equals with no trimming: if the stored code is "ab12",
			// typing "AB12" or "ab12 " fails and sets the error, and the user can retry in the
			// same dialog.
			if (imageCode.equals(inputCode)) {
				dialogBean.validateCodeInputSuccess();
				close();
			} else {
				user_register_dialog_center_validate_code_editview
						.setError("验证码输入不正确");
			}
		}

	}

	public void initAndShow() {
		init();
		String url = imageUrl;
		LogUtil.log("load image url::" + url);
		PicassoUtil.loadImage2(getContext(), imageUrl,
				user_register_dialog_center_validate_code_image);
		show();
	}

	public void close() {
		user_register_dialog_center_right = null;
		dialogBean = null;
		super.dismiss();
	}

}
