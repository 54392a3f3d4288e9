/*
 * Shows the same three-level area picker as a dropdown under a TextView and keeps its selection in
 * the FragmentSell passed in. The constructor saves frg.pro, city and region into p, c and r
 * before building. setListData then walks the area tree to highlight the matching province, city
 * and region and copy their IDs into frg.mapArea. setList2 and setList3 refill the lower columns,
 * reset clears all three levels, and the confirm button sets isClick and calls frg.areaSearch.
 * When the popup closes, pwDismiss writes the saved values back into frg unless confirm was
 * pressed, then recolors the TextView.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqSaleAdapter1;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqSaleAdapter2;
import com.selnevex.yunbu.adapter.shangquan.sqfragment.SqSaleAdapter3;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyPop2 {

	private TextView tv;
	private Activity context;
	private PopupWindow pw;

	private LinearLayout ll_below;
	private ListView lv1, lv2, lv3;
	private Button bt1, bt2;

	private List<CityInfo> list2 = new ArrayList<CityInfo>();
	private List<RegionInfo> list3 = new ArrayList<RegionInfo>();
	private List<ProvInfo> list1;

	private SqSaleAdapter1 sqAdapter1;
	private SqSaleAdapter2 sqAdapter2;
	private SqSaleAdapter3 sqAdapter3;

	/**
	 * The fragment's IDs as they were at construction; setListData highlights from them and
	 * pwDismiss restores them after a close without confirm.
	 */
	private int p;
	private int c;
	private int r;

	private FragmentSell frg;

	/**
	 * Set only by sure and never cleared here, so after one confirm every later dismissal of this
	 * instance keeps the fragment's current values.
	 */
	private boolean isClick = false;
	
	public MyPop2(View tv, Activity context,
			FragmentSell frg) {
		this.context = context;
		// The passed view must be a TextView, otherwise the cast throws ClassCastException;
		// pwDismiss later sets its text color.
		this.tv = (TextView) tv;
		this.frg = frg;
		// These must be set before buildePop, because setListData reads p, c and r during the
		// build.
		this.setP(frg.pro);
		this.setC(frg.city);
		this.setR(frg.region);
		buildePop();
	}

	public int getP() {
		return p;
	}

	public void setP(int p) {
		this.p = p;
	}

	public int getC() {
		return c;
	}

	public void setC(int p) {
		this.c = p;
	}

	public int getR() {
		return r;
	}

	public void setR(int i) {
		this.r = i;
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

		// Whatever closes the window, the restore and recolor run through this listener.
		pw.setOnDismissListener(new pwDismiss());
	}

	public void showPop() {
		// A rebuild after hidePop highlights from the saved p, c and r, not from the fragment's
		// current values.
		if (pw == null) {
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

	/**
	 * 设置默认选中
	 */
	private void setListData() {
		sqAdapter3 = new SqSaleAdapter3(list3, context, frg);
		lv3.setAdapter(sqAdapter3);

		sqAdapter2 = new SqSaleAdapter2(list2, context, frg);
		lv2.setAdapter(sqAdapter2);

		list1 = getList(context);

		sqAdapter1 = new SqSaleAdapter1(list1, context, frg);

		// When p matches a province, that row is highlighted, its ID is stored as mapArea "1" and
		// its cities fill column two; the same search then runs for c and r. Example: p and c
		// match but r matches no region. Columns one and two are highlighted, column three lists
		// the city's regions with none selected, and mapArea "3" keeps its old value. If p matches
		// nothing, both lower columns stay empty.
		for (int i = 0; i < list1.size(); i++) {

			ProvInfo pi = list1.get(i);
			if (pi.getProvinceID() == p) {
				sqAdapter1.setIndex(i);

				frg.mapArea.put("1", pi.getProvinceID());

				for (int j = 0; j < pi.getCity().size(); j++) {

					CityInfo ci = pi.getCity().get(j);

					if (ci.getCityID() == c) {

						sqAdapter2.setIndex(j);

						frg.mapArea.put("2", ci.getCityID());

						for (int k = 0; k < ci.getRegion().size(); k++) {
							RegionInfo ri = ci.getRegion().get(k);

							if (ri.getRegionID() == r) {
								sqAdapter3.setIndex(k);

								frg.mapArea.put("3", ri.getRegionID());

								break;
							}
						}
						sqAdapter3.setList(ci.getRegion());
						break;
					}
				}
				sqAdapter2.setList(pi.getCity());

				break;
			}

		}
		lv1.setAdapter(sqAdapter1);
	}

	@SuppressWarnings("resource")
	public String getJsonStr(Activity ma) {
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
	 * Parses the asset into ProvInfo objects that own their CityInfo lists, which in turn own
	 * their RegionInfo lists; unlike the registration picker, it writes nothing into shared maps.
	 */
	public List<ProvInfo> getList(Activity context) {

		List<ProvInfo> lista = new ArrayList<ProvInfo>();

		JSONArray ja = JSONArray.parseArray(getJsonStr(context));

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
			}
			proInfo.setCity(list2);
			lista.add(proInfo);
		}
		return lista;
	}

	/**
	 * 给适配器2的集合赋值
	 * 
	 * @param List2
	 */
	public void setList2(List<CityInfo> List2) {

		// The scan compares city IDs with mapArea "2" as it stands after this reset; on a match it
		// records the ID and passes that city's regions to frg.setList3.
		frg.mapArea.put("2", 0);// 重置市
		// 选中默认为 -1
		sqAdapter2.setIndex(-1);
		for (int i = 0; i < List2.size(); i++) {

			CityInfo ci = List2.get(i);

			if (ci.getCityID() == frg.mapArea.get("2").intValue()) {
				sqAdapter2.setIndex(i);

				frg.mapArea.put("2", ci.getCityID());

				frg.setList3(ci.getRegion());

				break;
			}
		}

		sqAdapter2.setList(List2);

		// These lines run after any frg.setList3 call above, so for this instance's region adapter
		// and mapArea "3" the clearing takes effect last.
		frg.mapArea.put("3", 0);// 重置区
		sqAdapter3.setIndex(-1);
		sqAdapter3.setList(new ArrayList<RegionInfo>());
	}

	/**
	 * 给适配器3的集合赋值 无需管理两表关联
	 * 
	 * @param List3
	 */
	public void setList3(List<RegionInfo> List3) {

		// As in setList2, the region entry is zeroed first, and the scan compares region IDs
		// against it, recording the ID of a matching row.
		frg.mapArea.put("3", 0);// 重置区

		sqAdapter3.setIndex(-1);

		for (int i = 0; i < List3.size(); i++) {

			RegionInfo ci = List3.get(i);

			if (ci.getRegionID() == frg.mapArea.get("3").intValue()) {
				sqAdapter3.setIndex(i);
				frg.mapArea.put("3", ci.getRegionID());
				break;
			}
		}
		sqAdapter3.setList(List3);
	}

	/**
	 * The city and region adapters also get empty lists here, so after reset only the province
	 * column shows rows.
	 */
	private void reset() {
		frg.mapArea.put("1", 0);
		frg.mapArea.put("2", 0);
		frg.mapArea.put("3", 0);

		frg.pro = 0;
		frg.city = 0;
		frg.region = 0;

		// 刷新一级数据
		sqAdapter1.setIndex(-1);
		sqAdapter1.notifyDataSetChanged();

		// 刷新二级数据
		sqAdapter2.setIndex(-1);
		sqAdapter2.setList(new ArrayList<CityInfo>());
		sqAdapter2.notifyDataSetChanged();

		// 刷新三级数据
		sqAdapter3.setIndex(-1);
		sqAdapter3.setList(new ArrayList<RegionInfo>());
		sqAdapter3.notifyDataSetChanged();
	}

	private void sure() {
		// isClick is raised before the search so that the dismiss listener does not roll the
		// fragment back to p, c and r when it runs later.
		isClick = true;
		
		if(isClick){
			frg.areaSearch();
		}
	}

	class pwDismiss implements OnDismissListener {

		@Override
		public void onDismiss() {

			// Restores both the plain fields and the mapArea entries, so the fragment matches its
			// state from before the popup opened.
			if (!isClick) {
				frg.pro = getP();
				frg.city = getC();
				frg.region = getR();
				frg.mapArea.put("1", getP());
				frg.mapArea.put("2", getC());
				frg.mapArea.put("3", getR());
			}		

			// 改变view
			tv.setBackgroundColor(ContextCompat.getColor(context,
					R.color.register_transparent));
			tv.setTextColor(ContextCompat.getColor(context, R.color.gray));
		}
	}

}
