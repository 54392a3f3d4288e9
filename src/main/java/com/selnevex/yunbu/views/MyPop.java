/*
 * Builds a full-screen dropdown below a tab TextView that lets the user choose a province, then a
 * city, then a region, shown in three ListViews. The hierarchy is read from the area.json asset
 * with fastjson into ProvInfo objects holding nested CityInfo and RegionInfo lists. The chosen IDs
 * are shared with the FragmentBuy fragment: its pro, city and region fields, and its mapArea under
 * keys "1", "2" and "3" (0 means nothing chosen). The constructor saves the fragment's IDs in p, c
 * and r. If the popup closes without the confirm button, onDismiss writes those saved IDs back,
 * undoing any changes. Confirm calls frg.areaSearch, and getNameById turns the current IDs into a
 * dash-joined label.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqAdapter1;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqAdapter2;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqAdapter3;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 商圈页面地区选择
 *
 */
public class MyPop {
    private Activity context;
    private PopupWindow pw;
    private TextView tv;
    private LinearLayout ll_below;
    private ListView lv1;
    private ListView lv2;
    private ListView lv3;

    private SqAdapter1 sqAdapter1;
    private SqAdapter2 sqAdapter2;
    private SqAdapter3 sqAdapter3;
    private List<ProvInfo> list1;
    private List<CityInfo> list2 = new ArrayList<>();
    private List<RegionInfo> list3 = new ArrayList<>();
    /**
     * Written only by hidePop, which sets it to "down".
     */
    private String arrow = "up";
    /**
     * Once sure sets this, it is never cleared, so every later dismissal of this instance keeps
     * the current choice instead of rolling it back.
     */
    private boolean isClick = false;
    private Button bt1, bt2;

    private FragmentBuy frg;

    /**
     * p, c and r hold the province, city and region IDs the fragment had when the popup opened;
     * they are the rollback values used in onDismiss.
     */
    private int p;
    private int c;
    private int r;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public MyPop(View tv, Activity context, FragmentBuy frg) {
        this.context = context;
        this.tv = (TextView) tv;
        this.frg = frg;
        // The saved IDs must be set before buildePop, because setListData uses this.p, this.c and
        // this.r to preselect rows.
        this.setP(frg.pro);
        this.setC(frg.city);
        this.setR(frg.region);
        buildePop();
    }

    /**
     * Creates a new window on each call, so showPop after hidePop rebuilds the adapters and reads
     * area.json again.
     */
    private void buildePop() {
        pw = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sq, null);
        ll_below = (LinearLayout) view.findViewById(R.id.ll_below);
        lv1 = (ListView) view.findViewById(R.id.lv1);
        lv2 = (ListView) view.findViewById(R.id.lv2);
        lv3 = (ListView) view.findViewById(R.id.lv3);
        bt1 = (Button) view.findViewById(R.id.bt1);
        bt2 = (Button) view.findViewById(R.id.bt2);
        pw.setContentView(view);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 为了避免部分机器无法监听返回键，这里设置popupwindow可获得焦点
        pw.setFocusable(true);
        // 设置点击menu以外其他地方以及返回键退出
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        // Fills the lists before the listeners are attached, which also puts the saved IDs into
        // frg.mapArea.
        setListData();// 设置listvie各自的值

        ll_below.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hidePop();
            }
        });

        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                reset();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sure();
            }
        });

        // Runs on every way the window closes: outside touch, back key, or hidePop.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!isClick) {
                    // 让tab_address的多选值从数组中回滚
                    frg.pro = getP();
                    frg.city = getC();
                    frg.region = getR();

                    // mapArea is restored together with the fragment fields, so both views of the
                    // selection agree after a rollback.
                    frg.mapArea.put("1", getP());
                    frg.mapArea.put("2", getC());
                    frg.mapArea.put("3", getR());
                }
                tv.setBackgroundColor(ContextCompat.getColor(context, R.color.register_transparent));
                tv.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
        });

    }

    public void showPop() {
        // pw is null after hidePop, so the window is rebuilt from the current fragment state.
        if (pw == null) {
            buildePop();
        }
        pw.showAsDropDown(tv);
    }

    /**
     * Nulling pw forces the next showPop to build a fresh window; tab_address is looked up through
     * the fragment's activity and given its idle style.
     */
    public void hidePop() {
        if (pw != null) {
            pw.dismiss();
            pw = null;
            arrow = "down";
            TextView tab_address = (TextView) frg.getActivity().findViewById(R.id.tab_address);
            tab_address.setBackgroundDrawable(frg.getResources().getDrawable(R.drawable.sq_tv_bgmodle_tranclate));
            tab_address.setTextColor(frg.getResources().getColor(R.color.gray));
        }
    }

    /**
     * Gives lv3 and lv2 adapters over empty lists, loads the provinces, then walks down the tree
     * to preselect the saved IDs. For example, with p=2 and c=5, the province with ID 2 gets
     * selected at its index, mapArea "1" becomes 2, and its cities fill lv2. The city with ID 5 is
     * selected, and its regions fill lv3. If no province matches (such as p=0 after a reset),
     * nothing is selected and lv2 and lv3 stay empty. If the province matches but the city does
     * not, only lv2 is filled.
     */
    private void setListData() {
        sqAdapter3 = new SqAdapter3(list3, context, frg);
        lv3.setAdapter(sqAdapter3);
        sqAdapter2 = new SqAdapter2(list2, context, frg);
        lv2.setAdapter(sqAdapter2);
        list1 = getList(context);
        sqAdapter1 = new SqAdapter1(list1, context, frg);

        bre1:
        for (int i = 0; i < list1.size(); i++) {
            ProvInfo p = list1.get(i);
            if (p.getProvinceID() == this.p) {
                sqAdapter1.setIndex(i);
                frg.mapArea.put("1", p.getProvinceID());

                bre2:
                for (int j = 0; j < p.getCity().size(); j++) {
                    CityInfo c = p.getCity().get(j);
                    if (c.getCityID() == this.c) {
                        sqAdapter2.setIndex(j);
                        frg.mapArea.put("2", c.getCityID());

                        for(int k=0;k<c.getRegion().size();k++){
                            RegionInfo r=c.getRegion().get(k);
                            if(r.getRegionID()==this.r){
                                sqAdapter3.setIndex(k);
                                frg.mapArea.put("3",r.getRegionID());
                                break;
                            }
                        }
                        // The region list is set only when the city matched; break bre2 then
                        // leaves the city loop.
                        sqAdapter3.setList(c.getRegion());

                        break bre2;
                    }
                }
                // Runs only for the matched province, so lv2 shows that province's cities whether
                // or not a city matched.
                sqAdapter2.setList(p.getCity());
                break bre1;
            }
        }

        // The province adapter is attached last, after its selected index has been set.
        lv1.setAdapter(sqAdapter1);
    }

    /**
     * Reads the whole asset as UTF-8 and joins the lines without separators, which JSON parsing
     * does not need. If opening or reading fails, the exception is printed and an empty string, or
     * whatever was read so far, is returned.
     */
    public String getJsonStr(Activity act) {
        String jsonStr = "";
        InputStreamReader isr = null;
        InputStream inputStream = null;
        try {
            inputStream = act.getAssets().open("area.json");

            // 读取inputStream，解码为utf-8格式的字符串：
            isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(isr);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                jsonStr += line;
            }
            isr.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * Maps each JSON level to its model: ProvinceName, ProvinceNameEn and ProvinceID plus a city
     * array; CityName, CityNameEn and CityID plus a region array; then RegionName and RegionID.
     * Lists keep the order of the file.
     */
    public List<ProvInfo> getList(Activity activity) {
        List<ProvInfo> list = new ArrayList<>();
        JSONArray array = JSONArray.parseArray(getJsonStr(activity));

        for (int i = 0; i < array.size(); i++) {
            ProvInfo info = new ProvInfo();
            JSONObject object = array.getJSONObject(i);

            info.setProvinceName(object.getString("ProvinceName"));
            info.setProvinceNameEn(object.getString("ProvinceNameEn"));
            info.setProvinceID(object.getInteger("ProvinceID"));

            JSONArray city = object.getJSONArray("city");
            List<CityInfo> list2 = new ArrayList<>();

            for (int j = 0; j < city.size(); j++) {
                CityInfo info2 = new CityInfo();

                JSONObject object2 = city.getJSONObject(j);
                info2.setCityNameEn(object2.getString("CityNameEn"));
                info2.setCityName(object2.getString("CityName"));
                info2.setCityID(object2.getInteger("CityID"));

                JSONArray region = object2.getJSONArray("region");
                List<RegionInfo> list3 = new ArrayList<>();
                for (int k = 0; k < region.size(); k++) {
                    RegionInfo info3 = new RegionInfo();

                    JSONObject object3 = region.getJSONObject(k);
                    info3.setRegionName(object3.getString("RegionName"));
                    info3.setRegionID(object3.getInteger("RegionID"));

                    list3.add(info3);
                }

                info2.setRegion(list3);

                list2.add(info2);
            }

            info.setCity(list2);

            list.add(info);
        }

        return list;
    }

    /**
     * Shows a new province's cities in the middle column with the city selection reset. It then
     * clears the region column and its selection, so a province change always leaves no region
     * chosen.
     */
    public void setList2(List<CityInfo> list2) {
        frg.mapArea.put("2", 0);
        sqAdapter2.setIndex(-1);

        for (int i = 0; i < list2.size(); i++) {
            CityInfo info = list2.get(i);
            if (info.getCityID() == frg.mapArea.get("2")) {
                sqAdapter2.setIndex(i);
                frg.mapArea.put("2", info.getCityID());

                //给list3加值
                frg.setList3(info.getRegion());
                break;
            }
        }

        sqAdapter2.setList(list2);

        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<RegionInfo>());

    }

    /**
     * Shows a city's regions with the region selection reset, selecting a row whose ID equals the
     * value in mapArea "3".
     */
    public void setList3(List<RegionInfo> list3) {
        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);

        for (int i = 0; i < list3.size(); i++) {
            RegionInfo info = list3.get(i);
            if (info.getRegionID() == frg.mapArea.get("3")) {
                sqAdapter3.setIndex(i);
                frg.mapArea.put("3", info.getRegionID());
                break;
            }
        }
        sqAdapter3.setList(list3);
    }

    /**
     * 重置
     */
    private void reset() {
        frg.mapArea.put("1", 0);
        frg.mapArea.put("2", 0);
        frg.mapArea.put("3", 0);

        frg.pro = 0;
        frg.city = 0;
        frg.region = 0;

        sqAdapter1.setIndex(-1);
        sqAdapter1.notifyDataSetChanged();

        sqAdapter2.setIndex(-1);
        sqAdapter2.setList(new ArrayList<CityInfo>());
        sqAdapter2.notifyDataSetChanged();

        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<RegionInfo>());
        sqAdapter3.notifyDataSetChanged();
    }

    /**
     * 确定
     */
    private void sure() {
        // Setting the flag before the search means the window's later dismissal keeps the new
        // selection instead of rolling it back.
        isClick = true;
        if (isClick) {
            //搜索
            frg.areaSearch();
        }
    }

    //设置显示数据
    public String getNameById() {
        String name = "";
        for (ProvInfo info : list1) {
            if (info.getProvinceID() == frg.mapArea.get("1")) {
                name += info.getProvinceName();

                for (CityInfo info2 : info.getCity()) {
                    if (info2.getCityID() == frg.mapArea.get("2")) {
                        name += "-" + info2.getCityName();

                        for (RegionInfo info3 : info2.getRegion()) {
                            if (info3.getRegionID() == frg.mapArea.get("3")) {
                                name += "-" + info3.getRegionName();
                                break;
                            }
                        }
                        break;
                    }

                }
                break;
            }

        }
        return name;

    }

}
