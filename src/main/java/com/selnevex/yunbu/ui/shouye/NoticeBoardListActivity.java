/*
 * Shows the full notice board list, fetched in a single request when the screen opens. onCreate
 * first builds the top bar and binds an empty list to the adapter, then calls getHttp. getHttp
 * asks for page 1 with a page size of 1000, so one page is expected to hold every notice. The JSON
 * result is parsed into GetNoticeListModle, and its item list is handed to the adapter.
 */
package com.selnevex.yunbu.ui.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.NoticeBoardListAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.GetNoticeListModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告列表
 */
public class NoticeBoardListActivity extends BaseActivity {

    private TopBarView topbar;
    private ListView listview;
    private List<GetNoticeListModle.data.Item> mlist;
    private NoticeBoardListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticelist_activity);
        init();

        getHttp();
    }

    private void init() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle(getResources().getString(R.string.noticeboard));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with an empty list, so the ListView has something to draw before the
        // response arrives.
        mlist=new ArrayList<>();
        mAdapter=new NoticeBoardListAdapter(NoticeBoardListActivity.this,mlist);
        listview=findViewById(R.id.listview);
        listview.setAdapter(mAdapter);
    }

    /**
     * The loading dialog is dismissed as soon as any callback arrives. A null result shows a
     * network toast. A non-zero status code leaves the list unchanged and shows no message.
     */
    private void getHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("pagesize",1000);
        map.put("pageindex",1);
        showLoadingDialog("获取中..");
        BaseRequest request=new BaseRequest(NoticeBoardListActivity.this,"/System/GetNoticeList__",map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult!=null){
                    if (netResult.getStatusCode()==0){
                        // The result object is turned into text with toString and parsed again
                        // with fastjson.
                        GetNoticeListModle mode= JSON.parseObject(netResult.getObject().toString(),GetNoticeListModle.class);
                        if (mode!=null){
                            // The field is pointed at the new list and the adapter gets the same
                            // reference, so both refer to the server's list.
                            mlist=mode.getData().getList();
                            mAdapter.setList(mlist);
                        }
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

}
