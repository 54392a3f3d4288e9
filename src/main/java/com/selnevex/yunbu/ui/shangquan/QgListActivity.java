/*
 * Lists the user's ask-to-buy records fetched from the server and lets the user pick several,
 * showing the picks as one row of grid cells in a horizontal strip above the list. Two lists share
 * the state: listAll holds the fetched records with their select flags, and listparam holds the
 * picks, matched to records by TaBuyID and seeded from the incoming "listRecord" extra. List taps
 * and the local broadcasts "addQgList" and "cancelQgList" update both lists, then setValue
 * rebuilds the strip and setScroll toggles a trailing spacer and scrolls to the right end. The top
 * bar's right text returns the picks as the activity result.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.QgGridViewAdapter;
import com.selnevex.yunbu.adapter.shangquan.ShareQgAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.MyInformation;
import com.selnevex.yunbu.network.HttpClient;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求购选择列表
 */
public class QgListActivity extends NewBaseActivity {


    @Bind(R.id.topbar)
    TopBarView topBar;
    private QgGridViewAdapter adapter;
    @Bind(R.id.load_more_listview)
    ListView listView;
    private ShareQgAdapter mAdapter;
    private Map<String, Object> map;
    /**
     * Replaced wholesale by each successful fetch, so positions in the list view index this list
     * directly.
     */
    private List<DateBuy> listAll = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List so it can go into intent extras as a Serializable,
     * both to the search screen and back to the caller.
     */
    private ArrayList<DateBuy> listparam = new ArrayList<>();
    @Bind(R.id.gv_param)
    GridView gv_param;
    @Bind(R.id.hrl)
    HorizontalScrollView hrl;
    @Bind(R.id.v_right)
    View v_right;
    private BroadcastReceiver receiver;
    private DisplayMetrics dm;

    @OnClick(R.id.ll_search)
    void startSearch(){
        // Hands the current picks to the search screen under "paramList".
        Intent searchIntent = new Intent(QgListActivity.this,QgSampleSearch.class);
        searchIntent.putExtra("paramList",listparam);
        startActivity(searchIntent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qg_list);
        dm = new DisplayMetrics();
        // The screen width in pixels is read once here and later divided by three to size the
        // strip's cells and the spacer.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //注册广播，传递搜索过滤消息
        receiver = new MySearchRecicer();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cancelQgList");
        filter.addAction("addQgList");
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(QgListActivity.this).registerReceiver(receiver,filter);

        topBar.setTitle("分享求购记录");
        topBar.setRightText("确定");
        topBar.setRightTextVisibility(View.VISIBLE);
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inten = new Intent(QgListActivity.this, XjDataActivity.class);
                // Uses the same "listRecord" key that initView reads, so the caller can pass the
                // returned picks back in when it reopens this screen.
                inten.putExtra("listRecord", listparam);
                setResult(102, inten);
                finish();
            }
        });

        // The spacer is a third of the screen width less 13 dp; on a 1080-px-wide screen that is
        // 360 px less 13 dp.
        LinearLayout.LayoutParams backParam = new LinearLayout.LayoutParams(dm.widthPixels / 3 -
                DensityUtils.dip2px(this, 13), ViewGroup.LayoutParams.WRAP_CONTENT);
        v_right.setLayoutParams(backParam);

        // Runs while listparam is still empty, so the strip starts hidden and its adapter is
        // created over this list; the incoming picks are added afterwards and laid out again once
        // a fetch returns records.
        setValue(listparam);
        // A missing extra becomes an empty list, so addAll never sees null.
        ArrayList<DateBuy> list2 = (ArrayList<DateBuy>) getIntent().getSerializableExtra("listRecord");
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        listparam.addAll(list2);
        setScroll(1);

        initEvent();
    }

    @Override
    public void initData() {
        map = new HashMap<>();
        getResult();
    }

    private void getResult() {
        // Uses the same two keys on every call, so repeated fetches overwrite the values instead
        // of growing the map; map must already exist, as initData creates it first.
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        showLoadingDialog("加载中...");
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/GetMyAskToBuyReecordList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A null result shows a toast; a non-zero status code is dropped silently, and
                // parse errors are only printed, leaving listAll as it was.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            MyInformation tempUser = JSON.parseObject(netResult.getObject()
                                    .toString(), MyInformation.class);
                            if (tempUser != null) {
                                listAll = tempUser.getData();
                                // Re-flags every fetched record whose TaBuyID equals a pick's, so
                                // picks carried in from the extra appear selected; each pick is
                                // checked against each record.
                                if (listAll.size() > 0 && listparam.size() > 0) {
                                    setValue(listparam);
                                    for (DateBuy paramInfor : listparam) {
                                        for (DateBuy info : listAll) {
                                            if (info.getTaBuyID() == paramInfor.getTaBuyID()) {
                                                info.setSelect(true);
                                            }
                                        }
                                    }
                                }
                                // The list adapter is created on the first successful response
                                // only and is refreshed on later ones.
                                if (mAdapter == null) {
                                    mAdapter = new ShareQgAdapter(QgListActivity.this, listAll);
                                    listView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the record: deselecting removes the pick with that TaBuyID and
                // hides the spacer, while selecting appends the record to the picks and shows the
                // spacer.
                if (listAll.get(position).isSelect()) {
                    listAll.get(position).setSelect(false);
                    cancleParam(listAll.get(position).getTaBuyID());
                    setValue(listparam);
                    setScroll(1);
                } else {
                    listAll.get(position).setSelect(true);
                    listparam.add(listAll.get(position));
                    setValue(listparam);
                    setScroll(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //显示或隐藏右侧占位，并滚到最右
    public void setScroll(int i) {
        LinearLayout linAll = (LinearLayout) hrl.getChildAt(0);
        if (i == 0) {
            v_right.setVisibility(View.VISIBLE);
        } else {
            v_right.setVisibility(View.GONE);
        }
        linAll.requestLayout();
        // smoothScrollTo clamps to the scrollable range, so passing the row's full measured width
        // scrolls to the right end.
        hrl.smoothScrollTo(linAll.getMeasuredWidth(), 0);
    }


    public void setValue(ArrayList<DateBuy> list) {
        // An empty pick list hides the whole strip.
        if (list.size() > 0) {
            hrl.setVisibility(View.VISIBLE);
        } else {
            hrl.setVisibility(View.GONE);
        }
        // The first call creates the grid adapter over the list it is given; later calls hand the
        // list over through setList.
        if (adapter == null) {
            adapter = new QgGridViewAdapter(this, list);
            gv_param.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }

        //计算中间item各区块大小
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                adapter.getCount() * (dm.widthPixels / 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        gv_param.setLayoutParams(lp1);
        gv_param.setColumnWidth(dm.widthPixels / 3 - DensityUtils.dip2px(this, 3));
        // NO_STRETCH keeps the columns at the set width instead of spreading them over spare
        // width.
        gv_param.setStretchMode(GridView.NO_STRETCH);
        int columns = adapter.getCount();
        gv_param.setNumColumns(columns);
    }


    /**
     * Takes a TaBuyID, not a position, and removes only the first pick that has it.
     */
    public void cancleParam(int index) {
        for (DateBuy info : listparam) {
            if (info.getTaBuyID() == index) {
                listparam.remove(info);
                // The break stops the for-each right after the removal; advancing the iterator
                // over the changed list would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Clears the flag of the first record with this TaBuyID; mAdapter is assigned only after a
     * successful fetch, so this relies on one having happened.
     */
    public void cancleItem(int index) {
        for (DateBuy info : listAll) {
            if (info.getTaBuyID() == index) {
                info.setSelect(false);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(QgListActivity.this).unregisterReceiver(receiver);
        super.onDestroy();
    }
    //广播接收搜索传来的过滤消息
    private class MySearchRecicer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                DateBuy proNo = (DateBuy) intent.getSerializableExtra("proNo");
                // Removes the first pick with the broadcast record's TaBuyID and updates the
                // strip, then clears the matching record's flag whether or not a pick was found.
                if (intent.getAction().equals("cancelQgList")) {
                    if (listparam != null) {
                        for (int i = 0; i < listparam.size(); i++) {
                            if (listparam.get(i).getTaBuyID() == proNo.getTaBuyID()) {
                                listparam.remove(listparam.get(i));
                                setValue(listparam);
                                setScroll(1);
                                break;
                            }
                        }
                    }
                    cancleItem(proNo.getTaBuyID());
                } else if (intent.getAction().equals("addQgList")) {
                    // Appends the broadcast record even if a pick with the same TaBuyID is already
                    // present, then flags the first matching record and stops looking.
                    listparam.add(proNo);
                    setValue(listparam);
                    setScroll(0);
                    if (listAll != null) {
                        for (int i = 0; i < listAll.size(); i++) {
                            if (listAll.get(i).getTaBuyID() == proNo.getTaBuyID()) {
                                listAll.get(i).setSelect(true);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back is always consumed here. While the loading dialog shows, it cancels this
        // screen's requests and closes the dialog; otherwise it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDialog != null && mDialog.isShowing()) {
                HttpClient.cancleHttp(this);
                dismissLoadingDialog();
            } else {
                finish();
            }
        } else {
            // Keys other than Back keep the superclass handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
