/*
 * Shows a certified business's profile page: a header with logo, name, industry and introduction,
 * two tabs that swap RzFragment1 and RzFragment2 inside a scroll view, and a link to a contact
 * page. initView has to run before initData, because getP writes into the map and initEvent uses
 * views that initView creates. getP fetches the contact record into phone and then shows the
 * selected tab, which receives phone as argument "pp" when it is first added. Scrolling fades the
 * title bar in through handler. A pull-down broadcasts "refresh1" or "refresh2" for the active
 * tab, and a "refreshing" broadcast stops the spinner.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.RenZheng;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.shangquan.RenZhengPhone;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.MyScrollView;
import com.selnevex.yunbu.views.PullToRefreshView;

import java.util.HashMap;
import java.util.Map;

public class RenZhengDetailActivity extends NewBaseActivity {
    /**
     * The fragment currently shown. initData starts it as an empty Fragment so the first
     * switchContent has something to hide.
     */
    private Fragment mContent;
    private RzFragment1 fragment1;
    private RzFragment2 fragment2;
    /**
     * Static, so it can be reached without an instance of this activity; initView reassigns it
     * each time an instance builds its views.
     */
    public static PullToRefreshView refreshView;
    /**
     * 1 or 2 for the selected tab. It decides which fragment getP shows and which refresh action
     * is broadcast.
     */
    private int frag = 1;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_left1)
    TextView tv_left1;
    @Bind(R.id.tv_right1)
    TextView tv_right1;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.tv_right2)
    TextView tv_right2;
    @Bind(R.id.tv_hangye)
    TextView tv_hangye;
    @Bind(R.id.v_left1)
    View v_left1;
    @Bind(R.id.v_right1)
    View v_right1;
    @Bind(R.id.v_left2)
    View v_left2;
    @Bind(R.id.v_right2)
    View v_right2;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_gs)
    TextView tv_gs;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;

    private Map<String, Object> map;
    private RenZhengPhone phone;


    public RenZhengPhone getPhone() {
        return phone;
    }

    public void setPhone(RenZhengPhone phone) {
        this.phone = phone;
    }

    @Bind(R.id.rl_bar)
    RelativeLayout rl_bar;
    /**
     * Scroll-derived title-bar opacity on a 0–255 scale; 0 keeps the bar invisible at start.
     */
    private float alph = 0f;
    private BroadcastReceiver receiver;
    private Intent intent;
    private LinearLayout ll_title2;
    private LinearLayout ll_title1;
    private MyScrollView sv;
    private int SiteIndenty;
    private boolean isLoadingMore = true;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the activity.
     * Example: alph 127 gives an alpha of 16129 / 65025 ≈ 0.25, and 255 gives 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // message.obj carries a boxed Float, because the sender assigns alph, a float, to it.
            float alph = (float) msg.obj;
            // 标题栏透明度按滚动比例的平方渐变
            if (alph <= 255)
                rl_bar.setAlpha((alph * alph) / (255 * 255f));
        }
    };

    /**
     * phone is still null if getP has not returned or the request failed. finish() closes this
     * page, so Back from the contact page does not return here.
     */
    @OnClick(R.id.tv_phone)
    void tv_phone() {
        Intent intent = new Intent(this, RenZhengPhoneActivity.class);
        intent.putExtra("bean", phone);
        startActivity(intent);
        finish();
    }

    /**
     * Each of the two title rows has its own pair of tabs, so both rows are updated together. In
     * each pair the first argument is the selected tab.
     */
    @OnClick(R.id.tv_left1)
    void onLeftClick() {
        setTextCOlor(tv_left1, tv_right1, tv_left2, tv_right2);
        setViewVisilble(v_left1, v_right1, v_left2, v_right2);
        switchContent(mContent, fragment1);
        frag = 1;
    }

    @OnClick(R.id.tv_right1)
    void onRightClick() {
        setTextCOlor(tv_right1, tv_left1, tv_right2, tv_left2);
        setViewVisilble(v_right1, v_left1, v_right2, v_left2);
        switchContent(mContent, fragment2);
        frag = 2;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Same effect as onLeftClick, for the tab pair in the second title row.
     */
    @OnClick(R.id.tv_left2)
    void onLeftClick2() {
        setTextCOlor(tv_left1, tv_right1, tv_left2, tv_right2);
        setViewVisilble(v_left1, v_right1, v_left2, v_right2);
        switchContent(mContent, fragment1);
        frag = 1;
    }

    @OnClick(R.id.tv_right2)
    void onRightClick2() {
        // Same calls as onRightClick in a different order; the result is identical.
        setViewVisilble(v_right1, v_left1, v_right2, v_left2);
        setTextCOlor(tv_right1, tv_left1, tv_right2, tv_left2);
        switchContent(mContent, fragment2);
        frag = 2;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_renzheng_datail);
        ButterKnife.bind(this);
        receiver = new QgReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshing");
        // Stays registered until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(RenZhengDetailActivity.this).registerReceiver(receiver, filter);
        map = new HashMap<>();
        RenZheng.Company info = (RenZheng.Company) getIntent().getSerializableExtra("company");
        refreshView = (PullToRefreshView) findViewById(R.id.refresh);
        ll_title1 = (LinearLayout) findViewById(R.id.ll_title1);
        ll_title2 = (LinearLayout) findViewById(R.id.ll_title2);
        rl_bar = (RelativeLayout) findViewById(R.id.rl_bar);
        rl_bar.setAlpha(alph);
        sv = (MyScrollView) findViewById(R.id.sv);

        //没有传入 company 时从这些 extra 获取数据
        String Production = getIntent().getStringExtra("Production");
        getIntent().getStringExtra("EnterpriseType");
        String Introduction = getIntent().getStringExtra("Introduction");
        // -1 marks an absent extra; the branch below then shows the industry label with no value.
        SiteIndenty = getIntent().getIntExtra("SiteIndenty", -1);
        // Without a company, the header comes from extras, and an empty or missing text shows the
        // placeholder. Example: SiteIndenty 5 gives "主营行业:5".
        if (info == null || info.equals("")) {
            if (Production != null && !Production.equals("")){
                tv_content.setText(Production);
            }else{
                tv_content.setText("暂无");
            }
            if (SiteIndenty == -1) {
                tv_hangye.setText("主营行业:");
            } else {
                tv_hangye.setText("主营行业:" + SiteIndenty);
            }
            if (Introduction != null && !Introduction.equals("")){
                tv_gs.setText(Introduction);
            }else{
                tv_gs.setText("暂无");
            }
        } else {
            // In this branch the company name fills tv_content, whereas Production fills it in the
            // extras branch.
            tv_content.setText(info.getCompanyName());
            tv_hangye.setText(info.getSiteIndenty());
            tv_gs.setText(info.getIntroduction());
            ImageUtils.loadImg(info.getLogPic(), iv, RenZhengDetailActivity.this);
        }
        tv_title_name.setVisibility(View.VISIBLE);
        tv_title_name.setText("商家产品");
    }

    /**
     * The fragments must exist before getP, because its callback passes them to switchContent.
     */
    @Override
    public void initData() {
        mContent = new Fragment();
        fragment1 = new RzFragment1();
        fragment2 = new RzFragment2();
        initEvent();
        getP();
    }

    /**
     * SiteIndenty comes from the company when one was passed, otherwise from the extra, sent as
     * "-1" when that was absent. No tab is shown until this request answers.
     */
    public void getP() {
        RenZheng.Company info = (RenZheng.Company) getIntent().getSerializableExtra("company");
        if (info == null || info.equals("")) {
            map.put("SiteIndenty", String.valueOf(SiteIndenty));
        } else {
            map.put("SiteIndenty",  info.getSiteIndenty());
        }
        map.put("SourceSite", 8);
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/getCertifiedBusinessInfo", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        String res = netResult.getObject().toString();
                        phone = RenZhengPhone.getData(res);

                    }
                } else {
                    UHelper.showToast("网络异常，请检查");
                }
                // Runs on success, failure and a null result alike, so the chosen tab (the first
                // unless one was tapped) always appears. phone is null unless the status was 0.
                switchContent(mContent, frag == 2 ? fragment2 : fragment1);
            }

        });
        request.doRequest();
    }

    /**
     * The threshold is 180dp in pixels. Example: at 540 px, scrolling to y = 270 gives alph = 255
     * * 270 / 540 = 127 in integer division. Once y reaches 540, the second title row replaces the
     * first and the bar is fully opaque.
     */
    private void initEvent() {
        sv.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= DensityUtils.dip2px(RenZhengDetailActivity.this, 180)) {
                    ll_title1.setVisibility(View.INVISIBLE);
                    ll_title2.setVisibility(View.VISIBLE);
                    alph = 255f;
                    Message message = new Message();
                    message.obj = alph;
                    handler.sendMessage(message);
                } else {
                    ll_title1.setVisibility(View.VISIBLE);
                    ll_title2.setVisibility(View.INVISIBLE);
                    alph = (255 * y) / DensityUtils.dip2px(RenZhengDetailActivity.this, 180);
                    Message message = new Message();
                    message.obj = alph;
                    handler.sendMessage(message);
                }
            }
        });
        // Only pull-down refresh is active; pull-up loading is switched off.
        refreshView.setEnablePullLoadMoreDataStatus(false);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // The action names the selected tab. The spinner keeps running until a
                // "refreshing" broadcast reaches QgReciver.
                intent = new Intent();
                if (frag == 1) {
                    intent.setAction("refresh1");
                } else {
                    intent.setAction("refresh2");
                }
                LocalBroadcastManager.getInstance(RenZhengDetailActivity.this).sendBroadcast(intent);
            }
        });

    }

    /**
     * Counts fragment adds, starting at 1. It gates the scroll clamp for the second add only.
     */
    private int isFrist = 1;

    /**
     * Does nothing when to is already current. Arguments are set only on a fragment's first add,
     * so a later change to phone never reaches an already-added tab. When the view is scrolled
     * past 180dp, it is pulled back to exactly 180dp so the new tab starts where the header
     * collapses. Example: getP adds fragment1 (isFrist 1→2, no clamp), then tapping the right tab
     * adds fragment2 with the clamp (isFrist 2→3).
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                Bundle bundle = new Bundle();
                bundle.putSerializable("pp",phone);
                to.setArguments(bundle);
                // commitAllowingStateLoss commits even after the state has been saved, at the cost
                // that this change may be lost if the activity is restored.
                transaction.hide(from).add(R.id.fl_sq, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中

                if (isFrist == 2 && sv.getScrollY() >= DensityUtils.dip2px(this, 180)) {
                    sv.scrollTo(0, DensityUtils.dip2px(this, 180));
                }
                isFrist++;
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个

                if (sv.getScrollY() >= DensityUtils.dip2px(this, 180)) {
                    sv.scrollTo(0, DensityUtils.dip2px(this, 180));
                }
            }
        }
    }

    /**
     * The first and third views get the highlight colour and the other two the default text
     * colour.
     */
    private void setTextCOlor(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        tv1.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
        tv3.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        tv4.setTextColor(ContextCompat.getColor(this, R.color.default_main_text_black));
    }

    /**
     * The first and third indicators are shown; the others stay INVISIBLE, so they still keep
     * their layout space.
     */
    private void setViewVisilble(View v1, View v2, View v3, View v4) {
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.VISIBLE);
        v4.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends the pull-down refresh animation whenever a "refreshing" broadcast arrives.
     */
    private class QgReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshView.onHeaderRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(RenZhengDetailActivity.this).unregisterReceiver(receiver);
    }

}
