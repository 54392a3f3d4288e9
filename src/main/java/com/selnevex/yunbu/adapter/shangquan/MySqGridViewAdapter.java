/*
 * Displays SqSell entries as item_mb cells that show each sample number, for SqSellListActivity.
 * Unlike its sibling adapters, it attaches no click handling, so tv_mb is bound but never changed
 * here. The list changes only through setList, which replaces it and triggers a redraw.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.ui.shangquan.SqSellListActivity;

import java.util.ArrayList;

public class MySqGridViewAdapter extends BaseAdapter {

	private SqSellListActivity context;

	private ArrayList<SqSell> list;

	public MySqGridViewAdapter(SqSellListActivity context, ArrayList<SqSell> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(ArrayList<SqSell> list) {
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
	public View getView(int position, View view, ViewGroup parent) {

		XjHolder holder = null;
		// The holder is cached in the view's tag, so a recycled cell skips both inflation and view
		// lookup.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);

			holder = new XjHolder(view);

			view.setTag(holder);

		} else {
			holder = (XjHolder) view.getTag();
		}

		final SqSell info = list.get(position);

		holder.tv_mb_name.setText(info.getSampleNo());
		return view;
	}

	public class XjHolder {
		@Bind(R.id.tv_mb_name)
		TextView tv_mb_name;

		@Bind(R.id.tv_mb)
		TextView tv_mb;

		public XjHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

}
