/*
 * Shows the announcements fetched from the server and lets the user open one or publish a new one.
 * initView sets the layout and registers a local receiver for the upDataList action. initData
 * fills the top bar and empty-state texts, attaches the adapter, then fetches the list and sets up
 * item clicks. The adapter and the click handler share the fetched list in mlist, and a broadcast
 * from the detail screen after a delete or pin change triggers a refetch.
 */
package com.selnevex.yunbu.ui.gonggao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.NoticeBoardListAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.GetNoticeListModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.PublicAnnounceActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnoncementActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_add)
    TextView tv_add;

    /**
     * Opens the publish screen with no extras, the same action as the top-bar add image.
     */
    @OnClick(R.id.tv_add)
    void add() {
        Intent intent = new Intent(this,PublicAnnounceActivity.class);
        startActivity(intent);
    }

    private NoticeBoardListAdapter mAdapter;
    /**
     * Holds the same list the adapter shows; item clicks index into it by position, so it must be
     * replaced together with the adapter's list.
     */
    private List<GetNoticeListModle.data.Item> mlist;
    private ListView listview;
    private BroadcastReceiver receiver;

    @Override
    public void initView() {
        // The layout must be set first, since findViewById in initData searches this layout.
        setContentView(R.layout.activity_annoncement);

        // Registered through LocalBroadcastManager, so only in-app broadcasts with the action
        // upDataList reach it; it is removed again in onDestroy.
        receiver = new NoticeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("upDataList");
        LocalBroadcastManager.getInstance(AnnoncementActivity.this).registerReceiver(receiver,filter);
    }



    @Override
    public void initData() {
        iv_empty.setImageResource(R.drawable.addgg);
        tv_content.setText("还没发布公告");
        tv_add.setText("发布公告");
        topBar.setTitle("公告");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setaddImageVisibility(View.VISIBLE);
        topBar.setaddImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnnoncementActivity.this,PublicAnnounceActivity.class);
                startActivity(intent);
            }
        });

        // Starts empty so the adapter exists before the request returns; the empty view stays
        // visible until rows arrive.
        mlist = new ArrayList<>();
        mAdapter = new NoticeBoardListAdapter(this,mlist);
        listview = (ListView) findViewById(R.id.listview);

        listview.setAdapter(mAdapter);

        listview.setEmptyView(empty);

        getHttp();
        initEvent();

    }

    private void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AnnoncementActivity.this,AnnounceDetailActivity.class);
                // Every extra is read from mlist at the tapped position; the detail screen fetches
                // the content itself by NoticeID and only displays the name, avatar and time
                // passed here.
                intent.putExtra("NoticeID",mlist.get(position).getNoticeID());
                intent.putExtra("imgUrl",mlist.get(position).getUserProfileHeadImage());
                intent.putExtra("userName",mlist.get(position).getUserName());
                intent.putExtra("time",mlist.get(position).getInsertTime());
                Log.v("id",""+mlist.get(position).getNoticeID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no reload is attempted on a destroyed
        // activity.
        LocalBroadcastManager.getInstance(AnnoncementActivity.this).unregisterReceiver(receiver);
    }

    private void getHttp() {

        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with a page size of 1000 in one request; no further pages are requested.
        map.put("pagesize", 1000);
        map.put("pageindex", 1);

        showLoadingDialog("获取中..");
        BaseRequest request = new BaseRequest(this, "/System/GetNoticeList__", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        // The response object is turned back into text and parsed by fastjson into
                        // the model, whose list replaces mlist and is handed to the adapter.
                        GetNoticeListModle mode = JSON.parseObject(netResult.getObject().toString(), GetNoticeListModle.class);
                        if (mode != null) {
                            mlist = mode.getData().getList();
                            mAdapter.setList(mlist);
                        }
                    }
                } else {
                    // A null result is reported as a network error; a non-zero status code only
                    // closes the loading dialog and keeps the current list.
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();

    }

    // Reloads the list when a notice was changed elsewhere
    private class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action string that the detail screen broadcasts after deleting or
            // pinning.
            if(intent.getAction().equals("upDataList")){
                getHttp();
            }
        }
    }
}
