/*
 * Renders SampleModel entries as item_mb cells for SqSampleSearch, each showing a sample number
 * and a tv_mb control that takes the entry out. A click runs these steps in order: it tells the
 * activity which number is cancelled, removes the entry from the shared list, passes the list
 * back, and calls setScroll(1). Finally it broadcasts the removed model locally under the
 * cancelSqList action, so any receiver registered in the app for that action gets it.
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
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.ui.shangquan.SqSampleSearch;

import java.util.ArrayList;

public class MyGridViewAdapter2 extends BaseAdapter {

	/**
	 * Typed as SqSampleSearch because the click handler calls that activity's cancleItem, setValue
	 * and setScroll, and also uses it as the Context for the broadcast manager.
	 */
	private SqSampleSearch context;

	private ArrayList<SampleModel> list;

	public MyGridViewAdapter2(SqSampleSearch context, ArrayList<SampleModel> list) {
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

		holder.tv_mb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				context.cancleItem(info.getSampleNo());
				list.remove(info);
				context.setValue(list);
				context.setScroll(1);
				
				
				// The whole SampleModel goes into the extra under the key proNo, so it must be
				// Serializable or Parcelable for putExtra to accept it. Receivers read it back
				// under that key.
				Intent intent=new Intent();
	    		intent.putExtra("proNo",info);
	    		intent.setAction("cancelSqList");
	    		// LocalBroadcastManager delivers only inside this app's process, to receivers
	    		// registered on it for the cancelSqList action.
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
