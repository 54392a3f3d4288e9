/*
 * Renders SqSell entries as item_mb cells for SqSampleSearch. Tapping a cell's tv_mb tells the
 * activity which sample number to cancel, removes that entry from the list the adapter holds, and
 * broadcasts the removed SqSell locally under the cancelSqList action. Compared with
 * MyGridViewAdapter2, the click path ends at the broadcast and calls neither setValue nor
 * setScroll.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.ui.shangquan.SqSampleSearch;

import java.util.ArrayList;

public class MySqGridViewAdapter2 extends BaseAdapter {

	private SqSampleSearch context;

	private ArrayList<SqSell> list;

	public MySqGridViewAdapter2(SqSampleSearch context, ArrayList<SqSell> list) {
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
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);

			holder = new XjHolder(view);

			view.setTag(holder);

		} else {
			holder = (XjHolder) view.getTag();
		}

		final SqSell info = list.get(position);

		holder.tv_mb_name.setText(info.getSampleNo());

		// The listener is replaced on every bind, so it always captures the entry currently shown
		// in the cell.
		holder.tv_mb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				context.cancleItem(info.getSampleNo());
				// Removal uses equals and takes out only the first match. getCount reads the
				// shortened list the next time the view asks for it.
				list.remove(info);

				// This uses the same action and extra key as MyGridViewAdapter2, but the extra
				// here is an SqSell. A receiver of cancelSqList can therefore get either type
				// under proNo.
				Intent intent = new Intent();
				intent.putExtra("proNo", info);
				intent.setAction("cancelSqList");
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

			}
		});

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
