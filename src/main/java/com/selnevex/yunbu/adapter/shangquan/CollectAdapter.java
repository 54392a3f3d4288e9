package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

/**
 * Adapter for saved buy posts (CollectFragment1). Rows are read-only; the host handles row clicks.
 */
public class CollectAdapter extends BaseAdapter {

	private Context context;
	private List<DateBuy> list;

	public CollectAdapter(Context context, List<DateBuy> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Keeps the given list itself, not a copy, and redraws.
	 */
	public void setList(List<DateBuy> list) {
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
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_qg_buy_list, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		DateBuy info = list.get(position);
		// The image path is relative to the server base.
		ImageUtils.loadImg(info.getImgUrl(), holder.iv, context);
		// The leading spaces leave room for the label drawn over the start of the text.
		holder.tv_content.setText("             " + info.getContent());
		holder.tv_jg.setText(info.getNumber());
		holder.tv_gs.setText(info.getCompnayName());
		holder.tv_sj.setText(info.getInserTime());
		// No selecting in the collection list.
		holder.iv_select.setVisibility(View.GONE);
		return view;
	}

	public class ViewHolder {
		TextView tv_content;
		TextView tv_jg;
		TextView tv_gs;
		TextView tv_sj;
		ImageView iv;
		ImageView iv_select;

		public ViewHolder(View v) {
			tv_content = (TextView) v.findViewById(R.id.tv_content);
			tv_jg = (TextView) v.findViewById(R.id.tv_jg);
			tv_gs = (TextView) v.findViewById(R.id.tv_gs);
			tv_sj = (TextView) v.findViewById(R.id.tv_sj);
			iv = (ImageView) v.findViewById(R.id.iv);
			iv_select = (ImageView) v.findViewById(R.id.iv_select);
		}
	}

}
