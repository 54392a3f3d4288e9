/*
 * A search-filter screen. The user types a search text, drills down a three-level category tree
 * fetched from the server and a three-level province/city/region tree read from an asset file, and
 * the choices are returned to the caller. initView sets the layout and initData seeds the state,
 * attaches the adapters, then loads both trees and restores any saved path. The public methods
 * change the selected path: the adapters receive this activity, and the adapter calls themselves
 * are not part of this code. mapId and mapArea hold the chosen id at each level, with 0 meaning
 * nothing chosen. listParam and listParamArea hold the breadcrumb shown above each grid. ok joins
 * each map into "a-b-c" and returns it with result code 1010.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAdapter3;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAreaAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAreaAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgAreaAdapter3;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgCatorAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgParamAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgSearchParamAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.sample.CatergInfo;
import com.selnevex.yunbu.model.sample.ChildrenInfo;
import com.selnevex.yunbu.model.sample.ChildrenList;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomGridView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SqSearchQgActivity extends NewBaseActivity {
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
    @Bind(R.id.gv_xi_lie)
    CustomGridView gv_xi_lie;
    @Bind(R.id.iv_xi_lie)
    ImageView iv_xi_lie;
    @Bind(R.id.lv_param_area)
    CustomGridView lv_param_area;


    @Bind(R.id.gv1_diqu)
    CustomGridView gv1_diqu;
    @Bind(R.id.gv2_diqu)
    CustomGridView gv2_diqu;
    @Bind(R.id.gv3_diqu)
    CustomGridView gv3_diqu;
    @Bind(R.id.iv_diqu)
    ImageView iv_diqu;
    @Bind(R.id.ll_diqu)
    LinearLayout ll_diqu;


    @Bind(R.id.rl_xi_lie)
    RelativeLayout rl_xi_lie;


    /**
     * cpParamAdapter shows the category breadcrumb, listParam. cpParamAdapterArea shows the area
     * breadcrumb, listParamArea.
     */
    private SqQgParamAdapter cpParamAdapter;
    private SqQgSearchParamAdapter cpParamAdapterArea;
    private SqQgCatorAdapter cpCatorAdapter;
    private SqQgAdapter1 cpAdapter1;
    private SqQgAdapter2 cpAdapter2;
    private SqQgAdapter3 cpAdapter3;
    private SqQgAreaAdapter1 adapter1;
    private SqQgAreaAdapter2 adapter2;
    private SqQgAreaAdapter3 adapter3;
    /**
     * Each list starts as the single placeholder "全部" with id "0". Picking level 1 replaces that
     * placeholder, and each level picked after it is appended, so a list holds at most three
     * entries.
     */
    private List<AddParam> listParam = new ArrayList<>();
    private List<AddParam> listParamArea = new ArrayList<>();
    public Map<String, String> mapName = new HashMap<>();
    /**
     * Keys "1", "2" and "3" are the category levels. initData and initListPram seed every key, so
     * getFLIds never reads a missing key.
     */
    public Map<String, Integer> mapId = new HashMap<>();
    /**
     * Keys "yi", "er" and "san" are the province, city and region levels. They follow the same
     * rule as mapId, with 0 meaning unchosen.
     */
    public Map<String, Integer> mapArea = new HashMap<>();
    /**
     * list1 is the top category level. list2 and list3 are the children of the chosen level-1 and
     * level-2 entries. They are kept so that removing a breadcrumb can show that level's grid
     * again.
     */
    private List<SelectParam> list1 = new ArrayList<>();
    private List<ChildrenList> list2 = new ArrayList<>();
    private List<ChildrenInfo> list3 = new ArrayList<>();

    private List<ProvInfo> listp = new ArrayList<>();
    private List<CityInfo> listc = new ArrayList<>();
    private List<RegionInfo> listr = new ArrayList<>();
    /**
     * These are the dash-joined values exchanged with the caller. ok rebuilds fenlei and diqu from
     * the maps before sending them back.
     */
    private String etSearch = "";
    private String fenlei = "";
    private String xilie = "";
    private String diqu = "";


    /**
     * Neither back nor over calls setResult, so the caller gets no 1010 result when the screen is
     * closed this way.
     */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_finish)
    void over() {
        finish();
    }

    /**
     * show2 is true while the area panel is expanded. deleteListParamArea reads it to put the
     * panel back in the state the user last chose.
     */
    private boolean show2 = true;

    /**
     * Toggles the category panel. An up arrow means collapsed and a down arrow means expanded. The
     * flag starts true, so the first tap collapses the panel.
     */
    @OnClick(R.id.iv_fen_lei)
    void show1() {
        if (show1) {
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
     * show1 is the category counterpart of show2. deleteListParam reads it.
     */
    private boolean show1 = true;

    @OnClick(R.id.iv_diqu)
    void show2() {
        if (show2) {
            iv_diqu.setImageResource(R.drawable.uparror);
            ll_diqu.setVisibility(View.GONE);
            show2 = false;
        } else {
            iv_diqu.setImageResource(R.drawable.downarror);
            ll_diqu.setVisibility(View.VISIBLE);
            show2 = true;
        }
    }


    /**
     * Resets only the category selection. The level-1 grid is shown again, mapId goes back to 0,
     * the breadcrumb goes back to the placeholder and the text is cleared. mapArea and
     * listParamArea are left as they are. initListPram does not refresh the adapter, so the
     * explicit setList call is what redraws the breadcrumb.
     */
    @OnClick(R.id.tv_reset)
    void reset() {
        setList1(list1);
        initListPram();
        edittext.getText().clear();
        cpParamAdapter.setList(listParam);
        if (cpCatorAdapter != null) {
            cpCatorAdapter.resetList();
        }
    }

    /**
     * Trace: with mapId holding 12, 0, 0 and mapArea holding 3, 0, 0, ok returns fenlei "12-0-0"
     * and diqu "3-0-0" along with the trimmed text, under result code 1010.
     */
    @OnClick(R.id.tv_sure)
    void ok() {
        etSearch = edittext.getText().toString().trim();
        fenlei = getFLIds();
        diqu = getAreaIds();
        Intent intent = new Intent();
        intent.putExtra("txt", etSearch);
        intent.putExtra("diqu", diqu);
        intent.putExtra("fenlei", fenlei);
        setResult(1010, intent);
        finish();
    }

    /**
     * Hides the series row, so only the category and area filters are shown.
     */
    @Override
    public void initView() {
        setContentView(R.layout.search_sq_activity);
        iv_xi_lie.setVisibility(View.GONE);
        gv_xi_lie.setVisibility(View.GONE);
        rl_xi_lie.setVisibility(View.GONE);

    }

    /**
     * The maps are seeded before the adapters are attached, and the adapters are created before
     * the loads, because both load paths call setList* and setParamList*, which use these
     * adapters.
     */
    @Override
    public void initData() {

        etSearch = getIntent().getStringExtra("txt");
        fenlei = getIntent().getStringExtra("fenlei");
        xilie = getIntent().getStringExtra("xilie");
        edittext.setText(etSearch);
        // With every level at 0, an untouched screen returns "0-0-0".
        mapId.put("1", 0);
        mapId.put("2", 0);
        mapId.put("3", 0);

        mapArea.put("yi", 0);
        mapArea.put("er", 0);
        mapArea.put("san", 0);

        cpParamAdapter = new SqQgParamAdapter(this, listParam);
        lv_param.setAdapter(cpParamAdapter);
        cpAdapter1 = new SqQgAdapter1(this, list1);
        gv1.setAdapter(cpAdapter1);
        cpAdapter2 = new SqQgAdapter2(this, list2);
        gv2.setAdapter(cpAdapter2);
        cpAdapter3 = new SqQgAdapter3(this, list3);
        gv3.setAdapter(cpAdapter3);

        cpParamAdapterArea = new SqQgSearchParamAdapter(this, listParamArea);
        lv_param_area.setAdapter(cpParamAdapterArea);
        adapter1 = new SqQgAreaAdapter1(this, listp);
        gv1_diqu.setAdapter(adapter1);
        adapter2 = new SqQgAreaAdapter2(this, listc);
        gv2_diqu.setAdapter(adapter2);
        adapter3 = new SqQgAreaAdapter3(this, listr);
        gv3_diqu.setAdapter(adapter3);


        // getListData only starts a request; its callback fills the category grids later.
        // setListData fills the area grids right away from the asset.
        getListData();
        setListData();
    }

    /**
     * Resets every category level to 0 and shows the arrow again, since it is hidden once three
     * levels are picked. The breadcrumb is rebuilt as the placeholder alone. The adapter is not
     * notified, so callers push listParam themselves.
     */
    private void initListPram() {
        mapId.put("1", 0);
        mapId.put("2", 0);
        mapId.put("3", 0);
        iv_fen_lei.setVisibility(View.VISIBLE);
        listParam.clear();
        AddParam info = new AddParam();
        info.setFieldId("0");
        info.setFieldValue("全部");
        listParam.add(info);
    }

    /**
     * This is the area counterpart of initListPram. Callers likewise pass listParamArea to the
     * adapter afterwards.
     */
    private void initListPramArea() {
        mapArea.put("yi", 0);
        mapArea.put("er", 0);
        mapArea.put("san", 0);
        iv_diqu.setVisibility(View.VISIBLE);
        listParamArea.clear();
        AddParam info = new AddParam();
        info.setFieldId("0");
        info.setFieldValue("全部");
        listParamArea.add(info);
    }

    /**
     * p is the level being set, from 1 to 3. Level 1 clears the list and levels 2 and 3 only
     * append, so the result is right only when the list already holds exactly the levels above p.
     * Trace: ("A",5,1) gives [A], ("B",7,2) gives [A,B] and ("C",9,3) gives [A,B,C]. At size 3 no
     * deeper level exists, so the arrow and panel are hidden.
     */
    public void setParamList(String value, int id, int p) {
        AddParam info = new AddParam();
        info.setFieldValue(value);
        info.setFieldId(id + "");
        if (p == 1) {
            listParam.clear();
        }
        listParam.add(info);
        cpParamAdapter.setList(listParam);
        if (listParam.size() == 3) {
            iv_fen_lei.setVisibility(View.GONE);
            ll_fen_lei.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as setParamList, applied to the area breadcrumb and its adapter.
     */
    public void setParamListArea(String value, int id, int p) {
        AddParam info = new AddParam();
        info.setFieldValue(value);
        info.setFieldId(id + "");
        if (p == 1) {
            listParamArea.clear();
        }
        listParamArea.add(info);
        cpParamAdapterArea.setListArea(listParamArea);
        if (listParamArea.size() == 3) {
            iv_diqu.setVisibility(View.GONE);
            ll_diqu.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first p breadcrumb entries and reopens the grid for level p+1. p=0 restores the
     * placeholder and the province grid. Trace for a list [prov,city,region]: p=1 removes indices
     * 2 and 1, shows the city grid from listc and zeroes "er" and "san". p=2 removes index 2 only,
     * shows listr and zeroes "san". The arrow is shown again because fewer than three levels
     * remain.
     */
    public void deleteListParamArea(int p) {
        iv_diqu.setVisibility(View.VISIBLE);
        if (p == 0) {
            listParamArea.clear();
            initListPramArea();
            cpParamAdapterArea.setListArea(listParamArea);
            setListYi(listp);

        } else {
            for (int i = listParamArea.size() - 1; i > p - 1; i--) {
                listParamArea.remove(i);
            }
            cpParamAdapterArea.setListArea(listParamArea);
            if (p == 2) {
                setListSan(listr);
                mapArea.put("san", 0);
            } else {
                setListEr(listc);
                mapArea.put("er", 0);
                mapArea.put("san", 0);
            }
        }
        // setList* has just forced the panel visible, or gone for an empty list. This final check
        // overrides that choice so the panel matches the user's collapse state.
        if (show2) {
            ll_diqu.setVisibility(View.VISIBLE);
        } else {
            ll_diqu.setVisibility(View.GONE);
        }
    }

    /**
     * This is the category counterpart of deleteListParamArea. p counts the breadcrumb entries to
     * keep: 0 returns to the level-1 grid, 1 reopens list2 and 2 reopens list3. mapId levels below
     * the kept ones are reset to 0.
     */
    public void deleteListParam(int p) {
        iv_fen_lei.setVisibility(View.VISIBLE);
        if (p == 0) {
            listParam.clear();
            initListPram();
            cpParamAdapter.setList(listParam);
            setList1(list1);

        } else {
            for (int i = listParam.size() - 1; i > p - 1; i--) {
                listParam.remove(i);
            }
            cpParamAdapter.setList(listParam);
            if (p == 2) {
                setList3(list3);
                mapId.put("3", 0);
            } else {
                setList2(list2);
                mapId.put("2", 0);
                mapId.put("3", 0);
            }
        }
        if (show1) {
            ll_fen_lei.setVisibility(View.VISIBLE);
        } else {
            ll_fen_lei.setVisibility(View.GONE);
        }
    }

    public void hideList() {
        ll_fen_lei.setVisibility(View.GONE);
    }

    public void hideListArea() {
        ll_diqu.setVisibility(View.GONE);
    }

    /**
     * Shows only the level-1 grid and hides the whole panel when the list is empty, so no blank
     * panel appears. Unlike setList2 and setList3 it does not store its argument, and callers pass
     * list1 itself.
     */
    public void setList1(List<SelectParam> list) {
        gv1.setVisibility(View.VISIBLE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_fen_lei.setVisibility(View.GONE);
        }
        cpAdapter1.setList(list);
    }

    /**
     * Storing the list in list2 lets a later deleteListParam(1) show this same level again.
     */
    public void setList2(List<ChildrenList> list) {
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.VISIBLE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_fen_lei.setVisibility(View.GONE);
        }
        list2 = list;
        cpAdapter2.setList(list2);
    }

    /**
     * Storing the list in list3 lets a later deleteListParam(2) show this same level again.
     */
    public void setList3(List<ChildrenInfo> list) {
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.VISIBLE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_fen_lei.setVisibility(View.GONE);
        }
        list3 = list;
        cpAdapter3.setList(list3);
    }

    /**
     * Storing the list in listc lets a later deleteListParamArea(1) reshow it. The visibility
     * rules are the same as setList2.
     */
    public void setListEr(List<CityInfo> list) {
        gv1_diqu.setVisibility(View.GONE);
        gv2_diqu.setVisibility(View.VISIBLE);
        gv3_diqu.setVisibility(View.GONE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_diqu.setVisibility(View.GONE);
        }
        listc = list;
        adapter2.setList(listc);
    }

    /**
     * Like setList1, this one does not store its argument, and callers pass listp.
     */
    public void setListYi(List<ProvInfo> list) {
        gv1_diqu.setVisibility(View.VISIBLE);
        gv2_diqu.setVisibility(View.GONE);
        gv3_diqu.setVisibility(View.GONE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_diqu.setVisibility(View.GONE);
        }
        adapter1.setList(list);
    }

    /**
     * Storing the list in listr lets a later deleteListParamArea(2) reshow it.
     */
    public void setListSan(List<RegionInfo> list) {
        gv1_diqu.setVisibility(View.GONE);
        gv2_diqu.setVisibility(View.GONE);
        gv3_diqu.setVisibility(View.VISIBLE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_diqu.setVisibility(View.GONE);
        }
        listr = list;
        adapter3.setList(listr);
    }

    /**
     * String.valueOf is applied to the boxed Integer. Trace: mapId with 12, 34 and 0 gives
     * "12-34-0".
     */
    private String getFLIds() {
        String str = "";
        str += String.valueOf(mapId.get("1")) + "-";
        str += String.valueOf(mapId.get("2")) + "-";
        str += String.valueOf(mapId.get("3"));
        return str;
    }

    /**
     * Same format as getFLIds. Areas 3, 0, 0 give "3-0-0".
     */
    private String getAreaIds() {
        String str = "";
        str += String.valueOf(mapArea.get("yi")) + "-";
        str += String.valueOf(mapArea.get("er")) + "-";
        str += String.valueOf(mapArea.get("san"));
        return str;
    }


    // Loads the category tree and restores the path given in "fenlei" (level1-level2-level3)
    private void getListData() {
        // No parameters are sent. The callback treats status 0 as success, parses the "data"
        // member of the response with fastjson into CatergInfo and takes its top level as list1. A
        // null result shows a network-error toast. Any parse failure is printed and leaves the
        // grids unchanged.
        Map<String, Object> params = new HashMap<>();
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/getProcurementTypeListForMobile", params,
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult result) {
                        if (result != null) {
                            int statusCode = result.getStatusCode();

                            try {
                                if (statusCode == 0) {

                                    JSONObject jso = new JSONObject(result.getObject().toString());
                                    if (jso.has("data")) {
                                        CatergInfo info = JSON.parseObject(jso.getString("data").toString(), CatergInfo.class);
                                        if (info != null) {
                                            list1 = info.getList();

                                            // Trace for "12-34-0": level-1 id 12 matches and the
                                            // breadcrumb becomes [name12]. Level-2 id 34 then
                                            // matches, giving [name12,name34], and the level-3
                                            // grid is shown. Level 3 "0" matches only an entry
                                            // whose id is 0, so mapId "3" normally stays 0. If the
                                            // level-1 id matches nothing, neither the grids nor
                                            // the breadcrumb are set.
                                            List<String> listfl = StringUtil.getListFromString3(fenlei);
                                            if (listfl.size() == 0) {
                                                setList1(list1);
                                                initListPram();
                                                cpParamAdapter.setList(listParam);
                                            } else if (listfl.get(0).equals("0")) {
                                                setList1(list1);
                                                initListPram();
                                                cpParamAdapter.setList(listParam);
                                            } else if (listfl.get(1).equals("0") && !listfl.get(0).equals("0")) {
                                                for (SelectParam info1 : list1) {
                                                    if (listfl.get(0).equals(String.valueOf(info1.getId()))) {
                                                        list2 = info1.getChildren();
                                                        mapId.put("1", info1.getId());
                                                        setParamList(info1.getName(), info1.getId(), 1);
                                                        setList2(list2);
                                                        break;
                                                    }
                                                }
                                            } else {
                                                for (SelectParam info1 : list1) {
                                                    if (listfl.get(0).equals(String.valueOf(info1.getId()))) {
                                                        list2 = info1.getChildren();
                                                        mapId.put("1", info1.getId());
                                                        setParamList(info1.getName(), info1.getId(), 1);
                                                        for (ChildrenList info2 : list2) {
                                                            if (listfl.get(1).equals(String.valueOf(info2.getId()))) {
                                                                list3 = info2.getChildren();
                                                                mapId.put("2", info2.getId());
                                                                setParamList(info2.getName(), info2.getId(), 2);
                                                                // The level-3 grid is set before the third
                                                                // breadcrumb entry is added. When level 3 matches,
                                                                // setParamList reaches size 3 and hides the panel
                                                                // that setList3 has just shown.
                                                                setList3(list3);
                                                                for (ChildrenInfo info3 : list3) {
                                                                    if (listfl.get(2).equals(String.valueOf(info3.getId()))) {
                                                                        mapId.put("3", info3.getId());
                                                                        setParamList(info3.getName(), info3.getId(), 3);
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
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            UHelper.showToast("网络异常，请检查！");
                    }
                });
        // The request starts here, and the callback above runs when it finishes.
        request.doRequest();
    }

    // Loads the area tree and restores the path given in "diqu" (province-city-region)
    private void setListData() {
        // The area tree is parsed from the asset on each call. The diqu path is then restored
        // using the same cases as the category path: an empty path or a leading "0" shows the
        // province grid with the placeholder. A second value of "0" opens that province's cities.
        // Otherwise the walk goes down to the region.
        listp = getList(this);
        List<String> listfl = StringUtil.getListFromString3(diqu);
        if (listfl.size() == 0) {
            setListYi(listp);
            initListPramArea();
            cpParamAdapterArea.setListArea(listParamArea);
        } else if (listfl.get(0).equals("0")) {
            setListYi(listp);
            initListPramArea();
            cpParamAdapterArea.setListArea(listParamArea);
        } else if (listfl.get(1).equals("0") && !listfl.get(0).equals("0")) {
            // Only the province level is restored here. The city grid is shown with no city
            // breadcrumb, and "er" and "san" stay 0.
            for (ProvInfo info : listp) {
                if (listfl.get(0).equals(String.valueOf(info.getProvinceID()))) {
                    listc = info.getCity();
                    mapArea.put("yi", info.getProvinceID());
                    setParamListArea(info.getProvinceName(), info.getProvinceID(), 1);
                    setListEr(listc);
                    break;
                }
            }

        } else {
            for (ProvInfo info : listp) {
                if (listfl.get(0).equals(String.valueOf(info.getProvinceID()))) {
                    listc = info.getCity();
                    mapArea.put("yi", info.getProvinceID());
                    setParamListArea(info.getProvinceName(), info.getProvinceID(), 1);

                    for (CityInfo info1 : listc) {
                        if (listfl.get(1).equals(String.valueOf(info1.getCityID()))) {
                            listr = info1.getRegion();
                            mapArea.put("er", info1.getCityID());
                            setParamListArea(info1.getCityName(), info1.getCityID(), 2);
                            // The region grid is shown before the region breadcrumb is added. When
                            // the region matches, the third setParamListArea call hides the panel
                            // again.
                            setListSan(listr);

                            for (RegionInfo info2 : listr) {
                                if (listfl.get(2).equals(String.valueOf(info2.getRegionID()))) {
                                    mapArea.put("san", info2.getRegionID());
                                    setParamListArea(info2.getRegionName(), info2.getRegionID(), 3);
                                    break;

                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Reads assets/area.json as UTF-8 and concatenates the lines with the newlines dropped, which
     * JSON tolerates since newlines are only whitespace there. Any exception is printed, and
     * whatever was read up to that point is returned, possibly "".
     */
    public String getJsonStr(Activity context) {

        String jsonStr = "";
        InputStreamReader isr = null;

        InputStream is = null;
        try {
            is = context.getAssets().open("area.json");
            isr = new InputStreamReader(is, "UTF-8");
            BufferedReader bufr = new BufferedReader(isr);
            String line = "";
            while ((line = bufr.readLine()) != null) {
                jsonStr += line;
            }
            isr.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * Builds the province → city → region tree by hand from the keys ProvinceName, ProvinceNameEn,
     * ProvinceID and city, then CityName, CityNameEn, CityID and region, then RegionName and
     * RegionID. Each level's list is attached to its parent, and the top level is returned in file
     * order.
     */
    public List<ProvInfo> getList(Activity context) {

        String jsonStr = this.getJsonStr(context);
        List<ProvInfo> lists =  new ArrayList<ProvInfo>();
        JSONArray arrays = JSONArray.parseArray(jsonStr);

        for (int i = 0; i < arrays.size(); i++) {
            ProvInfo provInfo = new ProvInfo();
            com.alibaba.fastjson.JSONObject jsono = arrays.getJSONObject(i);
            provInfo.setProvinceName(jsono.getString("ProvinceName"));
            provInfo.setProvinceNameEn(jsono.getString("ProvinceNameEn"));
            provInfo.setProvinceID(jsono.getInteger("ProvinceID"));

            JSONArray arra = jsono.getJSONArray("city");
            List<CityInfo> lista = new ArrayList<>();
            for (int j = 0; j < arra.size(); j++) {
                CityInfo cityInfo = new CityInfo();
                com.alibaba.fastjson.JSONObject jsonob = arra.getJSONObject(j);
                cityInfo.setCityNameEn(jsonob.getString("CityNameEn"));
                cityInfo.setCityName(jsonob.getString("CityName"));
                cityInfo.setCityID(jsonob.getInteger("CityID"));
                JSONArray arrb = jsonob.getJSONArray("region");
                List<RegionInfo> listb = new ArrayList<>();
                for (int k = 0; k < arrb.size(); k++) {
                    RegionInfo regionInfo = new RegionInfo();
                    com.alibaba.fastjson.JSONObject jsonoc = arrb.getJSONObject(k);
                    regionInfo.setRegionName(jsonoc.getString("RegionName"));
                    regionInfo.setRegionID(jsonoc.getInteger("RegionID"));
                    listb.add(regionInfo);
                }
                cityInfo.setRegion(listb);
                lista.add(cityInfo);
            }
            provInfo.setCity(lista);
            lists.add(provInfo);
        }
        return lists;
    }

    /**
     * Every way out of the screen (back, over and ok) ends here, so each one plays slide_top_out
     * with no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_top_out);
    }
}
