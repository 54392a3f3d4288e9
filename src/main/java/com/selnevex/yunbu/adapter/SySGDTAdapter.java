/*
 * Lists SyListData posts. Each row shows a fixed icon, the post content, a buy or sell label
 * chosen from the post type, and a count. Tapping a row opens SqDetailActivity for that post. Rows
 * reuse convertView with a ButterKnife-bound ViewHolder kept in the view tag. setList swaps the
 * data and refreshes; the list must be non-null because getCount reads its size.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.SyListData;
import com.selnevex.yunbu.ui.shangquan.SqDetailActivity;

import java.util.List;

public class SySGDTAdapter extends BaseAdapter {
	Context context;
	private List<SyListData> list;

	public SySGDTAdapter(Context context, List<SyListData> list) {
		this.context = context;
		this.list = list;

	}

	public void setList(List<SyListData> list) {
		this.list = list;
		notifyDataSetChanged();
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

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;
		// The view is inflated and bound only when there is no recycled view; otherwise the holder
		// comes back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_sy_xgdt, null);
			holder = new ViewHolder(view);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final SyListData info = list.get(position);
		holder.iv.setImageResource(R.drawable.shouye_shnag);
		holder.tv_product_name.setText("               "+info.getContent());

		// Type 1 gets the 求购 label and every other value gets 出售.
		if (info.getType() == 1) {
			holder.tv_sale.setText("求购");
		} else {
			holder.tv_sale.setText("出售");
		}
		holder.tv_xj_or_bj.setText(info.getContent());
		holder.tv_count.setText(info.getCount()+"");
		
		// A new listener is set on each bind, replacing the old one on a recycled row, so the
		// click opens the post currently shown; info is final so the listener can capture it.
		holder.ll_inventory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, SqDetailActivity.class);
				// SqDetailActivity reads the post id as "id" and status 0 = buy, 1 = sell.
				intent.putExtra("status", info.getType() == 1 ? 0 : 1);
				intent.putExtra("id", info.getReferID());
				context.startActivity(intent);
			}
		});
		
		
		return view;
	}

	public class ViewHolder {

		@Bind(R.id.ll_inventory)
		LinearLayout ll_inventory;
		
		@Bind(R.id.iv)
		ImageView iv;
		@Bind(R.id.tv_sale)
		TextView tv_sale;
		@Bind(R.id.tv_product_name)
		TextView tv_product_name;
		@Bind(R.id.tv_xj_or_bj)
		TextView tv_xj_or_bj;
		@Bind(R.id.tv_count)
		TextView tv_count;
		/**
		 * Binding happens once per inflated row, when the holder is created.
		 */
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}

	}
}
