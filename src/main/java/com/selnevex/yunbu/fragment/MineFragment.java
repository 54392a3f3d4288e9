/*
 * Shows the logged-in user's profile header and a menu of account actions. initView inflates the
 * layout. initData registers a local receiver for "setUserImg" and "setUserSex", builds the logout
 * confirmation dialog, and fills in name, sex and head image from SessionManager's user. Each
 * click handler either opens another screen or shows the dialog. The receiver updates the image or
 * sex label when a broadcast arrives, and onDestroy unregisters it. The @Bind fields must be
 * filled before initData runs, because setUserInfo writes to them.
 */
package com.selnevex.yunbu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.AboutYunBuActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.AcountInfoActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.ClearCacheActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.FeedBackActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.FindPwdActivity;
import com.selnevex.yunbu.ui.gerenzhongxin.UserInfoActivity;
import com.selnevex.yunbu.views.dialog.TishiDialog;

public class MineFragment extends BaseFragment {

    /**
     * Package-private so the generated ViewBinder in this package can assign it.
     */
    @Bind(R.id.logout)
    TextView logout;
    @Bind(R.id.usernme)
    TextView usernme;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.headimage)
    ImageView headImage;
    private View view;

    /**
     * Built once in initData and shown again on every logout click.
     */
    private TishiDialog dialog;
    private Intent intent;
    /**
     * Kept so onDestroy can unregister the same instance that initData registered.
     */
    private BroadcastReceiver receiver;


    @Override
    protected View initView(Bundle savedInstanceState) {
        view = getInflater().inflate(R.layout.mine_fragment, null);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();

        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("setUserImg");
        filter.addAction("setUserSex");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        intent = new Intent();
        //退出登录
        dialog = new TishiDialog(getActivity());
        dialog.setTitle(getString(R.string.maketrue_logout));
        // On confirm, the login user is cleared first and LoginActivity is started from the host
        // activity. Only then are the activities killed and the host finished, because the start
        // needs getActivity().
        dialog.setMakeTrueCallBack(getString(R.string.istrue), new TishiDialog.MakeTrueCallBack() {
            @Override
            public void CallBack() {
                ClientApp.getInstance().clearLoginUser();
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);

                ClientApp.getInstance().killAllActivity();
                getActivity().finish();

                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog and leaves the session untouched.
        dialog.setCanalCallBack(getString(R.string.not), new TishiDialog.CanalCallBack() {
            @Override
            public void CallBack() {
                dialog.dismiss();
            }
        });

        setUserInfo();
    }

    private void setUserInfo() {

        // The image is loaded only when the path is non-null and non-empty. Otherwise the
        // ImageView keeps the image set by the layout.
        if (SessionManager.getInstance().getUser().getUserProfileInfo().getHeadImage() != null && !SessionManager.getInstance().getUser().getUserProfileInfo().getHeadImage().equals("")) {
            String imgUrl = SessionManager.getInstance().getUser().getUserProfileInfo().getHeadImage();
            // The stored path is appended to SysConstant.HostUrl to form the full image address.
            ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + imgUrl, headImage, DisplayImageOptionsUtils.buildDefaultOptions());
        }

        usernme.setText(SessionManager.getInstance().getUser().getRealName());
        // A sex value of 0 shows string nv. Any other value, including unexpected ones, shows
        // string nan.
        if (SessionManager.getInstance().getUser().getUserProfileInfo().getSex() == 0) {
            sex.setText(getString(R.string.nv));
        } else {
            sex.setText(getString(R.string.nan));
        }
    }

    @OnClick(R.id.logout)
    public void OnLogout(View v) {
        // Only the logout id is handled, and the binder attaches this listener to that view alone.
        switch (v.getId()) {
            case R.id.logout:
                dialog.show();
                break;
        }
    }

    @OnClick(R.id.rel_userinfo)
    public void OnUserinfo() {
        // Each handler builds its own Intent and does not use the intent field.
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.update_pwd)
    public void OnUpdatePwd() {
        Intent intent = new Intent(getActivity(), FindPwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.zhanghaoxinxi)
    public void acountInfo() {
        Intent intent = new Intent(getActivity(), AcountInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.clearcache)
    public void clearCache() {
        Intent intent = new Intent(getActivity(), ClearCacheActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aboutyubbu)
    public void aboutYubbu() {
        Intent intent = new Intent(getActivity(), AboutYunBuActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.feedback)
    public void feedBack() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. Without it, the receiver would keep pointing at
        // this fragment's views after destroy.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("setUserImg")) {
                // A bitmap sent in the broadcast is shown directly. When there is none, the image
                // is reloaded from the path stored in the session.
                Bitmap bitmap = intent.getParcelableExtra("bitmap");
                if(bitmap != null) {
                    headImage.setImageBitmap(bitmap);
                } else {
                    String imgUrl = SessionManager.getInstance().getUser().getUserProfileInfo().getHeadImage();
                    ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + imgUrl, headImage, DisplayImageOptionsUtils.buildDefaultOptions());
                }
            } else if(intent.getAction().equals("setUserSex")) {
                // The sex is read again from the session, not from the intent, so the sender must
                // update the session before broadcasting.
                if (SessionManager.getInstance().getUser().getUserProfileInfo().getSex() == 0) {
                    sex.setText(getString(R.string.nv));
                } else {
                    sex.setText(getString(R.string.nan));
                }
            }
        }
    }
}
