/*
 * Registration screen that sets its layout, titles the top bar and shows a right-hand button that
 * opens Test2. It then initialises a registration header helper and passes 2 to goLight. initData
 * does nothing.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.ui.register.frag.RegisterHeadFrag;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegister extends NewBaseActivity {
	@Bind(R.id.topbar)
	TopBarView topBar;
	/**
	 * Created with the activity; it is only set up in initView through init(this) and then
	 * goLight(2), in that order.
	 */
	RegisterHeadFrag registerHeadFrag = new RegisterHeadFrag();

	@Override
	public void initView() {
		setContentView(R.layout.user_register_activity_page3);
		topBar.setRightText("确定");
		topBar.setRightTextOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts Test2 without finishing this activity, so pressing back returns here.
				startActivity(new Intent(UserRegister.this, Test2.class));
			}
		});
		topBar.setRightTextVisibility(View.VISIBLE);
		topBar.setTitle("手机注册");
		registerHeadFrag.init(this);
		registerHeadFrag.goLight(2);
	}


	@Override
	public void initData() {

	}
}
