/*
 * Shows a list of SampleModel entries as item_mb cells, each holding the entry's sample number and
 * a tv_mb control that removes it. The adapter is tied to SqListActivity. A tap tells the activity
 * which number to cancel, drops the entry from the list this adapter shares with the activity, and
 * hands that same list back to the activity.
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
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.ui.shangquan.SqListActivity;

import java.util.ArrayList;

public class MyGridViewAdapter extends BaseAdapter {

	/**
	 * Typed as the concrete activity because the click handler calls its cancleItem, setValue and
	 * setScroll methods.
	 */
	private SqListActivity context;

	private ArrayList<SampleModel> list;

	public MyGridViewAdapter(SqListActivity context, ArrayList<SampleModel> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(ArrayList<SampleModel> list) {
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

		final SampleModel info = list.get(position);

		holder.tv_mb_name.setText(info.getSampleNo());

		// Each getView call sets a new listener, replacing the one from the view's earlier
		// position. A click therefore always acts on the entry the cell shows now.
		holder.tv_mb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				context.cancleItem(info.getSampleNo());
				// Removes the first element equal to info from the list shared with the activity.
				// The same list object, now one element shorter, is then passed to setValue.
				list.remove(info);
				context.setValue(list);
				context.setScroll(1);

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
