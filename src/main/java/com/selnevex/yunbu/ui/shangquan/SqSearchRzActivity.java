/*
 * Shows a filter screen with a keyword box, a multi-select grid of business types and a
 * three-level province/city/region picker, then returns the choices to the caller. initData
 * creates the adapters. setListData then loads the area tree from the area.json asset and restores
 * a preselected area path from diqu when it parses to ids. Area picks pass through
 * setParamListArea and deleteListParamArea, which keep the chip list listParamArea and the id map
 * mapArea in step. setListYi, setListEr and setListSan switch which of the three grids is visible.
 * ok packs the keyword, the "yi-er-san" id path and the chosen types into an Intent with result
 * code 1010.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzAreaAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzAreaAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzAreaAdapter3;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzCatorAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzParamAdapter;
import com.selnevex.yunbu.adapter.shangquan.SqSearchRz.SqRzSearchParamAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.model.sample.SampleCatogroy;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.views.CustomGridView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多筛选
 */
public class SqSearchRzActivity extends NewBaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.edittext)
    EditText edittext;
    private SqRzParamAdapter cpParamAdapter;
    private SqRzSearchParamAdapter cpParamAdapterArea;
    @Bind(R.id.gv_xi_lie)
    CustomGridView gv_xi_lie;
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
    @Bind(R.id.iv_xi_lie)
    ImageView iv_xi_lie;


    private List<AddParam> listParam = new ArrayList<>();
    /**
     * Chips for the area path picked so far: index 0 is the province, 1 the city and 2 the region.
     * When nothing is chosen it holds a single "全部" chip with id "0".
     */
    private List<AddParam> listParamArea =new ArrayList<>();
    public Map<String, String> mapName = new HashMap<>();
    /**
     * Selected area ids keyed by level: "yi" is the province, "er" the city and "san" the region.
     * 0 means nothing is chosen at that level, and getAreaIds joins the three in that order.
     */
    public Map<String, Integer> mapArea = new HashMap<>();
    private SqRzAreaAdapter1 adapter1;
    private SqRzAreaAdapter2 adapter2;
    private SqRzAreaAdapter3 adapter3;
    private List<ProvInfo> listp=new ArrayList<>();
    private List<CityInfo> listc =new ArrayList<>();
    private List<RegionInfo> listr=new ArrayList<>();
    /**
     * Rows for the type grid, one map per iconName label under the key "text". onItemClick reads
     * the label back by position.
     */
    private List<Map<String, Object>> bean;
    private String iconName[]={"全部","坯布","染整","贸易","服装服饰","运输物流"};
    /**
     * Labels of the types currently toggled on, in the order they were turned on.
     */
    private List<String> listtype;
    /**
     * Toggle state per type-grid position, indexed by the adapter position passed to onItemClick.
     */
    private boolean[] isCheck = new boolean[1000];
    private int tag;
    private SqRzCatorAdapter cpCatorAdapter;
    private TextView tv_name;
    private String leixing="";
    private String etSearch="";
    private String diqu="";
    private String type="";
    private List<SampleCatogroy> listCatorgroy = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.search_sq_rz_activity);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_finish)
    void over() {
        finish();
    }
    /**
     * Each flag is true while its section is expanded, and each click handler flips it.
     */
    private boolean show1 = true;
    private boolean show2 = true;
    @OnClick(R.id.iv_xi_lie)
    void show1() {
        // When the section is expanded, this collapses the grid and shows the up arrow. Otherwise
        // it restores the grid with the down arrow.
        if (show1) {
            iv_xi_lie.setImageResource(R.drawable.uparror);
            gv_xi_lie.setVisibility(View.GONE);
            show1 = false;
        } else {
            iv_xi_lie.setImageResource(R.drawable.downarror);
            gv_xi_lie.setVisibility(View.VISIBLE);
            show1 = true;
        }
    }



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


    //重置
    @OnClick(R.id.tv_reset)
    void reset() {
        // Returns the picker to the province grid and the chips to the single "全部" entry with all
        // ids at 0, then clears the keyword.
        setListYi(listp);
        initListPramArea();
        edittext.getText().clear();
        cpParamAdapterArea.setList(listParamArea);
    }

    @OnClick(R.id.tv_sure)
    void ok() {
        //板块名称、地区、筛选类型
        etSearch=edittext.getText().toString().trim();
        diqu=getAreaIds();
        // Joins the selected types with commas and then drops the trailing comma. For example,
        // ["坯布","染整"] gives "坯布,染整", and no selection gives "".
        for(int i=0;i<listtype.size();i++){
            type+=listtype.get(i)+",";
        }
        if(type.length()>0){
            type=type.substring(0,type.length()-1);
        }
        Intent intent=new Intent();
        intent.putExtra("txt", etSearch);//板块名称
        intent.putExtra("diqu", diqu);//地区
        intent.putExtra("type", type);
        // The caller must match result code 1010 to read the txt, diqu and type extras.
        setResult(1010, intent);
        finish();
    }

    @Override
    public void initData() {
        edittext.setText(etSearch);
        mapArea.put("yi", 0);
        mapArea.put("er", 0);
        mapArea.put("san", 0);
        // bean and listtype must exist before getXLData fills the type grid and before onItemClick
        // adds to the selection.
        bean = new ArrayList<Map<String, Object>>();
        listtype = new ArrayList<>();
        cpParamAdapterArea = new SqRzSearchParamAdapter(this, listParamArea);
        lv_param_area.setAdapter(cpParamAdapterArea);
        // Each adapter is given the current list field. Later setList calls replace what it shows.
        adapter1 = new SqRzAreaAdapter1(this, listp);
        gv1_diqu.setAdapter(adapter1);
        adapter2 = new SqRzAreaAdapter2(this, listc);
        gv2_diqu.setAdapter(adapter2);
        adapter3 = new SqRzAreaAdapter3(this, listr);
        gv3_diqu.setAdapter(adapter3);
        cpCatorAdapter = new SqRzCatorAdapter(getXLData(), this);
        gv_xi_lie.setAdapter(cpCatorAdapter);
        gv_xi_lie.setOnItemClickListener(this);
        // setListData runs last because it calls setListYi and setParamListArea, which use the
        // adapters created above.
        setListData();
    }

    /**
     * Sets all three level ids to 0 and leaves one "全部" chip with id "0". Callers push the list to
     * the adapter themselves.
     */
    private void initListPramArea() {
        mapArea.put("yi", 0);
        mapArea.put("er", 0);
        mapArea.put("san", 0);
        iv_diqu.setVisibility(View.VISIBLE);
        listParamArea.clear();
        AddParam param=new AddParam();
        param.setFieldId("0");
        param.setFieldValue("全部");
        listParamArea.add(param);
    }

    /**
     * Appends a chip for a chosen area. p==1 marks the province level, so the list is cleared
     * first and the province replaces the placeholder or any earlier path. With three chips,
     * province, city and region are all chosen and no deeper level exists, so the arrow and picker
     * are hidden.
     */
    public void setParamListArea(String value, int id,int p) {
        AddParam info=new AddParam();
        info.setFieldValue(value);
        info.setFieldId(id+"");
        if(p==1){
            listParamArea.clear();
        }
        listParamArea.add(info);
        cpParamAdapterArea.setList(listParamArea);
        if(listParamArea.size()==3){
            iv_diqu.setVisibility(View.GONE);
            ll_diqu.setVisibility(View.GONE);
        }
    }

    /**
     * Cuts the path down to its first p chips and reopens the picker at the next level. p==0
     * starts over at provinces. p==1 keeps the province, shows the cities in listc and zeroes er
     * and san. p==2 keeps province and city, shows the regions in listr and zeroes san.
     */
    public void deleteListParamArea(int p) {
        iv_diqu.setVisibility(View.VISIBLE);
        if(p==0){
            listParamArea.clear();
            initListPramArea();
            cpParamAdapterArea.setList(listParamArea);
            setListYi(listp);
        }else{
            // Removes chips from the end down to index p. For example, with 3 chips and p 1,
            // indices 2 and 1 go and the province chip stays.
            for (int i = listParamArea.size() - 1; i >p-1; i--) {
                listParamArea.remove(i);
            }
            cpParamAdapterArea.setList(listParamArea);
            if(p==2){
                setListSan(listr);
                mapArea.put("san",0);
            }else{
                setListEr(listc);
                mapArea.put("er",0);
                mapArea.put("san",0);
            }
        }
        // The container's visibility follows the show2 flag.
        if(show2){
            ll_diqu.setVisibility(View.VISIBLE);
        }else{
            ll_diqu.setVisibility(View.GONE);
        }
    }

    public void hideListArea() {
        ll_diqu.setVisibility(View.GONE);
    }

    /**
     * Shows only the city grid, and an empty list hides the whole container. The list is kept in
     * listc so that deleteListParamArea(1) can reopen the same cities.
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
     * Shows only the province grid. Unlike the city and region setters, it does not replace a
     * stored list field.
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
     * Shows only the region grid and keeps the list in listr, so that deleteListParamArea(2) can
     * reopen the same regions.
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
     * Builds the id path from the map. For example, province 11 with no city or region gives
     * "11-0-0".
     */
    private String getAreaIds() {
        String str = "";
        str += mapArea.get("yi") + "-";
        str += mapArea.get("er") + "-";
        str += mapArea.get("san");
        return str;
    }
    private void setListData() {
        listp = getList(this);
        List<String> str = StringUtil.getListFromString3(diqu);
        // An empty parse result, or "0" as the first id, means no area was preselected, so the
        // screen starts at the province grid with the "全部" chip.
        if (str.size() == 0) {
            setListYi(listp);
            initListPramArea();
            cpParamAdapterArea.setList(listParamArea);
        } else {
            if (str.get(0).equals("0")) {
                setListYi(listp);
                initListPramArea();
                cpParamAdapterArea.setList(listParamArea);
            }else if(str.get(1).equals("0")&&!str.get(0).equals("0")){
                for (ProvInfo info1 : listp) {
                    if (str.get(0).equals(info1.getProvinceID() + "")) {
                        listc = info1.getCity();
                        setListEr(listc);
                        mapArea.put("yi", info1.getProvinceID());
                        setParamListArea(info1.getProvinceName(),info1.getProvinceID(),1);
                        break;
                    }

                }
            }else {
                // Full path: matches the province, then the city, then the region id in turn. A
                // chip is added and the id recorded at each level that matches.
                for (ProvInfo info1 : listp) {
                    if (str.get(0).equals(info1.getProvinceID() + "")) {
                        listc = info1.getCity();
                        mapArea.put("yi", info1.getProvinceID());
                        setParamListArea(info1.getProvinceName(),info1.getProvinceID(),1);
                        for (CityInfo info2 : listc) {
                            if (str.get(1).equals(info2.getCityID() + "")) {
                                listr = info2.getRegion();
                                mapArea.put("er", info2.getCityID());
                                setParamListArea(info2.getCityName(),info2.getCityID(),2);
                                setListSan(listr);
                                for (RegionInfo info3 : listr) {
                                    if (str.get(2).equals(info3.getRegionID() + "")) {
                                        mapArea.put("san", info3.getRegionID());
                                        setParamListArea(info3.getRegionName(),info3.getRegionID(),3);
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

    /**
     * Reads the area.json asset as UTF-8 and joins its lines without separators. On any error it
     * prints the trace and returns what was read so far, which may be "".
     */
    public String getJsonStr(Activity mControl) {
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String result = "";
        String line = "";
        try {
            is = mControl.getAssets().open("area.json");
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                result = result + line;
            }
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

        return result;
    }

    /**
     * Parses the asset JSON into a province → city → region tree, copying the name and numeric id
     * at each level. English names are read only for provinces and cities.
     */
    public List<ProvInfo> getList(Activity mControl) {
        List<ProvInfo> listp = new ArrayList<ProvInfo>();
        JSONArray jsonList = JSONArray.parseArray(getJsonStr(mControl));
        for (int i = 0; i < jsonList.size(); i++) {
            ProvInfo prov = new ProvInfo();
            List<CityInfo> listc = new ArrayList<CityInfo>();
            JSONObject pro = jsonList.getJSONObject(i);
            prov.setProvinceName(pro.getString("ProvinceName"));
            prov.setProvinceNameEn(pro.getString("ProvinceNameEn"));
            prov.setProvinceID(pro.getInteger("ProvinceID"));
            JSONArray jsonList1 = pro.getJSONArray("city");
            for (int j = 0; j < jsonList1.size(); j++) {
                CityInfo city = new CityInfo();
                JSONObject cit = jsonList1.getJSONObject(j);
                city.setCityNameEn(cit.getString("CityNameEn"));
                city.setCityName(cit.getString("CityName"));
                city.setCityID(cit.getInteger("CityID"));
                JSONArray jsonList2 = cit.getJSONArray("region");
                List<RegionInfo> listr = new ArrayList<RegionInfo>();
                for (int k = 0; k < jsonList2.size(); k++) {
                    RegionInfo region = new RegionInfo();
                    JSONObject reg = jsonList2.getJSONObject(k);
                    region.setRegionName(reg.getString("RegionName"));
                    region.setRegionID(reg.getInteger("RegionID"));
                    listr.add(region);
                }
                city.setRegion(listr);
                listc.add(city);
            }
            prov.setCity(listc);
            listp.add(prov);
        }
        return listp;
    }

    /**
     * Appends one row per iconName label to bean and returns bean itself, so the adapter and
     * onItemClick share the same list.
     */
    private List<Map<String, Object>> getXLData() {
        for(int i=0;i<iconName.length;i++){
            String name=iconName[i];
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", name);
            bean.add(map);
        }
        return bean;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the exit animation with slide_top_out for this screen and no animation for the
        // one beneath. back, over and ok all pass through here.
        overridePendingTransition(0, R.anim.slide_top_out);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the selection at the tapped position and takes the label from bean at the same
        // index.
        isCheck[position] = !isCheck[position];
        leixing=bean.get(position).get("text")+"";
        // Gets the row back from the adapter, using the tapped view as convertView, to reach its
        // tv_name and recolour it directly.
        View itemview=cpCatorAdapter.getView(position,view,parent);
        tv_name=(TextView)itemview.findViewById(R.id.tv_name);
        if(isCheck[position]){
            listtype.add(leixing);
            tv_name.setBackgroundColor(ContextCompat.getColor(this, R.color.status_color));
        }else{
            // remove(Object) drops the first equal label. Each iconName label is distinct, so this
            // is the entry added when the row was switched on.
            listtype.remove(leixing);
            tv_name.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }
}
