/*
 * Shows a full-screen dropdown under a TextView where the user picks a province, city and region
 * from three linked ListViews. fastjson parses the tree from the bundled area.json asset. The
 * constructor snapshots the fragment's pro, city and region values, and setListData uses them to
 * highlight matching rows and fill the lower lists. Current picks live in the fragment's mapArea
 * under keys "1", "2" and "3", and setList2 and setList3 refill the lower levels when called.
 * Reset zeroes the picks, confirm runs frg.areaSearch, and a dismiss without confirm writes the
 * snapshot back to the fragment.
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
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqRzAdapter1;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqRzAdapter2;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqRzAdapter3;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentRenZheng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyPop3 {
    private FragmentRenZheng frg;
    private LinearLayout ll_below;
    private ListView lv1, lv2, lv3;
    private Button bt1, bt2;
    private PopupWindow pw;
    private TextView tv;
    /**
     * Refilled by getList on every build. Each province entry carries its own city and region
     * lists, which are handed to the lower adapters.
     */
    private List<ProvInfo> list1;
    /**
     * These start empty, so the city and region ListViews show no rows until a province and city
     * are matched or chosen.
     */
    private List<CityInfo> list2 = new ArrayList<>();
    private List<RegionInfo> list3 = new ArrayList<>();
    private SqRzAdapter1 sqAdapter1;
    private Activity context;
    /**
     * Set by the confirm button. Once true, the dismiss handler stops writing the snapshot back,
     * and nothing in this class sets it false again.
     */
    private boolean isClick = false;
    private SqRzAdapter2 sqAdapter2;
    private SqRzAdapter3 sqAdapter3;
    /**
     * Snapshot of the fragment's selection, copied in by the constructor and compared against IDs
     * in setListData. Reset does not touch these fields, so they are what a dismiss without
     * confirm restores.
     */
    private int province;
    private int city;
    private int region;

    public MyPop3(View tv, Activity context, FragmentRenZheng frg) {
        this.context = context;
        this.tv = (TextView) tv;
        this.frg = frg;
        // These run before buildePop because setListData reads province, city and region to
        // preselect rows.
        setP(frg.pro);
        setC(frg.city);
        setR(frg.region);
        buildePop();
    }

    public int getP() {
        return province;
    }

    public void setP(int province) {
        this.province = province;
    }

    public int getC() {
        return city;
    }

    public void setC(int city) {
        this.city = city;
    }

    public int getR() {
        return region;
    }

    public void setR(int region) {
        this.region = region;
    }

    @SuppressWarnings("deprecation")
    private void buildePop() {
        pw = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_sq, null);
        ll_below = (LinearLayout) view.findViewById(R.id.ll_below);
        lv1 = (ListView) view.findViewById(R.id.lv1);
        lv2 = (ListView) view.findViewById(R.id.lv2);
        lv3 = (ListView) view.findViewById(R.id.lv3);
        bt1 = (Button) view.findViewById(R.id.bt1);
        bt2 = (Button) view.findViewById(R.id.bt2);
        // With width and height both MATCH_PARENT the popup covers the rest of the screen, and
        // ll_below is the area the user taps to close it.
        pw.setContentView(view);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        pw.setBackgroundDrawable(new BitmapDrawable());
        setListData();
        ll_below.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                hidePop();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                reset();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                sure();
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Example: the popup opens with pro 10, the user taps another province and closes
                // without confirming. pro, city, region and the three mapArea keys then go back to
                // 10 and the saved city and region.
                if (!isClick) {//不是点击了"确定"按钮,才做值拷贝(值保存)
                    frg.pro = getP();
                    frg.city = getC();
                    frg.region = getR();
                    frg.mapArea.put("1", getP());
                    frg.mapArea.put("2", getC());
                    frg.mapArea.put("3", getR());
                }
                // Runs on every dismissal, confirmed or not, to restore the anchor's normal look.
                tv.setBackgroundColor(ContextCompat.getColor(context, R.color.register_transparent));
                tv.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
        });
    }

    public void showPop() {
        if (pw == null) {
            // hidePop nulls pw, so showing again rebuilds the view, rereads area.json and
            // preselects from the current province, city and region fields.
            buildePop();
        }
        pw.showAsDropDown(tv);
    }

    public void hidePop() {
        if (pw != null) {
            pw.dismiss();
            pw = null;
        }
    }

    private void setListData() {
        // Adapters 3 and 2 must exist before the loop below, which sets their index and list.
        sqAdapter3 = new SqRzAdapter3(list3, context, frg);
        lv3.setAdapter(sqAdapter3);
        sqAdapter2 = new SqRzAdapter2(list2, context, frg);
        lv2.setAdapter(sqAdapter2);
        //获取省,并设置listview选中
        list1 = getList(context);
        sqAdapter1 = new SqRzAdapter1(list1, context, frg);
        for (int i = 0; i < list1.size(); i++) {
            ProvInfo pl = list1.get(i);
            // Example: province 10, city 1001 and a region ID absent from that city highlight the
            // province and city rows, show that city's regions with none selected, and leave key
            // "3" as it was. If the province matches nothing, no row is selected and both lower
            // lists stay empty.
            if (pl.getProvinceID() == province) {
                sqAdapter1.setIndex(i);
                frg.mapArea.put("1", pl.getProvinceID());
                for (int j = 0; j < pl.getCity().size(); j++) {
                    CityInfo cl = pl.getCity().get(j);
                    if (cl.getCityID() == city) {
                        sqAdapter2.setIndex(j);
                        frg.mapArea.put("2", cl.getCityID());
                        for (int k = 0; k < cl.getRegion().size(); k++) {
                            RegionInfo rl = cl.getRegion().get(k);
                            if (rl.getRegionID() == region) {
                                sqAdapter3.setIndex(k);
                                frg.mapArea.put("3", rl.getRegionID());
                                break;
                            }
                        }
                        sqAdapter3.setList(cl.getRegion());
                        break;
                    }
                }
                sqAdapter2.setList(pl.getCity());
                break;
            }
        }
        // The adapter is attached after the loop so the first draw already shows the selected
        // province.
        lv1.setAdapter(sqAdapter1);
    }

    public String getJsonStr(Activity context) {
        // Lines are joined without separators, which JSON parsing does not need. On a read error
        // the exception is printed and whatever was read so far is returned.
        String result = "";
        InputStream in = null;
        InputStreamReader reader = null;
        try {
            in = context.getAssets().open("area.json");
            try {
                reader = new InputStreamReader(in, "UTF-8");
                BufferedReader bufReader = new BufferedReader(reader);
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed before the stream it wraps.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public List<ProvInfo> getList(Activity context) {
        List<ProvInfo> list = new ArrayList<ProvInfo>();
        String json = getJsonStr(context);
        // Expects a top-level array of provinces, each with a "city" array whose entries each hold
        // a "region" array. Only names, English names and IDs are kept.
        JSONArray parseArray = JSONArray.parseArray(json);
        for (int i = 0; i < parseArray.size(); i++) {
            ProvInfo pl = new ProvInfo();
            JSONObject jo = parseArray.getJSONObject(i);
            pl.setProvinceName(jo.getString("ProvinceName"));
            pl.setProvinceNameEn(jo.getString("ProvinceNameEn"));
            pl.setProvinceID(jo.getInteger("ProvinceID"));
            JSONArray cityarray = jo.getJSONArray("city");
            List<CityInfo> clList = new ArrayList<CityInfo>();
            for (int j = 0; j < cityarray.size(); j++) {
                CityInfo cl = new CityInfo();
                JSONObject joo = cityarray.getJSONObject(j);
                cl.setCityNameEn(joo.getString("CityNameEn"));
                cl.setCityName(joo.getString("CityName"));
                cl.setCityID(joo.getInteger("CityID"));
                JSONArray regionarray = joo.getJSONArray("region");
                List<RegionInfo> rlList = new ArrayList<RegionInfo>();
                for (int k = 0; k < regionarray.size(); k++) {
                    RegionInfo rl = new RegionInfo();
                    JSONObject jooo = regionarray.getJSONObject(k);
                    rl.setRegionName(jooo.getString("RegionName"));
                    rl.setRegionID(jooo.getInteger("RegionID"));
                    rlList.add(rl);
                }
                cl.setRegion(rlList);
                clList.add(cl);
            }
            pl.setCity(clList);
            list.add(pl);
        }
        return list;
    }

    public void setList2(List<CityInfo> list) {
        // Clears the city highlight and key "2", then highlights the first city whose ID equals
        // key "2" and passes that city's regions to frg.setList3.
        frg.mapArea.put("2", 0);
        sqAdapter2.setIndex(-1);
        for (int i = 0; i < list.size(); i++) {
            CityInfo cl = list.get(i);
            if (cl.getCityID() == frg.mapArea.get("2").intValue()) {
                sqAdapter2.setIndex(i);
                frg.mapArea.put("2", cl.getCityID());
                frg.setList3(cl.getRegion());
                break;
            }
        }
        sqAdapter2.setList(list);
        //置0, 清空3级列表
        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<RegionInfo>());
    }

    public void setList3(List<RegionInfo> list) {
        // Same pattern one level down: clear key "3" and the highlight, mark the first matching
        // region, then show the list.
        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);
        for (int i = 0; i < list.size(); i++) {
            RegionInfo cl = list.get(i);
            if (cl.getRegionID() == frg.mapArea.get("3").intValue()) {
                sqAdapter3.setIndex(i);
                frg.mapArea.put("3", cl.getRegionID());
                break;
            }
        }
        sqAdapter3.setList(list);
    }

    private void reset() {
        // The popup stays open and the province list stays loaded; only the selections and the two
        // lower lists are cleared. The snapshot fields keep their values, so a later dismiss
        // without confirm still restores them.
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


    private void sure() {
        // Setting isClick stops any later dismissal of this popup from writing the snapshot back
        // over the picks.
        isClick = true;
        if (isClick) {
            frg.areaSearch();
        }
    }


}
