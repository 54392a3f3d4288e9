/*
 * Terms screen: after setting its layout, it titles the top bar and loads a fixed terms page
 * address into the WebView. initData does nothing.
 */
package com.selnevex.yunbu.ui.register;

import android.webkit.WebView;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.views.TopBarView;

public class UserRegisterPage1ContractActivity extends NewBaseActivity {
	@Bind(R.id.topbar)
	TopBarView topBar;
	@Bind(R.id.user_register_activity_page1_contract_webview)
	WebView user_register_activity_page1_contract_webview;

	@Override
	public void initView() {
		setContentView(R.layout.user_register_activity_page1_contract);
		topBar.setTitle("云布服务与隐私条款");
		// Loaded directly in initView, so the page request starts as soon as the screen is built.
		user_register_activity_page1_contract_webview.loadUrl("http://wap.terms.example/content/clause.htm");
	}

	@Override
	public void initData() {

	}
}
