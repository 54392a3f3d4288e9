/*
 * Lists SupplierInfoListModle entries as rows from item_post_and_add, each showing a supplier
 * name, or a prompt when no name is set. Tapping the text opens BSActivity for a result with
 * request code 1111, passing the current name, the row position and a type of 1. In edit mode a
 * remove icon appears, which deletes the entry from the list and redraws.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.app.Activity;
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
import com.selnevex.yunbu.model.shangquan.SupplierInfoListModle;
import com.selnevex.yunbu.ui.shangquan.BSActivity;

import java.util.ArrayList;

public class PostAndAddAdapter1 extends BaseAdapter {

	private Activity context;

	private ArrayList<SupplierInfoListModle> list;

	/**
	 * Only the value "edit" shows the remove icon, and any other string hides it. A null type
	 * throws a NullPointerException in getView, because equals is called on it.
	 */
	private String type;

	public PostAndAddAdapter1(Activity context, ArrayList<SupplierInfoListModle> list, String type) {
		this.context = context;
		this.list = list;
		this.type = type;
	}

	public void setList(ArrayList<SupplierInfoListModle> list) {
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
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_post_and_add, null);

			holder = new ViewHolder(view);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		final SupplierInfoListModle info = list.get(position);

		if (type.equals("edit")) {
			holder.iv_reduce.setVisibility(View.VISIBLE);
		} else {
			holder.iv_reduce.setVisibility(View.GONE);
		}
		// A null supplier name means the entry has no supplier yet. The row shows the fixed prompt
		// text instead, and the same null is sent as the name extra on click.
		if (info.getSupplierName() == null) {
			holder.tv_add_param.setText("添加供应商");
		} else {
			holder.tv_add_param.setText(info.getSupplierName());
		}

		// position is declared final so the listener can capture it. It is the position at bind
		// time, which stays current because the listener is replaced each time the view is
		// rebound.
		holder.tv_add_param.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BSActivity.class);
				intent.putExtra("name", info.getSupplierName());
				intent.putExtra("position", position);
				intent.putExtra("type", 1);
				// The result comes back to this Activity's onActivityResult with request code
				// 1111. The position extra is what ties that result to a row.
				context.startActivityForResult(intent, 1111);
			}
		});

		holder.iv_reduce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//remove
				// Removes the entry by equality rather than by position, then redraws. The row
				// count drops by one and the later rows move up a place.
				list.remove(info);
				notifyDataSetChanged();
			}
		});

		return view;
	}

	public class ViewHolder {
		@Bind(R.id.iv_reduce)
		ImageView iv_reduce;
		@Bind(R.id.tv_add_param)
		TextView tv_add_param;

		@Bind(R.id.ll_add_param)
		LinearLayout ll_add_param;

		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

}
