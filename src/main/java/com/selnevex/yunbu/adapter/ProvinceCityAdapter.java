/*
 * Shows either provinces or cities as plain text rows, with the mode fixed by the constructor
 * flag: 0 reads pList, 1 reads cList, and any other value shows no rows. Each row's background is
 * gray when its model reports isSelected and the touming color otherwise. Data arrives through
 * setters that ignore null and keep the previous list; they do not call notifyDataSetChanged, so
 * the caller must refresh the list after setting data.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.porvincecity.CityModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceModel;

import java.util.ArrayList;

public class ProvinceCityAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ProvinceModel> pList;
	private ArrayList<CityModel> cList;
	private String city = "中国省";
	//0代表省，1代表市
	private int isProvinceorCity = 0;
	
	public ProvinceCityAdapter(Context context, int isProvinceorCity) {
		mContext = context;
		this.isProvinceorCity = isProvinceorCity;
		pList = new ArrayList<ProvinceModel>();
		cList = new ArrayList<CityModel>();
	}

	public void setpList(ArrayList<ProvinceModel> list){
		if(list != null){
			pList = list;
		}
	}
	public void setcList(ArrayList<CityModel> list){
		if(list != null){
			cList = list;
		}
	}
	
	@Override
	public int getCount() {
		// For example, flag 1 with five cities gives 5 rows, while flag 2 gives 0 whatever the
		// lists hold.
		return isProvinceorCity == 0 ? pList.size() : (isProvinceorCity == 1 ? cList.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the model, so callers must index pList or cList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh TextView is built on every call; convertView is never reused.
		TextView textView = new TextView(mContext);
		textView.setPadding(15, 15, 15, 15);
		textView.setTextSize(17);
		textView.setTextColor(mContext.getResources().getColor(R.color.default_main_text_black));
		switch (isProvinceorCity) {
		case 0:
			textView.setText(pList.get(position).getProvinceName());
			// Selection state lives in the models, so highlighting a row means flipping its
			// isSelected flag and refreshing the adapter.
			if(pList.get(position).isSelected()){
				textView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
			}else{
				textView.setBackgroundColor(mContext.getResources().getColor(R.color.touming));
			}
			break;
		case 1:
			textView.setText(cList.get(position).getCityName());
			if(cList.get(position).isSelected()){
				textView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
			}else{
				textView.setBackgroundColor(mContext.getResources().getColor(R.color.touming));
			}
			break;
		}
		return textView;
	}

}
