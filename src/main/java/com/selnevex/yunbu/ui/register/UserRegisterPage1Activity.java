/*
 * First registration page, with input and verification-code-button helper objects linked to each
 * other in initFrags. A toggle button switches the page title and button text between phone and
 * email registration, based on PageOneInputFrag.currentType. Next runs the input helper's check,
 * stores its bean through setBean1 and opens page 2. onDestroy destroys the header and code-button
 * helpers.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Intent;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.register.frag.PageOneGetMessageCodeButtonFrag;
import com.selnevex.yunbu.ui.register.frag.PageOneInputFrag;
import com.selnevex.yunbu.ui.register.frag.RegisterHeadFrag;
import com.selnevex.yunbu.utils.LogUtil;

public class UserRegisterPage1Activity extends RegisterBaseActivity {
	RegisterHeadFrag registerHeadFrag = new RegisterHeadFrag();
	PageOneGetMessageCodeButtonFrag pageOneGetMessageCodeButtonFrag = new PageOneGetMessageCodeButtonFrag();
	PageOneInputFrag pageOneInputFrag = new PageOneInputFrag();
	@Bind(R.id.user_register_activity_page1_switch_mobile_email)
	Button user_register_activity_page1_switch_mobile_email;
	private int count = 0;

	/**
	 * Both helpers are initialised before they are cross-linked, so each can reach the other: the
	 * button frag can read the inputs, and the input frag can reach the button.
	 */
	public void initFrags() {
		pageOneGetMessageCodeButtonFrag.init(this);
		pageOneInputFrag.init(this);
		pageOneGetMessageCodeButtonFrag.setPageOneInputFrag(pageOneInputFrag);
		pageOneInputFrag.setGetMessageCodeButtonFrag(pageOneGetMessageCodeButtonFrag);
	}

	@Override
	public void initView() {
		setContentView(R.layout.user_register_activity_page1);
		topBar.setTitle("手机注册");
		initRegisterHeadFrag(1);
		initFrags();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (registerHeadFrag != null) {
			registerHeadFrag.destroy();
			registerHeadFrag = null;
		}

		if (pageOneGetMessageCodeButtonFrag != null) {
			pageOneGetMessageCodeButtonFrag.destroy();
			pageOneGetMessageCodeButtonFrag = null;
		}
	}

	@OnClick(R.id.user_register_activity_page1_switch_mobile_email)
	public void switch_mobile_email_click() {
		// currentType 2 means email input is active, so switch back to mobile
		if (PageOneInputFrag.currentType == 2) {
			topBar.setTitle("手机注册");
			user_register_activity_page1_switch_mobile_email.setText("邮箱注册");
			pageOneInputFrag.groupShowAuto();
			pageOneGetMessageCodeButtonFrag.cancelCountdownTime();
		} else {
			topBar.setTitle("邮箱注册");
			user_register_activity_page1_switch_mobile_email.setText("手机注册");
			pageOneInputFrag.groupShowAuto();
			pageOneGetMessageCodeButtonFrag.cancelCountdownTime();
		}
	}

	@OnClick(R.id.user_register_activity_page1_contract)
	public void contract_click() {
		// Opens the terms page on top without finishing this page, so back returns with the inputs
		// still in place.
		super.startActivity(new Intent(this, UserRegisterPage1ContractActivity.class));
	}

	@OnClick(R.id.user_register_activity_page1_next)
	public void next_click() {
		// mayNext is always true here, so whether the page advances depends only on mayNextCheck.
		boolean mayNext = true;
		if (pageOneInputFrag.mayNextCheck() && mayNext) {
			LogUtil.log("跳转...");
			// The page-one bean is stored through the base class before page 2 is started.
			setBean1(pageOneInputFrag.getPageOneBean());

			Intent intent = new Intent(this, UserRegisterPage2Activity.class);
			startActivity(intent);
		}
	}
}
