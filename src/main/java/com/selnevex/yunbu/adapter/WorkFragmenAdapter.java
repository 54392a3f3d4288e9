/*
 * Fills a three-column grid with square TextImageView tiles built from UserStyleInfo items. Each
 * tile shows the item's name and image resource, with its red dot hidden. The tile size comes from
 * the device width at the time the tile is built. getCount never reports fewer than nine cells.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.TextImageView;

import java.util.List;

public class WorkFragmenAdapter extends BaseAdapter {
	private Context mContext;
	
	private List<UserStyleInfo> list;
	public WorkFragmenAdapter(Context context,List<UserStyleInfo> list) {
		mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Never fewer than nine; above nine the count matches the list size, for example 12 items
		// give 12 cells.
		return list.size() >= 9 ? list.size() : 9;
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
		// A new tile is built on every call; the recycled view is ignored.
		TextImageView imageView = new TextImageView(mContext);
		int systemwidth = DensityUtils.deviceWidthPX(mContext);
		// If dip2px gives 6px on a 1080px-wide screen, each tile is (1080 - 6) / 3 = 358px wide.
		int width = (systemwidth - DensityUtils.dip2px(mContext, 2)) / 3;
        // The same value is used for height, which keeps the tiles square.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width);
        imageView.setLayoutParams(layoutParams);
		imageView.setIcname(list.get(position).getName());
		imageView.setImageResource(list.get(position).getImg());
		imageView.setRedDianVisibility(View.GONE);
		return imageView;
	}


	public class ViewHolder {
		ImageView iv;
		TextView tv;
	}
}
