/*
 * Hosts a product-library screen whose top bar forwards taps to an embedded SampleKuFragment.
 * initData sets up the title, back, add and search controls, then adds the fragment into the
 * maincontent container. The add and search buttons talk to the fragment only by posting messages
 * to its handler, with what values 2 and 23.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.fragment.SampleKuFragment;
import com.selnevex.yunbu.views.TopBarView;

public class SampleCxActivity extends NewBaseActivity {
	@Bind(R.id.topbar)
	TopBarView topBar;
	private SampleKuFragment yangpinFragment;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_sample_cx);
	}

	@Override
	public void initData() {
		// 设置标题
		topBar.setTitle("产品库");
		topBar.setLeftImageOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBar.setaddImageVisibility(View.VISIBLE);
		// The listeners read yangpinFragment, which is assigned further down in this method; that
		// works because taps arrive only after initData has returned.
		topBar.setaddImageOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 2;
				yangpinFragment.getHandler().sendMessage(message);
			}
		});
		topBar.setRightImageVisibility(View.VISIBLE);
		topBar.setRightImage(R.drawable.search);
		topBar.setRightImageOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 23;
				yangpinFragment.getHandler().sendMessage(message);
			}
		});
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
		// The fragment is created here on every call, so each call adds another instance to
		// maincontent.
		yangpinFragment = new SampleKuFragment();
		fragmentTransaction.add(R.id.maincontent, yangpinFragment);
		fragmentTransaction.commit();
	}

}
