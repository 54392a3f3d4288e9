/*
 * Shows return-to-storage records in a list, one row per Returnstorage2. Each row shows a nested
 * list of that record's products through ReturnStorageItemAdapter. Tapping a row opens
 * ReturnStorageDetailActivity for the record's PutInID. Rows are recycled: the ViewHolder is kept
 * in the row's tag, and ButterKnife fills its fields once when the row is first inflated.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.Returnstorage;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnStorageDetailActivity;
import com.selnevex.yunbu.views.CustomListView;

import java.util.List;

public class ReturnStorageAdapter extends BaseAdapter{
	Context context;
	private List<Returnstorage.Returnstorage2> list;
	/**
	 * The list is kept by reference, not copied. A null list makes getCount throw a
	 * NullPointerException.
	 */
	public ReturnStorageAdapter (Context context,List<Returnstorage.Returnstorage2> list){
		this.context=context;
		this.list=list;
	}
	
	/**
	 * Swaps in a new list and calls notifyDataSetChanged, so the ListView calls getCount and
	 * getView again against it.
	 */
	public void setList(List<Returnstorage.Returnstorage2> pList) {
		this.list = pList;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay with a record after setList reorders the
		// data.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Returnstorage.Returnstorage2 info=list.get(position);
		ViewHolder vh=null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_record, null);
			vh=new ViewHolder(convertView);
			// Storing the holder in the tag lets recycled rows skip the view lookups.
			convertView.setTag(vh);
		}

		else{
			vh=(ViewHolder) convertView.getTag();
		}
		// The nested adapter and ssTv visibility are cleared when no product list exists.
		if(info.getProductsList()!=null){
			// A new nested adapter is built on every bind, recycled rows included, so the inner
			// list always shows this row's products.
			ReturnStorageItemAdapter rrItemAdapter=new ReturnStorageItemAdapter(context,info.getProductsList(),info.getPutInID());
			vh.lv.setAdapter(rrItemAdapter);
			// For example, three products make ssTv visible, while two or fewer hide it.
			if(info.getProductsList().size()>2){
				vh.ssTv.setVisibility(View.VISIBLE);
			}else{
				vh.ssTv.setVisibility(View.GONE);
			}
		}else{
			vh.lv.setAdapter(null);
			vh.ssTv.setVisibility(View.GONE);
		}
		vh.companyTv.setText(info.getCustomerName());
		vh.styleTv.setText(info.getProductsRecords());
		// The total is joined with "m", so a total of 12 displays as "12m".
		vh.allNumTv.setText(info.getTotalCount()+"m");
		vh.timeTv.setText(info.getPutInDate());
		vh.nameTv.setText(info.getRealName());
		// Hidden on every bind, because this adapter never fills noteTv.
		vh.noteTv.setVisibility(View.GONE);
		// A new listener is set on each bind so that it captures this position's info, not the
		// record a recycled row showed before.
		vh.ll_inventory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ReturnStorageDetailActivity.class);
				intent.putExtra("PutInID",info.getPutInID());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	public class ViewHolder{
     
    	@Bind(R.id.tv_company)TextView companyTv;
     	@Bind(R.id.tv_note)	TextView noteTv;
    	@Bind(R.id.tv_ss)TextView ssTv;
    	@Bind(R.id.tv_style) TextView styleTv;
    	@Bind(R.id.tv_all_num)TextView allNumTv;
    	@Bind(R.id.tv_time) TextView timeTv;
    	@Bind(R.id.tv_name)TextView nameTv;
		@Bind(R.id.lv_inv)
		CustomListView lv;
	   @Bind(R.id.ll_inventory)
	   LinearLayout ll_inventory;

    	public ViewHolder(View view){
    		ButterKnife.bind(this, view);
    	}
	}
}
