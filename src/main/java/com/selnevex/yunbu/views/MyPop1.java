/*
 * Shows a full-screen three-column province/city/region picker over the registration screen and
 * keeps its selection in fields and maps of the UserRegisterSetQYInfo it is given. Building the
 * popup reads the area.json asset through getJsonStr and getList and highlights the province whose
 * ID equals context.pro. The city and region columns start empty and are filled by setList2 and
 * setList3. reset zeroes the selection, the confirm button hands off to context.areaSearch, and
 * getNameById turns the mapArea IDs back into a dash-joined name.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.UserRegisterSetInfo.SqAdapter1;
import com.selnevex.yunbu.adapter.shangquan.UserRegisterSetInfo.SqAdapter2;
import com.selnevex.yunbu.adapter.shangquan.UserRegisterSetInfo.SqAdapter3;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.register.UserRegisterSetQYInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyPop1 {

	private View tv;
	private UserRegisterSetQYInfo context;
	private PopupWindow pw;

	private LinearLayout ll_below;
	private ListView lv1, lv2, lv3;
	private Button bt1, bt2;
	
	/**
	 * The city and region adapters are built on these empty lists and show nothing until setList2
	 * or setList3 passes real data.
	 */
	private List<CityInfo> list2 = new ArrayList<CityInfo>();
	private List<RegionInfo> list3 = new ArrayList<RegionInfo>();
	private List<ProvInfo> list1;

	private SqAdapter1 sqAdapter1;
	private SqAdapter2 sqAdapter2;
	private SqAdapter3 sqAdapter3;

	public MyPop1(View tv, final UserRegisterSetQYInfo context) {
        this.context = context;
        this.tv = tv;
        buildePop();
	}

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
		pw.setWidth(LayoutParams.MATCH_PARENT);
		pw.setHeight(LayoutParams.MATCH_PARENT);
		// 设置可触
		pw.setFocusable(true);

		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());

		setListData();

		ll_below.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				hidePop();
			}
		});

		bt1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				reset();
			}
		});

		bt2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sure();
			}
		});
	}

	public void showPop() {
		// pw is null after hidePop, so showing again rebuilds everything: the JSON is re-read and
		// the province highlight follows the current context.pro.
		if (pw == null) {
			buildePop();
		}
		// Gravity.CENTER with zero offsets puts the popup in the middle of the window that holds
		// tv.
		pw.showAtLocation(tv, Gravity.CENTER, 0, 0);
	}

	public void hidePop() {
		if (pw != null) {
			pw.dismiss();
			pw = null;
		}
	}

	/**
	 * 设置默认选中
	 */
	private void setListData() {
		sqAdapter3 = new SqAdapter3(list3, context);
		lv3.setAdapter(sqAdapter3);

		sqAdapter2 = new SqAdapter2(list2, context);
		lv2.setAdapter(sqAdapter2);

		list1 = getList(context);

		sqAdapter1 = new SqAdapter1(list1, context);

		// Only the first province whose ID equals context.pro is highlighted; if none matches, for
		// example when pro is 0 after reset, the adapter keeps its default index.
		for (int i = 0; i < list1.size(); i++) {
			ProvInfo pi = list1.get(i);
			if(context.pro == pi.getProvinceID()){
				sqAdapter1.setIndex(i);
				break;
			}
		}
		lv1.setAdapter(sqAdapter1);
	}


	@SuppressWarnings("resource")
	public String getJsonStr(Activity ma) {
		// Lines are appended with no separator, which is harmless for JSON; if opening or reading
		// fails, the exception is printed and whatever was read so far is returned.
		String result = "";
		InputStream is = null;
		InputStreamReader inputReader = null;
		try {

			is = ma.getAssets().open("area.json");
			inputReader = new InputStreamReader(is, "UTF-8");
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				result += line;
			}

			inputReader.close();
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputReader != null) {
					inputReader.close();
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
	 * Builds a tree in which each ProvInfo owns its CityInfo list and each CityInfo owns its
	 * RegionInfo list, read from the JSON fields ProvinceID, CityID and RegionID. It also writes
	 * into context.map: "list3" is overwritten for every city and "list2" for every province.
	 * After the loop, "list3" holds the last city's regions, "list2" holds the last province's
	 * cities, and "list1" holds the whole tree.
	 */
	public List<ProvInfo> getList(Activity activity) {

		List<ProvInfo> lista = new ArrayList<ProvInfo>();

		JSONArray ja = JSONArray.parseArray(getJsonStr(activity));

		for (int i = 0; i < ja.size(); i++) {

			ProvInfo proInfo = new ProvInfo();

			JSONObject jo1 = ja.getJSONObject(i);
			proInfo.setProvinceName(jo1.getString("ProvinceName"));
			proInfo.setProvinceNameEn(jo1.getString("ProvinceNameEn"));
			proInfo.setProvinceID(jo1.getInteger("ProvinceID"));

			JSONArray ja2 = jo1.getJSONArray("city");

			List<CityInfo> list2 = new ArrayList<CityInfo>();

			for (int j = 0; j < ja2.size(); j++) {
				CityInfo cityInfo = new CityInfo();
				JSONObject jo2 = ja2.getJSONObject(j);

				cityInfo.setCityNameEn(jo2.getString("CityNameEn"));
				cityInfo.setCityName(jo2.getString("CityName"));
				cityInfo.setCityID(jo2.getInteger("CityID"));

				JSONArray ja3 = jo2.getJSONArray("region");

				List<RegionInfo> list3 = new ArrayList<RegionInfo>();

				for (int k = 0; k < ja3.size(); k++) {

					RegionInfo regionInfo = new RegionInfo();

					JSONObject jo3 = ja3.getJSONObject(k);

					regionInfo.setRegionName(jo3.getString("RegionName"));
					regionInfo.setRegionID(jo3.getInteger("RegionID"));

					list3.add(regionInfo);

				}

				cityInfo.setRegion(list3);
				list2.add(cityInfo);

				context.map.put("list3", list3);
			}
			context.map.put("list2", list2);
			proInfo.setCity(list2);
			lista.add(proInfo);
		}
		context.map.put("list1", lista);
		return lista;
	}

	/**
	 * 给适配器2的集合赋值
	 * 
	 * @param List2
	 */
	public void setList2(List<CityInfo> List2) {
		
		// The city entry is zeroed here and nothing below writes it back, so mapArea "2" stays 0
		// even when context.city matches a row; only the highlight follows context.city.
		context.mapArea.put("2", 0);//重置市
		//选中默认为 -1
		sqAdapter2.setIndex(-1);
		for (int i = 0; i < List2.size(); i++) {
			
            CityInfo ci = List2.get(i);
            
            ci.getCityName();
            
			if(ci.getCityID()==context.city){
				sqAdapter2.setIndex(i);
				break;
			}
		}
		
		sqAdapter2.setList(List2);
		
		// A new city list makes the region column stale, so its selection, mapArea "3" and its
		// rows are cleared until setList3 is called.
		context.mapArea.put("3", 0);//重置区
		sqAdapter3.setIndex(-1);
		sqAdapter3.setList(new ArrayList<RegionInfo>());
	}

	/**
	 * 给适配器3的集合赋值 无需管理两表关联
	 * 
	 * @param List3
	 */
	public void setList3(List<RegionInfo> List3) {
		// The region entry is zeroed, and the row whose ID equals context.region, if any, is
		// highlighted without being written back to mapArea.
		context.mapArea.put("3", 0);//重置区
		//选中默认为 -1
		sqAdapter3.setIndex(-1);
		for (int i = 0; i < List3.size(); i++) {
			
            RegionInfo ci = List3.get(i);
            
            ci.getRegionName().toString();
            
            if(ci.getRegionID()==context.region){
				sqAdapter3.setIndex(i);
				
				break;
			}
		}
		sqAdapter3.setList(List3);
	}
	
	/**
	 * Only the highlights are dropped; the adapters keep their current lists, so the rows stay
	 * visible with nothing selected.
	 */
	private void reset(){
		context.mapArea.put("1", 0);
		context.mapArea.put("2", 0);
		context.mapArea.put("3", 0);
		
		context.pro = 0;
        context.city = 0;
        context.region = 0;
		// 刷新一级数据
		sqAdapter1.setIndex(-1);
		sqAdapter1.notifyDataSetChanged();
		// 刷新二级数据
		sqAdapter2.setIndex(-1);
		sqAdapter2.notifyDataSetChanged();
		// 刷新三级数据
		sqAdapter3.setIndex(-1);
		sqAdapter3.notifyDataSetChanged();
	}
	
	private void sure(){
		context.areaSearch();
	}

	/**
	 * Needs list1 from setListData. Example: if "1" matches province A, "2" matches city B and "3"
	 * matches no region, the result is "A-B"; if "1" matches nothing, the result is empty. Each
	 * key is read only after the level above it matched, and a missing key then throws
	 * NullPointerException on unboxing.
	 */
	public  String getNameById(){
		
		String s = "";
		
		for (ProvInfo p : list1) {
			if (p.getProvinceID()==context.mapArea.get("1").intValue()) {
				s+=p.getProvinceName();
				for (CityInfo c : p.getCity()) {
					if(c.getCityID()==context.mapArea.get("2").intValue()){
						s=s+"-"+c.getCityName();
						for (RegionInfo r:c.getRegion()) {
							if(r.getRegionID()==context.mapArea.get("3").intValue()){
								s=s+"-"+r.getRegionName();
								return s;
							}
						}
						return s;
					}
				}
				return s;
			}
		}
		return s;

		
	}
}
