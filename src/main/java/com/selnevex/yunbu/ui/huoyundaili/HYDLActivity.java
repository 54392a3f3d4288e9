/*
 * Lists freight forwarders fetched from the server, with a side letter bar that scrolls to the
 * first entry of the chosen letter. An empty-state view shows when there are no rows. Adding, from
 * the top bar icon or the empty-state label, opens AddHydlActivity in add mode. Tapping a row
 * opens HydlDetailsActivity with that row's id. Both screens are started with request code 1024,
 * and when either returns non-null result data, onActivityResult fetches the whole list again.
 */
package com.selnevex.yunbu.ui.huoyundaili;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.hydl.HydlAdapter;
import com.selnevex.yunbu.model.hydl.HYDL;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.Suppierstest.SideBar;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货运代理主页面
 */

public class HYDLActivity extends AppCompatActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.centerHintTv)
    TextView centerHintTv;
    /**
     * Request body for every list fetch. Nothing is ever put into it, so the request carries no
     * parameters.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Replaced wholesale by each successful fetch and handed to the adapter, so row indices used
     * by the click handler and selectPosition match what is displayed.
     */
    private List<HYDL> list = new ArrayList<HYDL>();
    private HydlAdapter adapter;
    /**
     * Row index of the last tapped item, -1 until a row is tapped.
     */
    private int deletePosition = -1;
    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_add)
    TextView tv_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydl);
        // Must run after setContentView so the ids resolve, and before inittopbar and init, which
        // both touch bound views.
        ButterKnife.bind(this);
        inittopbar();
        init();
    }

    private void init() {
        adapter = new HydlAdapter(list, this);
        listView.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including before the first fetch
        // completes.
        listView.setEmptyView(empty);
        getHttp();
        sidebar.setOnSelectListener(new SideBar.OnSelectListener() {//右侧导航
            @Override
            public void onSelect(String s) {
                // An empty string from the side bar hides the hint instead of searching.
                if (s.equals("")) {
                    centerHintTv.setVisibility(View.GONE);
                } else {
                    centerHintTv.setVisibility(View.VISIBLE);
                    centerHintTv.setText(s);
                    selectPosition(s);
                }
            }

            @Override
            public void onMoveUp(String s) {
                centerHintTv.setVisibility(View.GONE);
                centerHintTv.setText(s);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deletePosition = position;
                Intent intent = new Intent(HYDLActivity.this, HydlDetailsActivity.class);
                intent.putExtra("HyID", list.get(position).getId());
                // Using request code 1024 makes the list reload when the detail screen returns
                // data after a delete.
                startActivityForResult(intent, 1024);
            }
        });
    }

    @OnClick(R.id.tv_add)
    void add() {
        Intent intent = new Intent(HYDLActivity.this, AddHydlActivity.class);
        intent.putExtra("title", "add");
        startActivityForResult(intent, 1024);
    }

    private void inittopbar() {
        iv_empty.setImageResource(R.drawable.addhydl);
        tv_content.setText("还没添加货运代理");
        tv_add.setText("添加货运代理");
        topbar.setTitle("货运代理");
        topbar.setaddImageVisibility(View.VISIBLE);
        topbar.setaddImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HYDLActivity.this, AddHydlActivity.class);
                intent.putExtra("title", "add");
                startActivityForResult(intent, 1024);
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getHttp() {
        BaseRequest requrest = new BaseRequest(this, "/System/GetFreightForwardingListForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if ((netResult.getStatusCode()) == 0) {
                        // Parses the whole payload into a fresh list. A non-zero status leaves the
                        // current rows untouched and shows no message.
                        list = HYDL.getList(netResult.getObject().toString());
                        adapter.setList(list);
                    }

                } else {
                    UHelper.showToast("网络异常,请检查！");
                }
            }
        });
        requrest.doRequest();
    }

    /**
     * 右侧导航转跳
     */
    private void selectPosition(String s) {
        // Linear scan from the top, so the first match wins. With titles A, A, B and letter B, the
        // list jumps to index 2; with no match, the scroll position is unchanged.
        for (int i = 0; i < list.size(); i++) {
            HYDL info = list.get(i);
            if (info.getTitle().equals(s)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data, such as a plain back press in a child screen, skip both the reload
        // and the super call.
        if (data != null) {
            if (requestCode == 1025) {
                list.remove(deletePosition);
                adapter.setList(list);
            }
            // AddHydlActivity and HydlDetailsActivity both return data under request code 1024
            // after a successful add or delete, so that path ends here and re-fetches the list.
            if (requestCode == 1024) {
                getHttp();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
