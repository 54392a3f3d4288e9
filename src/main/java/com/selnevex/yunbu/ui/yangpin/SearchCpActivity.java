/*
 * A filter screen for a sample search: the user types text, drills down a three-level category
 * tree and ticks entries in a series list, then the choices go back to the caller. initData reads
 * the previous filter from the intent, creates the adapters and sends two requests. Their
 * callbacks fill the tree and the series list and restore the earlier selection. listParam holds
 * the chosen path shown as chips, and mapId holds the chosen id for each level. ok packs the text,
 * the tree ids and the series ids into result code 1010 and closes.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.CpAdapter1;
import com.selnevex.yunbu.adapter.yangpin.CpAdapter2;
import com.selnevex.yunbu.adapter.yangpin.CpAdapter3;
import com.selnevex.yunbu.adapter.yangpin.CpCatorAdapter;
import com.selnevex.yunbu.adapter.yangpin.CpParamAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.sample.CatergInfo;
import com.selnevex.yunbu.model.sample.ChildrenInfo;
import com.selnevex.yunbu.model.sample.ChildrenList;
import com.selnevex.yunbu.model.sample.SampleBaseListCatogroy;
import com.selnevex.yunbu.model.sample.SampleCatogroy;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchCpActivity extends NewBaseActivity{

    @Bind(R.id.edittext)
    EditText edittext;
    @Bind(R.id.iv_fen_lei)
    ImageView iv_fen_lei;
    @Bind(R.id.lv_param)
    CustomGridView lv_param;

    @Bind(R.id.ll_fen_lei)
    LinearLayout ll_fen_lei;
    @Bind(R.id.gv1)
    CustomGridView gv1;
    @Bind(R.id.gv2)
    CustomGridView gv2;
    @Bind(R.id.gv3)
    CustomGridView gv3;

    @Bind(R.id.iv_xi_lie)
    ImageView iv_xi_lie;
    @Bind(R.id.gv_xi_lie)
    CustomGridView gv_xi_lie;
    /**
     * True while the category panel ll_fen_lei is expanded. show1() toggles it, and
     * deleteListParam reads it to decide whether the panel reappears.
     */
    private boolean show1 = true;
    private CpParamAdapter cpParamAdapter;
    /**
     * After initListPram this holds one placeholder entry with id "0". setParamList at level 1
     * clears that entry, so the list then holds one entry per chosen level, at most three.
     */
    private List<AddParam> listParam = new ArrayList<>();//已选择的分类


    public Map<String, String> mapName = new HashMap<String, String>();
    /**
     * Maps level keys "1", "2" and "3" to the chosen id, with 0 meaning nothing is chosen at that
     * level. getFLIds joins the three values in order.
     */
    public Map<String, Integer> mapId = new HashMap<String, Integer>();
    private List<SelectParam> list1 = new ArrayList<>();
    private List<ChildrenList> list2 = new ArrayList<>();
    private List<ChildrenInfo> list3 = new ArrayList<>();
    private CpAdapter1 cpAdapter1;
    private CpAdapter2 cpAdapter2;
    private CpAdapter3 cpAdapter3;
    /**
     * These three fields hold the filter passed in through the intent, and ok overwrites them
     * before returning.
     */
    private String etSearch = "";
    private String fenlei = "";
    private String xilie = "";
    private boolean show2 = true;
    private CpCatorAdapter cpCatorAdapter;
    private List<SampleCatogroy> listCatorgroy = new ArrayList<>();

    /**
     * 展开功能表
     */
    @OnClick(R.id.iv_fen_lei)
    void show1() {
        // While expanded, a click collapses the panel and swaps the arrow image; the next click
        // reverses both.
        if (show1) {//收缩
            iv_fen_lei.setImageResource(R.drawable.uparror);
            ll_fen_lei.setVisibility(View.GONE);
            show1 = false;
        } else {
            iv_fen_lei.setImageResource(R.drawable.downarror);
            ll_fen_lei.setVisibility(View.VISIBLE);
            show1 = true;
        }

    }

    /**
     * 展开功能表
     */
    @OnClick(R.id.iv_xi_lie)
    void show2() {
        // Same toggle as show1, but for the series grid, with its own flag.
        if (show2) {//收缩
            iv_xi_lie.setImageResource(R.drawable.uparror);
            gv_xi_lie.setVisibility(View.GONE);
            show2 = false;
        } else {
            iv_xi_lie.setImageResource(R.drawable.downarror);
            gv_xi_lie.setVisibility(View.VISIBLE);
            show2 = true;
        }
    }

    /**
     * 重置
     */
    @OnClick(R.id.tv_reset)
    void reset() {
        // Shows the level-1 grid again from list1, which getListData filled. initListPram only
        // edits listParam, so the chip adapter has to be given the list again before it shows the
        // reset path.
        setList1(list1);
        initListPram();
        edittext.getText().clear();
        cpParamAdapter.setList(listParam);
        // The series adapter clears its own selections, so the series filter is cleared as well as
        // the tree.
        cpCatorAdapter.resetList();
    }


    /**
     * 确定
     */
    @OnClick(R.id.tv_sure)
    void ok() {
        // For example, text " shirt ", level-1 id 7 and series ids from the adapter produce txt
        // "shirt", fenlei "7-0-0" and the adapter's id string. The caller must check for result
        // code 1010.
        etSearch = edittext.getText().toString().trim();
        fenlei = getFLIds();
        xilie = cpCatorAdapter.getIds();
        Intent intent = new Intent();
        intent.putExtra("txt", etSearch);
        intent.putExtra("fenlei", fenlei);
        intent.putExtra("xilie", xilie);
        setResult(1010, intent);
        // This goes through the overridden finish, so the slide-out animation plays.
        finish();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * 关闭
     */
    @OnClick(R.id.ll_finish)
    void over() {
        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.search_cp_activity);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the caller did not put a key. These values are kept so
        // the two response callbacks can restore the earlier choices once data arrives.
        etSearch = getIntent().getStringExtra("txt");
        fenlei = getIntent().getStringExtra("fenlei");
        xilie = getIntent().getStringExtra("xilie");
        edittext.setText(etSearch);

        // All levels start at 0, so ok before any choice returns "0-0-0".
        mapId.put("1", 0);
        mapId.put("2", 0);
        mapId.put("3", 0);

        // Each adapter starts with the list object held in its field. setList2 and setList3 later
        // replace list2 and list3 and pass the new lists to their adapters.
        cpParamAdapter = new CpParamAdapter(this, listParam);
        lv_param.setAdapter(cpParamAdapter);
        cpAdapter1 = new CpAdapter1(this, list1);
        gv1.setAdapter(cpAdapter1);
        cpAdapter2 = new CpAdapter2(this, list2);
        gv2.setAdapter(cpAdapter2);
        cpAdapter3 = new CpAdapter3(this, list3);
        gv3.setAdapter(cpAdapter3);
        cpCatorAdapter = new CpCatorAdapter(this, listCatorgroy);
        gv_xi_lie.setAdapter(cpCatorAdapter);
        // The two requests are independent. Each callback touches only its own lists and adapter,
        // so they may complete in either order.
        getListData();
        getXLData();
    }

    /**
     * Resets the tree selection to the placeholder-only state and zeroes every level. iv_fen_lei
     * is shown again because setParamList hides it once the path is full. Callers must still pass
     * listParam to cpParamAdapter themselves.
     */
    private void initListPram() {
        mapId.put("1", 0);
        mapId.put("2", 0);
        mapId.put("3", 0);
        iv_fen_lei.setVisibility(View.VISIBLE);
        listParam.clear();
        AddParam param = new AddParam();
        param.setFieldId("0");
        param.setFieldValue("全部");
        listParam.add(param);
    }

    /**
     * 添加数据
     *
     * @param value
     * @param id
     * @param level
     */
    public void setParamList(final String value, final int id, int level) {
        // The id is stored as a string. Choosing at level 1 clears the list, dropping the
        // placeholder and any older path, so the path becomes that single entry; levels 2 and 3
        // append.
        AddParam info = new AddParam();
        info.setFieldValue(value);
        info.setFieldId("" + id);
        if (level == 1) {
            listParam.clear();
        }

        listParam.add(info);
        cpParamAdapter.setList(listParam);
        // Three entries means levels 1 to 3 are all chosen and there is nothing deeper to pick, so
        // the arrow and the panel are hidden.
        if (listParam.size() == 3) {
            iv_fen_lei.setVisibility(View.GONE);
            ll_fen_lei.setVisibility(View.GONE);
        }
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void deleteListParam(int position) {
        iv_fen_lei.setVisibility(View.VISIBLE);
        // Tapping the first chip resets the whole tree choice and shows the level-1 grid again.
        if (position == 0) {
            listParam.clear();
            initListPram();
            cpParamAdapter.setList(listParam);
            setList1(list1);
        } else {
            // Removes every entry from position to the end. For example, with size 3 and position
            // 1, indices 2 and 1 are removed and only the level-1 entry remains.
            for (int i = listParam.size() - 1; i > position - 1; i--) {
                listParam.remove(i);
            }
            cpParamAdapter.setList(listParam);
            // Position 2 keeps levels 1 and 2, so the level-3 grid returns and only level 3 is
            // zeroed. Position 1 keeps only level 1, so the level-2 grid returns and levels 2 and
            // 3 are zeroed.
            if (position == 2) {
                setList3(list3);
                mapId.put("3", 0);
            } else {
                setList2(list2);
                mapId.put("2", 0);
                mapId.put("3", 0);
            }
        }
        // setList1, setList2 and setList3 always make the panel visible. This step reapplies the
        // user's collapsed or expanded state afterwards.
        if (show1) {
            ll_fen_lei.setVisibility(View.VISIBLE);

        } else {
            ll_fen_lei.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the panel without changing the show1 flag.
     */
    public void hideList() {
        ll_fen_lei.setVisibility(View.GONE);
    }


    /**
     * 绑定数据
     *
     * @param list
     */
    public void setList1(List<SelectParam> list) {
        // Only one of the three level grids is visible at a time. An empty list hides the whole
        // panel, since there would be nothing to pick. Unlike setList2 and setList3, this method
        // does not store the list in a field.
        gv1.setVisibility(View.VISIBLE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size() == 0)
            ll_fen_lei.setVisibility(View.GONE);
        cpAdapter1.setList(list);
    }

    /**
     * 绑定数据
     *
     * @param list
     */
    public void setList2(List<ChildrenList> list) {
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.VISIBLE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size() == 0)
            ll_fen_lei.setVisibility(View.GONE);
        // The list is stored here so that deleteListParam can show this level again after deeper
        // chips are removed.
        list2 = list;
        cpAdapter2.setList(list2);
    }

    /**
     * 绑定数据
     */
    public void setList3(List<ChildrenInfo> list) {
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.VISIBLE);
        ll_fen_lei.setVisibility(View.VISIBLE);

        if (list.size() == 0)
            ll_fen_lei.setVisibility(View.GONE);
        // Kept for deleteListParam at position 2, for the same reason as in setList2.
        list3 = list;
        cpAdapter3.setList(list3);
    }
    /**
     * Every key is put in initData and initListPram, so each part is a number. For example, level
     * 1 = 7, level 2 = 0 and level 3 = 0 give "7-0-0".
     */
    private String getFLIds() {
        String ids = "";
        ids = ids + String.valueOf(mapId.get("1")) + "-";
        ids = ids + String.valueOf(mapId.get("2")) + "-";
        ids = ids + String.valueOf(mapId.get("3"));
        return ids;
    }

    /**
     * 获取分类
     */
    private void getListData() {
        // The request is sent with an empty parameter map. The callback acts only on status 0;
        // other codes are ignored, and a null result shows a network-error toast.
        Map<String, Object> map = new HashMap<String, Object>();
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/getProcurementTypeListForMobile",
                map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    int statusCode = netResult.getStatusCode();
                    try {
                        switch (statusCode) {
                            case 0:
                                JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
                                if (jsonObject.has("data")) {
                                    // The "data" field is parsed into CatergInfo, and its list
                                    // replaces list1 as the level-1 tree.
                                    CatergInfo baseListCatogroy = JSON.parseObject(jsonObject.getString("data").toString(), CatergInfo.class);
                                    if (baseListCatogroy != null) {
                                        list1 = baseListCatogroy.getList();
                                        // The code reads up to three entries here, matching the
                                        // three parts getFLIds writes.
                                        List<String> lgList = StringUtil.getListFromString3(fenlei);
                                        // With no saved filter, or when level 1 is "0", the tree
                                        // starts fresh at the level-1 grid.
                                        if (lgList.size() == 0) {
                                            setList1(list1);
                                            initListPram();
                                            cpParamAdapter.setList(listParam);
                                        } else {
                                            if (lgList.get(0).equals("0")) {
                                                setList1(list1);
                                                initListPram();
                                                cpParamAdapter.setList(listParam);
                                            } else {
                                                // Only level 1 was chosen, so the method finds that
                                                // item, shows its children as the level-2 grid and
                                                // adds its chip. For example, "5-0-0" selects id 5.
                                                if (lgList.get(1).equals("0") && !lgList.get(0).equals("0")) {
                                                    for (SelectParam p : list1) {
                                                        if (lgList.get(0).equals(String.valueOf(p.getId()))) {
                                                            list2 = p.getChildren();
                                                            setList2(list2);
                                                            mapId.put("1", p.getId());
                                                            setParamList(p.getName(), p.getId(), 1);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // A level-2 id is present, so levels 1 and 2 are
                                                    // recorded and the level-3 grid is shown. Level 3 is
                                                    // recorded only if an item matches. For example,
                                                    // "5-8-0" selects 5 and 8 and adds no third chip.
                                                    for (SelectParam p : list1) {
                                                        if (lgList.get(0).equals(String.valueOf(p.getId()))) {
                                                            list2 = p.getChildren();
                                                            mapId.put("1", p.getId());
                                                            setParamList(p.getName(), p.getId(), 1);

                                                            for (ChildrenList p2 : list2) {
                                                                if (lgList.get(1).equals(String.valueOf(p2.getId()))) {
                                                                    list3 = p2.getChildren();
                                                                    mapId.put("2", p2.getId());
                                                                    setParamList(p2.getName(), p2.getId(), 2);
                                                                    setList3(list3);
                                                                    for (ChildrenInfo p3 : list3) {
                                                                        if (lgList.get(2).equals(String.valueOf(p3.getId()))) {
                                                                            mapId.put("3", p3.getId());
                                                                            setParamList(p3.getName(), p3.getId(), 3);
                                                                            break;
                                                                        }
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                                break;
                        }

                    } catch (Exception e) {
                        // Any exception from parsing or restoring is printed and dropped, and the
                        // screen keeps whatever state it had reached.
                        e.printStackTrace();
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * 获取系列
     */
    private void getXLData() {
        // This mirrors getListData: an empty parameter map, status 0 only, and a toast on a null
        // result.
        Map<String, Object> map = new HashMap<String, Object>();
        BaseRequest request = new BaseRequest(this, "/Sample/GetSampleCategoryListForSelect",
                map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    int statusCode = netResult.getStatusCode();
                    switch (statusCode) {
                        case 0:
                            try {
                                JSONObject jsonObject = new JSONObject(netResult.getObject().toString());
                                if (jsonObject.has("data")) {
                                    SampleBaseListCatogroy baseListCatogroy = JSON.parseObject(jsonObject.getString("data").toString(), SampleBaseListCatogroy.class);
                                    if (baseListCatogroy != null) {
                                        listCatorgroy = baseListCatogroy.getList();
                                        // For each saved series id, the first category with an
                                        // equal id is marked checked and added to the adapter's
                                        // selection, so ok later returns the same ids unless the
                                        // user changes them.
                                        List<String> xIds = StringUtil.getListFromString(xilie);
                                        for (int i = 0; i < xIds.size(); i++) {
                                            for (SampleCatogroy catogroy : listCatorgroy) {
                                                if (xIds.get(i).equals("" + catogroy.getId())) {
                                                    catogroy.setIsCheck("true");
                                                    cpCatorAdapter.listSelect.add(catogroy);
                                                    break;
                                                }
                                            }
                                        }
                                        cpCatorAdapter.setList(listCatorgroy);
                                        // When no categories arrive, the series arrow is hidden
                                        // because there is nothing to expand.
                                        if (listCatorgroy.size() == 0) {
                                            iv_xi_lie.setVisibility(View.GONE);
                                        }
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    @Override
    public void finish() {
        // Overridden so that every exit through back, over and ok plays slide_top_out. An enter
        // animation of 0 means no animation for the screen being revealed.
        super.finish();
        overridePendingTransition(0, R.anim.slide_top_out);
    }
}
