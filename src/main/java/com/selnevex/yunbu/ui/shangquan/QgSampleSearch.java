/*
 * Lets the user search their inquiry records by keyword and pick records as conditions. Records
 * already chosen arrive in the "paramList" extra and are kept in listparam, which is shown as a
 * one-row strip in gv_param inside hrl. search sends Content with UserId and AccountId to
 * "/BusinessCircle/GetMyAskToBuyReecordList" and lists the results, marking those whose TaBuyID
 * matches a chosen record. Tapping a result toggles it, updates listparam and the strip, and sends
 * a local "addQgList" or "cancelQgList" broadcast carrying the record under "proNo".
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.QgGridViewAdapter2;
import com.selnevex.yunbu.adapter.shangquan.ShareQgAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.MyInformation;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询购条件检索
 */
public class QgSampleSearch extends NewBaseActivity {

    @Bind(R.id.lv_qg)
    ListView listView;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.gv_param)
    GridView gv_param;
    @Bind(R.id.hrl)
    HorizontalScrollView hrl;
    @Bind(R.id.v_qg_right)
    View v_right;

    private ShareQgAdapter mAdapter;
    private Map<String, Object> map;
    private QgGridViewAdapter2 adapter;
    /**
     * Replaced by each search response. The click handler looks items up here by list position, so
     * this must stay the list the adapter shows.
     */
    private List<DateBuy> listAll = new ArrayList<>();
    //已选条件
    private ArrayList<DateBuy> listparam = new ArrayList<>();
    /**
     * Screen metrics; the strip cells and the spacer are sized as thirds of widthPixels.
     */
    private DisplayMetrics dm;

    @OnClick(R.id.iv_cancel)
    void clearText() {
        // Emptying the text fires the watcher, which hides this icon.
        et_search.getText().clear();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_search)
    void searchSample() {
        search();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qg_sample_search);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The spacer is a third of the screen minus 13dp wide. On a 1080 px screen where 13dp is
        // 39 px, that is 360 - 39 = 321 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 3 - DensityUtils.dip2px(this, 13), ViewGroup.LayoutParams.WRAP_CONTENT);
        v_right.setLayoutParams(params);
        // A missing extra gives null; swapping in an empty list keeps setValue working and hides
        // the strip.
        ArrayList<DateBuy> list2 = (ArrayList<DateBuy>) getIntent().getSerializableExtra("paramList");
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        listparam.addAll(list2);
        setValue(listparam);
        // Starts with the spacer gone and the strip scrolled to its end.
        setScroll(1);
        initEvent();
    }


    @Override
    public void initData() {
        // Starts out empty; getResult later passes the response list in through setList.
        mAdapter = new ShareQgAdapter(this, listAll);
        listView.setAdapter(mAdapter);
        map = new HashMap<>();
    }

    private void search() {
        String content = et_search.getText().toString().trim();
        // The text is trimmed, so whitespace alone counts as empty: a toast shows and no request
        // is sent.
        if (content.equals("")) {
            UHelper.showToast("搜索数据不能为空");
        } else {
            // map is created in initData, and each search overwrites Content.
            map.put("Content", content);
            showLoadingDialog("加载中...");
            getResult();
        }
    }

    /**
     * Adds the session's user and account ids to map on every call. In the callback, a null result
     * shows a network toast. A non-zero status code or a parse exception leaves the shown list as
     * it was.
     */
    private void getResult() {
        map.put("UserId", SessionManager.getInstance().getUser().getUserId());
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        showLoadingDialog("加载中...");
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/GetMyAskToBuyReecordList", map,
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult != null) {
                            if (netResult.getStatusCode() == 0) {
                                try {
                                    MyInformation information = JSON.parseObject(netResult.getObject().toString(), MyInformation.class);
                                    if (information != null) {
                                        listAll = information.getData();
                                        // Example: listparam holds TaBuyID 7 and the results have
                                        // 5 and 7, so only the result with 7 is set selected.
                                        if (listAll.size() > 0 && listparam.size() > 0) {//已选参数不为空时
                                            for (DateBuy param : listparam) {
                                                for (DateBuy info : listAll) {
                                                    if (info.getTaBuyID() == param.getTaBuyID()) {
                                                        info.setSelect(true);
                                                    }
                                                }
                                            }
                                        }
                                        if (mAdapter == null) {
                                            mAdapter = new ShareQgAdapter(QgSampleSearch.this, listAll);
                                            listView.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.setList(listAll);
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
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if (s.toString().length() > 0) {
                    iv_cancel.setVisibility(View.VISIBLE);
                } else {
                    iv_cancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast needs DateBuy to be Serializable.
                intent.putExtra("proNo", (Serializable) listAll.get(position));
                // Deselecting removes the record from listparam by TaBuyID and hides the spacer.
                // Selecting appends this object and shows the spacer, and in both cases the strip
                // then scrolls to its end.
                if (listAll.get(position).isSelect()) {
                    listAll.get(position).setSelect(false);
                    cancleParam(listAll.get(position).getTaBuyID());
                    setValue(listparam);
                    setScroll(1);
                    intent.setAction("cancelQgList");
                } else {
                    listAll.get(position).setSelect(true);
                    listparam.add(listAll.get(position));
                    setValue(listparam);
                    setScroll(0);
                    intent.setAction("addQgList");
                }
                // Sent after listparam and the strip are updated; notifyDataSetChanged then
                // refreshes the result list.
                LocalBroadcastManager.getInstance(QgSampleSearch.this).sendBroadcast(intent);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setScroll(int state) {//0显示右侧留白，其他隐藏；随后滚动至最右边
        // The strip's content is the scroller's first child. The target x is its measured width,
        // which smoothScrollTo clamps to the furthest scroll position, so the strip lands at its
        // right end.
        LinearLayout ll = (LinearLayout) hrl.getChildAt(0);
        if (state == 0) {
            v_right.setVisibility(View.VISIBLE);
        } else {
            v_right.setVisibility(View.GONE);
        }
        ll.requestLayout();
        hrl.smoothScrollTo(ll.getMeasuredWidth(), 0);
    }

    /**
     * Lays the strip out as one row: one column per item, a total width of count × (widthPixels /
     * 3), and columns 3dp narrower than that third. For 2 items on 1080 px where 3dp is 9 px, the
     * width is 720 px and each column is 351 px. NO_STRETCH stops the columns from widening to
     * fill the space.
     */
    public void setValue(ArrayList<DateBuy> list) {
        if (list.size() > 0) {
            hrl.setVisibility(View.VISIBLE);
        } else {
            hrl.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new QgGridViewAdapter2(this, list);
            gv_param.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount() * (dm.widthPixels / 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        gv_param.setLayoutParams(params);
        gv_param.setColumnWidth(dm.widthPixels / 3 - DensityUtils.dip2px(this, 3));
        gv_param.setStretchMode(GridView.NO_STRETCH);
        int count = adapter.getCount();
        gv_param.setNumColumns(count);
    }

    /**
     * 取消已选条件
     */
    public void cancleParam(int num) {
        // Removes only the first record with this id. The break right after remove is needed,
        // because carrying on with the for-each over the changed ArrayList can throw
        // ConcurrentModificationException.
        for (DateBuy info : listparam) {
            if (info.getTaBuyID() == num) {
                listparam.remove(info);
                break;
            }
        }
    }

    /**
     * 取消列表中对应项的选中状态
     */
    public void cancleItem(int num) {
        // Clears the mark on the first result with this id and refreshes the list; listparam is
        // left unchanged.
        for (DateBuy info : listAll) {
            if (info.getTaBuyID() == num) {
                info.setSelect(false);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
