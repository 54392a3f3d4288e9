/*
 * Runs a search-filter screen that collects a keyword, a three-level category, a three-level area
 * and a source choice, then returns them to the caller. Category data comes from a server request,
 * and area data from the bundled area.json asset. The setList methods swap in the grid for one
 * level at a time; chosen names build a breadcrumb list, and chosen ids go into mapId and mapArea.
 * The public add, delete and hide methods let callers step forward and back through the levels. On
 * confirm, the ids are joined into "a-b-c" strings and sent back with result code 1010.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAdapter3;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAreaAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAreaAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsAreaAdapter3;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsParamAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchCs.SqCsSearchParamAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchQg.SqQgCatorAdapter;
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

public class SqSearchCsActivity extends NewBaseActivity {


    /**
     * Keyword box; ok() trims its text into etSearch.
     */
    @Bind(R.id.edittext) EditText edittext;

    @Bind(R.id.iv_fen_lei) ImageView iv_fen_lei;
    /**
     * Shows the category breadcrumb built from listParam.
     */
    @Bind(R.id.lv_param) CustomGridView lv_param;
    @Bind(R.id.ll_fen_lei) LinearLayout ll_fen_lei;
    //分类
    @Bind(R.id.gv1) CustomGridView gv1;
    @Bind(R.id.gv2) CustomGridView gv2;
    @Bind(R.id.gv3) CustomGridView gv3;

    /**
     * The series controls, together with rl_xi_lie, are hidden in initView and not shown again
     * anywhere in this class.
     */
    @Bind(R.id.gv_xi_lie) CustomGridView gv_xi_lie;
    @Bind(R.id.iv_xi_lie) ImageView iv_xi_lie;

    //地区
    @Bind(R.id.lv_param_area) CustomGridView lv_param_area;
    /**
     * Grids for area levels one to three. setListYi, setListEr and setListSan each leave exactly
     * one of them visible.
     */
    @Bind(R.id.gv1_diqu) CustomGridView gv1_diqu;
    @Bind(R.id.gv2_diqu) CustomGridView gv2_diqu;
    @Bind(R.id.gv3_diqu) CustomGridView gv3_diqu;
    @Bind(R.id.iv_diqu) ImageView iv_diqu;
    @Bind(R.id.ll_diqu) LinearLayout ll_diqu;
    @Bind(R.id.rl_xi_lie) RelativeLayout rl_xi_lie;

    //来源
    @Bind(R.id.iv_laiyuan) ImageView iv_laiyuan;
    /**
     * Checking rb_quanwang sets tag to 8; checking rb_renzheng sets it to 0.
     */
    @Bind(R.id.rb_quanwang) RadioButton rb_quanwang;
    @Bind(R.id.rb_renzheng) RadioButton rb_renzheng;
    @Bind(R.id.rg_laiyuan) RadioGroup rg_laiyuan;

    /**
     * Category breadcrumb with one entry per chosen level. When nothing is chosen it holds only
     * the placeholder "全部" with id "0". Its size is the number of levels picked, and reaching 3
     * closes the picker.
     */
    private List<AddParam> listParam = new ArrayList<>();
    /**
     * Area breadcrumb, kept with the same rules as listParam.
     */
    private List<AddParam> listParamArea = new ArrayList<>();

    public Map<String,String> mapName = new HashMap<>();
    /**
     * Chosen category id per level under keys "1", "2" and "3", where 0 means none; getFLIds joins
     * them in that order.
     */
    public Map<String,Integer> mapId = new HashMap<>();
    /**
     * Chosen area id per level under keys "yi", "er" and "san", where 0 means none; getAreaIds
     * joins them in that order.
     */
    public Map<String,Integer> mapArea = new HashMap<>();

    /**
     * list1 is the full first-level category tree from the server. list2 and list3 hold the
     * children last displayed: setList2 and setList3 overwrite them, so deleting back to a level
     * redraws what was shown there last.
     */
    private List<SelectParam> list1 = new ArrayList<>();
    private List<ChildrenList> list2 = new ArrayList<>();
    private List<ChildrenInfo> list3 = new ArrayList<>();

    /**
     * listp is the province tree read from area.json. listc and listr are the city and region
     * lists last displayed, overwritten by setListEr and setListSan.
     */
    private List<ProvInfo> listp = new ArrayList<>();
    private List<CityInfo> listc = new ArrayList<>();
    private List<RegionInfo> listr = new ArrayList<>();

    private SqCsAdapter1 cpAdapter1;
    private SqCsAdapter2 cpAdapter2;
    private SqCsAdapter3 cpAdapter3;

    private SqCsAreaAdapter1 adapter1;
    private SqCsAreaAdapter2 adapter2;
    private SqCsAreaAdapter3 adapter3;

    private SqCsSearchParamAdapter cpParamAdapterArea;
    private SqCsParamAdapter cpParamAdapter;
    private SqQgCatorAdapter cpCatorAdapter;

    /**
     * Source filter returned as "tag"; it stays 0 until a radio button is checked.
     */
    private int tag;
    /**
     * Last keyword and the last category and area id strings. fenlei and diqu are also parsed on
     * load to re-select an earlier choice.
     */
    private String etSearch = "";
    private String fenlei = "";
    private String diqu = "";

    /**
     * Each flag is true while its panel is expanded; both panels start expanded.
     */
    private boolean show2 =true;
    private boolean show1 =true;



    /**
     * Both back and close go through finish(), so the exit animation defined there plays.
     */
    @OnClick(R.id.iv_back) void back(){
        finish();
    }

    @OnClick(R.id.ll_finish) void over(){
        finish();
    }

    /**
     * Toggles the category panel. When it is expanded, this collapses it and shows the up arrow;
     * otherwise it expands it and shows the down arrow. The deletes read the stored flag to
     * restore the same state.
     */
    @OnClick(R.id.iv_fen_lei) void show1(){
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
     * Toggles the area panel the same way, keeping the state in show2.
     */
    @OnClick(R.id.iv_diqu) void show2(){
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
     * Clears the category and the keyword only; the area choice, mapArea and tag stay unchanged.
     * setList1 first brings back the first-level grid, then initListPram zeroes mapId and restores
     * the placeholder breadcrumb.
     */
    @OnClick(R.id.tv_reset) void reset(){
        setList1(list1);
        initListPram();
        edittext.getText().clear();
        cpParamAdapter.setList(listParam);
        if (cpCatorAdapter != null) {
            cpCatorAdapter.resetList();
        }
    }

    @OnClick(R.id.tv_sure) void ok(){

        // Example: with category ids 12, 34 and 0 and area ids 5, 0 and 0, fenlei becomes
        // "12-34-0" and diqu becomes "5-0-0". Both are sent with the trimmed keyword and tag under
        // result code 1010 before the screen closes.
        etSearch = edittext.getText().toString().trim();
        fenlei = getFLIds();
        diqu = getAreaIds();
        Intent intent = new Intent();
        intent.putExtra("txt",etSearch);
        intent.putExtra("diqu",diqu);
        intent.putExtra("fenlei",fenlei);
        intent.putExtra("tag",tag);
        setResult(1010,intent);
        finish();
    }



    /**
     * Sets the layout and hides the series row, which this screen does not use.
     */
    @Override
    public void initView() {
        setContentView(R.layout.search_sq_activity);
        iv_xi_lie.setVisibility(View.GONE);
        gv_xi_lie.setVisibility(View.GONE);
        rl_xi_lie.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        edittext.setText(etSearch);
        // Every level key starts at 0, so getFLIds and getAreaIds find all keys even before any
        // choice is made.
        mapId.put("1",0);
        mapId.put("2",0);
        mapId.put("3",0);
        mapArea.put("yi",0);
        mapArea.put("er",0);
        mapArea.put("san",0);
        

        // Each adapter is built over the activity's current list and this activity; later changes
        // are pushed to it through its setList calls.
        cpParamAdapter = new SqCsParamAdapter(this,listParam);
        lv_param.setAdapter(cpParamAdapter);

        cpAdapter1 = new SqCsAdapter1(this,list1);
        gv1.setAdapter(cpAdapter1);
        cpAdapter2 = new SqCsAdapter2(this,list2);
        gv2.setAdapter(cpAdapter2);
        cpAdapter3 = new SqCsAdapter3(this,list3);
        gv3.setAdapter(cpAdapter3);

        cpParamAdapterArea = new SqCsSearchParamAdapter(this,listParamArea);
        lv_param_area.setAdapter(cpParamAdapterArea);

        adapter1 = new SqCsAreaAdapter1(this,listp);
        gv1_diqu.setAdapter(adapter1);
        adapter2 = new SqCsAreaAdapter2(this,listc);
        gv2_diqu.setAdapter(adapter2);
        adapter3 = new SqCsAreaAdapter3(this,listr);
        gv3_diqu.setAdapter(adapter3);

        //初始化分类、地区数据
        getListData();
        // Area data is read from the local asset here. The category tree is filled in only when
        // getListData's request answers through its callback.
        setListData();

        // Records the source choice; a check on any other id leaves tag unchanged.
        rg_laiyuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.rb_quanwang:
                        tag = 8;
                        UHelper.showToast("8");
                        break;
                    case R.id.rb_renzheng:
                        tag =0;
                        UHelper.showToast("0");
                        break;
                }
            }
        });
    }

    //初始化分类条件
    private void initListPram(){
        // Zeroes every category id and shows the arrow again, which setParamList hides at three
        // levels. It leaves a single placeholder entry so the breadcrumb is never empty. Callers
        // must push listParam to the adapter themselves.
        mapId.put("1",0);
        mapId.put("2",0);
        mapId.put("3",0);
        iv_fen_lei.setVisibility(View.VISIBLE);
        listParam.clear();
        AddParam param = new AddParam();
        param.setFieldId("0");
        param.setFieldValue("全部");
        listParam.add(param);
    }

    //初始化地区条件
    private void initListPramArea(){
        // Area version of initListPram: it zeroes the area ids, shows the arrow again and leaves
        // only the placeholder entry.
        mapArea.put("yi",0);
        mapArea.put("er",0);
        mapArea.put("san",0);
        iv_diqu.setVisibility(View.VISIBLE);
        listParamArea.clear();
        AddParam param = new AddParam();
        param.setFieldId("0");
        param.setFieldValue("全部");
        listParamArea.add(param);
    }

    //添加分类条件
    public void setParamList(String value,int id,int p){
        // p is the level being picked, from 1 to 3. Level 1 clears the list first, dropping the
        // placeholder or an earlier path; deeper levels append. Example: picking levels 1, 2 and 3
        // grows the list to sizes 1, 2 and 3. At 3 the arrow and panel hide, since no deeper level
        // exists.
        AddParam info = new AddParam();
        info.setFieldValue(value);
        info.setFieldId(""+id);
        if (p==1){
            listParam.clear();
        }
        listParam.add(info);
        cpParamAdapter.setList(listParam);
        if (listParam.size()==3){
            iv_fen_lei.setVisibility(View.GONE);
            ll_fen_lei.setVisibility(View.GONE);
        }
    }
    //添加地区
    public void setParamListArea(String value,int id,int p){
        // Same rules as setParamList for the province, city and region breadcrumb.
        AddParam info = new AddParam();
        info.setFieldValue(value);
        info.setFieldId(""+id);
        if (p==1){
            listParamArea.clear();
        }
        listParamArea.add(info);
        cpParamAdapterArea.setList(listParamArea);
        if (listParamArea.size() == 3){
            iv_diqu.setVisibility(View.GONE);
            ll_diqu.setVisibility(View.GONE);
        }
    }
    //删除地区条件
    public void deleteListParamArea(int p){
        // The arrow returns because fewer than three levels remain after any delete.
        iv_diqu.setVisibility(View.VISIBLE);
        // p is the index of the first breadcrumb entry to drop. p == 0 drops everything: it
        // restores the placeholder, zeroes all area ids and shows the province grid.
        if (p==0){
            listParamArea.clear();
            initListPramArea();//清空后初始化
            cpParamAdapterArea.setList(listParamArea);
            setListYi(listp);
        }else{
            // Removes entries from the end down to index p, keeping p entries. Example: with size
            // 3, p = 1 removes indices 2 and 1 and keeps the province; p = 2 removes only index 2.
            for (int i = listParamArea.size()-1; i>p-1; i--){
                listParamArea.remove(i);
            }
            cpParamAdapterArea.setList(listParamArea);
            // p == 2 shows the last region list again and clears the region id. Any other p shows
            // the last city list and clears both the city and region ids.
            if (p==2){
                setListSan(listr);
                mapArea.put("san",0);
            }else {
                setListEr(listc);
                mapArea.put("er",0);
                mapArea.put("san",0);
            }
        }
        // The setList methods above force the panel visible, or hidden when the list is empty.
        // This restores the user's expanded or collapsed choice from show2.
        if (show2){
            ll_diqu.setVisibility(View.VISIBLE);
        }else {
            ll_diqu.setVisibility(View.GONE);
        }
    }
    //删除分类条件
    public void deleteListParam(int p){
        iv_fen_lei.setVisibility(View.VISIBLE);
        //从指定位置判断条件的删除;
        if (p==0){
            listParam.clear();
            initListPram();//清空后初始化
            cpParamAdapter.setList(listParam);
            setList1(list1);
        }else{
            // Keeps the first p entries. For example, p = 2 on a full breadcrumb removes only the
            // third level.
            for (int i = listParam.size()-1; i>p-1; i--){
                listParam.remove(i);
            }
            cpParamAdapter.setList(listParam);
            // p == 2 reopens the third-level grid and clears that id. Otherwise the second-level
            // grid returns and levels 2 and 3 are cleared.
            if (p==2){
                setList3(list3);
                mapId.put("3",0);
            }else {
                setList2(list2);
                mapId.put("2",0);
                mapId.put("3",0);
            }
        }
        // Restores the user's expanded or collapsed state, which setList1, setList2 and setList3
        // overrode above.
        if (show1){
            ll_fen_lei.setVisibility(View.VISIBLE);
        }else {
            ll_fen_lei.setVisibility(View.GONE);
        }
    }
    //隐藏分类框
    public void hideList(){
        // Hides the panel without changing show1, so a later delete expands it again if show1 is
        // still true.
        ll_fen_lei.setVisibility(View.GONE);
    }

    public void hideListArea(){
        ll_diqu.setVisibility(View.GONE);
    }

    public void setList1(List<SelectParam> list){
        // Shows only the first-level grid, and hides the panel when the list is empty so no blank
        // box appears. Unlike setList2 and setList3, this does not store the list into a field.
        gv1.setVisibility(View.VISIBLE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size()==0){//第一级分类为空
            ll_fen_lei.setVisibility(View.GONE);
        }
        cpAdapter1.setList(list);
    }

    public void setList2(List<ChildrenList> list){
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.VISIBLE);
        gv3.setVisibility(View.GONE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size()==0){//第二级分类为空
            ll_fen_lei.setVisibility(View.GONE);
        }
        // Stored so that a later deleteListParam(1) shows this same list again.
        list2 = list;
        cpAdapter2.setList(list2);
    }

    public void setList3(List<ChildrenInfo> list){
        gv1.setVisibility(View.GONE);
        gv2.setVisibility(View.GONE);
        gv3.setVisibility(View.VISIBLE);
        ll_fen_lei.setVisibility(View.VISIBLE);
        if (list.size()==0){//第三级分类为空
            ll_fen_lei.setVisibility(View.GONE);
        }
        list3 = list;
        cpAdapter3.setList(list3);
    }

    public void setListEr(List<CityInfo> list){
        gv1_diqu.setVisibility(View.GONE);
        gv2_diqu.setVisibility(View.VISIBLE);
        gv3_diqu.setVisibility(View.GONE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size()==0){//第二级地区为空
            ll_diqu.setVisibility(View.GONE);
        }
        // Stored so that a later deleteListParamArea(1) shows this same list again.
        listc = list;
        adapter2.setList(listc);
    }

    public void setListYi(List<ProvInfo> list){
        // Shows only the province grid; unlike setListEr and setListSan, it does not store the
        // list into a field.
        gv1_diqu.setVisibility(View.VISIBLE);
        gv2_diqu.setVisibility(View.GONE);
        gv3_diqu.setVisibility(View.GONE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size()==0){//第一级地区为空
            ll_diqu.setVisibility(View.GONE);
        }
        adapter1.setList(list);
    }

    public void setListSan(List<RegionInfo> list){
        gv1_diqu.setVisibility(View.GONE);
        gv2_diqu.setVisibility(View.GONE);
        gv3_diqu.setVisibility(View.VISIBLE);
        ll_diqu.setVisibility(View.VISIBLE);
        if (list.size()==0){//第三级地区为空
            ll_diqu.setVisibility(View.GONE);
        }
        // Stored so that a later deleteListParamArea(2) shows these regions again.
        listr = list;
        adapter3.setList(listr);
    }

    private String getFLIds(){
        String ids ="";
        // Joins the level ids with "-" in the order "1", "2", "3": ids 12, 34 and 0 give
        // "12-34-0". An unpicked level reads 0 because every reset writes 0.
        ids+=String.valueOf(mapId.get("1"))+"-";
        ids+=String.valueOf(mapId.get("2"))+"-";
        ids+=String.valueOf(mapId.get("3"));
        return ids;
    }

    private String getAreaIds(){
        String ids ="";
        // Same join for the area keys "yi", "er", "san": province 5 with nothing below it gives
        // "5-0-0".
        ids+=String.valueOf(mapArea.get("yi"))+"-";
        ids+=String.valueOf(mapArea.get("er"))+"-";
        ids+=String.valueOf(mapArea.get("san"));
        return ids;
    }

    private void getListData(){
        Map<String, Object> map = new HashMap<>();
        // Requests the category tree with an empty parameter map.
        BaseRequest baseRequest = new BaseRequest(this, "/BusinessCircle/getProcurementTypeListForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult result) {
                JSONObject json;
                // A null result is treated as a network failure and shows a toast. A non-zero
                // status code is skipped without any message.
                if (result!=null) {
                    int code = result.getStatusCode();//状态码
                    try {

                        if (code == 0) {//如果状态码正常

                            // The response object is read as text and needs a "data" key. fastjson
                            // maps that key into CatergInfo, whose list is the first-level tree.
                            json = new JSONObject(result.getObject().toString());
                            if (json.has("data")){

                                CatergInfo info = JSON.parseObject(json.getString("data").toString(),CatergInfo.class);
                                if (info==null){
                                    return;
                                }
                                list1 = info.getList();
                                //分类反显
                                List<String> listFL =  StringUtil.getListFromString3(fenlei);
                                if (listFL.size()==0){
                                    setList1(list1);
                                    initListPram();
                                    cpParamAdapter.setList(listParam);
                                }else {
                                    if (listFL.get(0).equals("0")){
                                        setList1(list1);
                                        initListPram();
                                        cpParamAdapter.setList(listParam);
                                    }else {
                                        if (listFL.get(1).equals("0")){
                                            for (SelectParam sinfo : list1){
                                                if (listFL.get(0).equals(String.valueOf(sinfo.getId()))){
                                                    list2 = sinfo.getChildren();
                                                    setList2(list2);
                                                    mapId.put("1",sinfo.getId());
                                                    setParamList(sinfo.getName(),sinfo.getId(),1);
                                                    // Returning ends the callback at the first match. If
                                                    // no first-level id matches, no grid list or
                                                    // breadcrumb is set by this response.
                                                    return;
                                                }
                                            }
                                        }else {
                                            for (SelectParam sinfo : list1){
                                                if (listFL.get(0).equals(String.valueOf(sinfo.getId()))){
                                                    list2 = sinfo.getChildren();
                                                    mapId.put("1",sinfo.getId());
                                                    setParamList(sinfo.getName(),sinfo.getId(),1);
                                                    // setList2 is not called on this path; the setList3
                                                    // call below makes the third-level grid the visible
                                                    // one.
                                                    for (ChildrenList c2info: list2){
                                                        if (listFL.get(1).equals(String.valueOf(c2info.getId()))){
                                                            list3 = c2info.getChildren();
                                                            mapId.put("2",c2info.getId());
                                                            setParamList(c2info.getName(),c2info.getId(),2);
                                                            setList3(list3);
                                                            for (ChildrenInfo c3info:list3){
                                                                if (listFL.get(2).equals(String.valueOf(c3info.getId()))){
                                                                    mapId.put("3",c3info.getId());
                                                                    setParamList(c3info.getName(),c3info.getId(),3);
                                                                    break;
                                                                }
                                                            }
                                                            // Stops at the first matching second-level id, so a
                                                            // duplicate id later in the list is never used.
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

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        baseRequest.doRequest();
    }

    private void setListData(){
        // The province tree is built from the asset before re-selection begins.
        listp = getList(this);
        //地区结果反显
        List<String> listA =  StringUtil.getListFromString3(diqu);
        if (listA.size()==0){
            setListYi(listp);
            initListPramArea();
            cpParamAdapterArea.setList(listParamArea);
        }else {
            if (listA.get(0).equals("0")){
                setListYi(listp);
                initListPramArea();
                cpParamAdapterArea.setList(listParamArea);
            }else {
                if (listA.get(1).equals("0")){
                    for (ProvInfo sinfo : listp){
                        if (listA.get(0).equals(String.valueOf(sinfo.getProvinceID()))){
                            listc = sinfo.getCity();
                            setListEr(listc);
                            mapArea.put("yi",sinfo.getProvinceID());
                            setParamListArea(sinfo.getProvinceName(),sinfo.getProvinceID(),1);
                            return;
                        }
                    }
                }else {
                    for (ProvInfo sinfo : listp){
                        if (listA.get(0).equals(String.valueOf(sinfo.getProvinceID()))){
                            listc = sinfo.getCity();
                            mapArea.put("yi",sinfo.getProvinceID());
                            setParamListArea(sinfo.getProvinceName(),sinfo.getProvinceID(),1);
                            for (CityInfo c2info: listc){
                                if (listA.get(1).equals(String.valueOf(c2info.getCityID()))){
                                    listr = c2info.getRegion();
                                    mapArea.put("er",c2info.getCityID());
                                    setParamListArea(c2info.getCityName(),c2info.getCityID(),2);
                                    setListSan(listr);
                                    for (RegionInfo c3info:listr){
                                        if (listA.get(2).equals(String.valueOf(c3info.getRegionID()))){
                                            mapArea.put("san",c3info.getRegionID());
                                            setParamListArea(c3info.getRegionName(),c3info.getRegionID(),3);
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
    }

    /**
     * Reads assets/area.json as UTF-8 and joins its lines without line breaks. On any error it
     * prints the stack trace and returns what was read so far, which may be "". The streams are
     * closed inside the try and again in finally.
     */
    public String getJsonStr(Activity activity){
        String getJsonStr = "";
        InputStreamReader isr = null;
        InputStream is = null;
        try {
            is = activity.getAssets().open("area.json");
            isr = new InputStreamReader(is,"UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line=br.readLine()) !=null){
                getJsonStr+=line;
            }
            isr.close();
            is.close();
        } catch (Exception e){
            e.printStackTrace();
        }finally {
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


        return getJsonStr;
    }

    public List<ProvInfo> getList(Activity activity){
        List<ProvInfo> lists = new ArrayList<>();
        String str = getJsonStr(activity);

        // Builds provinces, then cities, then regions from the JSON array. Each province object
        // must hold a "city" array, and each city a "region" array, because size() is called on
        // them directly.
        JSONArray jsonArr = JSONArray.parseArray(str);
        for(int i=0;i<jsonArr.size();i++)
        {
            ProvInfo info = new ProvInfo();
            com.alibaba.fastjson.JSONObject object = jsonArr.getJSONObject(i);
            info.setProvinceName(object.getString("ProvinceName"));
            info.setProvinceNameEn(object.getString("ProvinceNameEn"));
            info.setProvinceID(object.getInteger("ProvinceID"));
            JSONArray jsonArrCity = object.getJSONArray("city");
            List<CityInfo> listCity = new ArrayList<>();
            for (int j=0;j<jsonArrCity.size();j++){
                CityInfo cityInfo = new CityInfo();
                com.alibaba.fastjson.JSONObject jsonCity = jsonArrCity.getJSONObject(j);
                cityInfo.setCityNameEn(jsonCity.getString("CityNameEn"));
                cityInfo.setCityName(jsonCity.getString("CityName"));
                cityInfo.setCityID(jsonCity.getInteger("CityID"));
                JSONArray jsonArrRegion= jsonCity.getJSONArray("region");
                List<RegionInfo> listRegion = new ArrayList<>();
                for (int k=0;k<jsonArrRegion.size();k++){
                    RegionInfo regionInfo = new RegionInfo();
                    com.alibaba.fastjson.JSONObject jsonRegion = jsonArrRegion.getJSONObject(k);
                    regionInfo.setRegionName(jsonRegion.getString("RegionName"));
                    regionInfo.setRegionID(jsonRegion.getInteger("RegionID"));
                    listRegion.add(regionInfo);
                }
                cityInfo.setRegion(listRegion);
                listCity.add(cityInfo);
            }
            info.setCity(listCity);
            lists.add(info);
        }


        return lists;
    }



    /**
     * Every exit path goes through here, so the slide-out animation plays on back, close and
     * confirm. The 0 means the screen being revealed gets no entry animation.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0,
                R.anim.slide_top_out);
    }
}
