/*
 * Runs the main screen: a radio group of four tabs swaps between four fragments kept in fields,
 * and each tab rewrites the top bar's title and icons. shouyechange records the current tab so the
 * top bar click handlers can act on it. mContent tracks the visible fragment so switchContent can
 * hide it and show or add the next one. On creation the activity also registers a local receiver
 * that restores the search icon. It then asks the server for the newest Android version code and
 * shows an upgrade dialog when that code is higher than the installed one.
 */
package com.selnevex.yunbu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.support.v4.content.LocalBroadcastManager;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.fragment.MineFragment;
import com.selnevex.yunbu.fragment.ShangQuanFragment1;
import com.selnevex.yunbu.fragment.ShouYeFragment1;
import com.selnevex.yunbu.fragment.WorkFragment;
import com.selnevex.yunbu.model.porvincecity.ProvinceCityListBaseModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.SupplierGetProvinceCityListRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.MenuDialog;
import com.selnevex.yunbu.views.dialog.MyDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radiogroup;
    private TopBarView topbar;
    //0首页 1工作 2商圈 3我的
    private int shouyechange = 0;
    private MineFragment mineFragment;
    private WorkFragment workFragment;
    private ShangQuanFragment1 shangQuanFragment;
    private ShouYeFragment1 shouYeFragment;
    /**
     * Starts as an empty placeholder Fragment so the first switchContent call has something to
     * hide; after that it is always the last fragment passed as "to".
     */
    private Fragment mContent;
    //点两次返回键退出
    private long exitTime = 0;
    private ImageView iv_menue;
    private MenuDialog menuDialog;
    /**
     * Filled from the server's "retmsg" field and handed to MyDialog; while it stays "" no upgrade
     * dialog is shown.
     */
    private String http="";
    private BroadcastReceiver receiver;
    /**
     * Static, so it outlives this activity; onDestroy clears it only while it still belongs to
     * this instance, leaving a newer instance's button alone.
     */
    public static RadioButton r3;
    private MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy. Keep the two calls paired, or the
        // receiver leaks.
        receiver = new BusinessSearchImgReciver();
        IntentFilter intentFilter = new IntentFilter("BusinesschangeImg");
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(receiver, intentFilter);
        init();
        setOnClick();
        getVersionCOde();
        // Built after init so iv_menue is already found; the menu click listener set in init reads
        // menuDialog only when clicked, by which time it exists.
        menuDialog = new MenuDialog(this, iv_menue);
    }

    private void init() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        topbar.setLeftVisibility(View.GONE);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        radiogroup.setOnCheckedChangeListener(this);
        r3= (RadioButton) findViewById(R.id.radiobutton3);
        iv_menue = (ImageView) findViewById(R.id.rb_menu);
        iv_menue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.show();
            }
        });
        // The third tab (radiobutton3) is shown only when the account's action string contains
        // "80000"; otherwise it is removed from the layout.
        if (SessionManager.getInstance().getUser().getAccount().getActionStr().contains("80000")){
            r3.setVisibility(View.VISIBLE);
        }else{
            r3.setVisibility(View.GONE);
        }
        mContent = new Fragment();
        shouYeFragment = new ShouYeFragment1();
        mineFragment = new MineFragment();
        workFragment = new WorkFragment();
        shangQuanFragment = new ShangQuanFragment1();
        topbar.setTitle(SessionManager.getInstance().getUser().getAccount().getAccountName());
        // Shows the home fragment first; the fragment is added over the placeholder, which was
        // never added itself.
        switchContent(mContent, shouYeFragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets shouyechange, the title and the top bar icons, then swaps the fragment,
        // so any new tab needs all four steps to keep the handlers in setOnClick consistent.
        switch (checkedId) {
            case R.id.radiobutton1:
                shouyechange = 0;
                topbar.setTitle(SessionManager.getInstance().getUser().getAccount().getAccountName());
                topbar.setRightImageVisibility(View.GONE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setLeftimageVisibility(View.GONE);
                switchContent(mContent, shouYeFragment);
                break;
            case R.id.radiobutton2:
                shouyechange = 1;
                topbar.setTitle(getResources().getString(R.string.work));
                topbar.setRightImageVisibility(View.GONE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setLeftimageVisibility(View.GONE);
                switchContent(mContent, workFragment);
                break;
            // Only this tab makes the left image visible, and that image's click forwards message
            // 33 to shangQuanFragment.
            case R.id.radiobutton3:
                shouyechange = 2;
                topbar.setTitle("商圈");
                topbar.setLeftVisibility(View.VISIBLE);
                topbar.setLeftimageVisibility(View.VISIBLE);
                topbar.setRightImageVisibility(View.GONE);
                topbar.setLeftImage(R.drawable.mine_p);
                topbar.setRightImage(R.drawable.preseach);
                switchContent(mContent, shangQuanFragment);
                break;
            case R.id.radiobutton4:
                shouyechange = 3;
                topbar.setTitle(getResources().getString(R.string.mine));
                topbar.setRightImageVisibility(View.GONE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setLeftimageVisibility(View.GONE);
                switchContent(mContent, mineFragment);
                break;
        }
    }

    private void setOnClick() {
        topbar.setaddImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                switch (shouyechange) {
                    case 2://商圈
                        message.what = 2;
                        break;

                }
            }
        });
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "更多", Toast.LENGTH_SHORT).show();
            }
        });
        // Does something only while the third tab is current (shouyechange 2); on other tabs the
        // click does nothing.
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                switch (shouyechange) {
                    case 2:
                        UHelper.showToast("我们会继续更新的哦！");
                        break;
                }
            }
        });
        // Sends what=33 to the fragment's handler; this depends on shangQuanFragment having a live
        // handler, which it has once it is shown on the third tab.
        topbar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 33;
                shangQuanFragment.getHandler().sendMessage(message);
            }
        });
    }



    /**
     * Fragments are hidden and shown rather than replaced, so each keeps its views and state
     * across tab switches. Each one is added to R.id.maincontent once, on first use. For example,
     * home→work the first time hides home and adds work; work→home then hides work and shows home.
     * Callers pass mContent as from; switching to the current fragment does nothing.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.maincontent, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Two back presses within 2000 ms exit. For example, a press at t=10000 shows the toast
        // and stores 10000. A press at 11500 (gap 1500) finishes and kills the process. A press at
        // 13000 instead (gap 3000) only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, getString(R.string.onclickisexit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    /**
     * Fetches the province/city list and caches it in SessionManager on success, where
     * ProvinceCityListActivity reads it before making its own request.
     */
    private void getHttp() {
        SupplierGetProvinceCityListRequest request = new SupplierGetProvinceCityListRequest(new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                if (netResult.isSuccess()) {
                    ProvinceCityListBaseModel model = (ProvinceCityListBaseModel) netResult.getObject();
                    SessionManager.getInstance().setProvinceCityListBaseModel(model);

                }
            }

        });
        request.doRequest();
    }

    //    查看新版本接口
    private void getVersionCOde() {
        // Reads the installed versionCode of package "com.selnevex.yunbu". Any exception, such as
        // the package not being found, is printed and no version check is made.
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    "com.selnevex.yunbu", 0);
            int versionCode = info.versionCode;
            Map<String, Object> map = new HashMap<String, Object>();
            getCodeHttp("/System/GetAndroidPromote", map, versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs status code 0 and a JSON body with a "data" object holding AndroidAppVersion,
     * AndroidAppDesc and retmsg. JSONObject.getString throws when a key is missing, and the empty
     * catch swallows that, so no dialog appears.
     */
    private void getCodeHttp(String url, Map<String, Object> map, final int myCode) {
        BaseRequest baseRequest = new BaseRequest(this, url, map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject object = new JSONObject(netResult.getObject().toString());
                            if (object.has("data")) {
                                JSONObject obj = object.getJSONObject("data");
                                String versionCode = "";
                                if (obj.getString("AndroidAppVersion") == null) {
                                    versionCode = "";
                                } else {
                                    versionCode = obj.getString("AndroidAppVersion");
                                }
                                String str = "";
                                if (obj.getString("AndroidAppDesc")==null){
                                    str="";
                                }else {
                                    str=obj.getString("AndroidAppDesc");
                                }
                                if (obj.getString("retmsg")==null){
                                    http="";
                                }else {
                                    http=obj.getString("retmsg");
                                }
                                // The dialog opens only when both the version and the URL are
                                // non-empty and the server version is strictly greater. For
                                // example, installed 12 with server "13" shows it, while "12" does
                                // not. A non-numeric version throws inside parseInt and is
                                // silently caught.
                                if (!versionCode.equals("")&&!http.equals("")) {
                                    int versionCodint = Integer.parseInt(versionCode);
                                    if (versionCodint>myCode) {
                                        myDialog = new MyDialog(MainActivity.this, R.style.mydialog, "发现新版本,是否升级？", http);
                                        myDialog.show();
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }
                } else {
                    Log.v("versionCode", "获取版本号失败");
                }
            }
        });
        baseRequest.doRequest();
    }


    @Override
    protected void onResume() {
        // Closes the menu dialog each time the activity resumes, for example after returning from
        // a screen opened from the menu.
        if (menuDialog!=null){
            menuDialog.dissmiss();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismisses the upgrade dialog before the window is torn down, and drops the reference.
        if (null!=myDialog){
            myDialog.dismiss();
            myDialog=null;
        }
        if (r3 != null && r3.getContext() == this) {
            r3 = null;
        }
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    // 广播接收：恢复商圈右上角的搜索图标
    private class BusinessSearchImgReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent resets the right image to the search icon, whatever the
            // "BusinessLoadMore" extra holds.
            if (intent != null) {
                String loading = intent.getStringExtra("BusinessLoadMore");
                topbar.setRightImage(R.drawable.preseach);
            }
        }
    }


}
