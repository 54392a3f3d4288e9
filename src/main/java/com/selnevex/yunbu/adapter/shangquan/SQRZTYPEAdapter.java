package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;

import java.util.List;
import java.util.Map;

/**
 * Grid of business-type labels for the type popups. Each map holds its label under "text". The
 * popups recolour tv_name of a tapped item themselves; setIndex(-1) plus notifyDataSetChanged
 * clears every highlight.
 */
public class SQRZTYPEAdapter extends BaseAdapter {

	private List<Map<String, Object>> list;
	private Context context;
	/**
	 * Position drawn highlighted on a redraw, -1 for none.
	 */
	private int index = -1;

	public SQRZTYPEAdapter(List<Map<String, Object>> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setIndex(int index) {
		this.index = index;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sqrz_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(list.get(position).get("text") + "");
		if (index == position) {
			holder.tv_name.setBackgroundColor(ContextCompat.getColor(context, R.color.status_color));
		} else {
			holder.tv_name.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}
		return convertView;
	}

	public class ViewHolder {
		TextView tv_name;

		public ViewHolder(View view) {
			tv_name = (TextView) view.findViewById(R.id.tv_name);
		}
	}
}
