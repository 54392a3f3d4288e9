/*
 * Shows a related-activity feed loaded by GetHistoryOperationListRequest. init creates an empty
 * list, gives it to the adapter and attaches the adapter, and then getHttp fills that same list.
 * The activity also acts as its own click listener, and onClick finishes the screen when the top
 * bar's left area is pressed.
 */
package com.selnevex.yunbu.ui.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.XiangGuanDongTaiAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.NoticaListBaseModle;
import com.selnevex.yunbu.model.NoticaListModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.GetHistoryOperationListRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;

/**
 * 相关动态
 */
public class XiangGuanDongTaiActivity extends BaseActivity implements View.OnClickListener{

    private TopBarView topbar;
    private ListView listview;
    private XiangGuanDongTaiAdapter mAdapter;
    private ArrayList<NoticaListModle> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangguandongtai_activity);
        init();
        getHttp();
    }

    private void init() {
        // The list must exist before setmList is called in init, because the callback later clears
        // and refills this object.
        mList=new ArrayList<NoticaListModle>();
        topbar = findViewById(R.id.topbar);
        topbar.setRightVisibility(View.GONE);
        topbar.setTitle(getResources().getString(R.string.xiangguandongtai));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listview=findViewById(R.id.listview);
        mAdapter=new XiangGuanDongTaiAdapter(XiangGuanDongTaiActivity.this);
        mAdapter.setmList(mList);
        listview.setAdapter(mAdapter);
        // This registers the activity itself for the left click after the anonymous finish
        // listener set just above. Both paths close the screen.
        topbar.setLeftOnClick(this);
    }

    @Override
    public void onClick(View v) {
        // Only R.id.layout_left is handled, and clicks from any other view fall through with no
        // effect.
        switch (v.getId()){
            case R.id.layout_left:
                this.finish();
                break;
        }
    }

    private void getHttp() {
        showLoadingDialog(getString(R.string.loading));
        GetHistoryOperationListRequest request = new GetHistoryOperationListRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    // The result object is cast straight to NoticaListBaseModle instead of being
                    // parsed from JSON.
                    NoticaListBaseModle modle = (NoticaListBaseModle) netResult.getObject();
                    if (modle != null) {
                        // The list is cleared and refilled in place rather than replaced, and
                        // notifyDataSetChanged makes the adapter redraw with the new rows.
                        mList.clear();
                        mList.addAll(modle.getAaData());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    UHelper.showToast(XiangGuanDongTaiActivity.this, getString(R.string.net_error));
                }
            }
        });
        request.doRequest();
    }
}
