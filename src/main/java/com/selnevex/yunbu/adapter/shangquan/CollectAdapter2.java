/*
 * Turns a list of DateBuy records into list rows inflated from item_collect_sale. getView inflates
 * a row only when no recycled view is passed in, and it keeps the ViewHolder in the view's tag so
 * later calls reuse the bound fields. It then writes the record's image, texts and sell status
 * into those fields. setList replaces the whole backing list and asks the attached list view to
 * redraw.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.shangquan.DateBuy;

import java.util.List;

public class CollectAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * Backing rows. getCount, getItem and getView all read this list directly, so it must not be
	 * null, and every position indexes into it.
	 */
	private List<DateBuy> list;

	public CollectAdapter2(Context context, List<DateBuy> list) {
		this.context = context;
		this.list = list;
	}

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

		ViewHolder holder = null;
		// A recycled view already carries its holder as its tag, so inflating and binding happen
		// once per row view rather than once per position.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_collect_sale, null);

			holder = new ViewHolder(view);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		DateBuy info = list.get(position);
		// The image address joins the host constant, a slash and the record's relative path as
		// plain strings. A path that begins with a slash therefore ends up with two slashes.
		ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + info.getImgUrl(), holder.iv, DisplayImageOptionsUtils.buildDefaultOptions());
		// A run of leading spaces is put in front of the content so that the first line of text
		// starts indented.
		holder.tv_content.setText("              "+info.getContent());
		holder.tv_jg.setText(info.getNumber());
		holder.tv_gs.setText(info.getCompnayName());
		holder.tv_sj.setText(info.getInserTime());

		// Views are recycled, so both branches set tv_xh and tv_dz. If a branch set only one of
		// them, the other would keep whatever the previous row using this view left on it.
		if(info.getSellStatus().equals("定制")){//hideen xh
			holder.tv_xh.setVisibility(View.GONE);
			holder.tv_dz.setVisibility(View.VISIBLE);
		}else{
			holder.tv_dz.setVisibility(View.GONE);
			holder.tv_xh.setVisibility(View.VISIBLE);
		}
		return view;
	}

	public class ViewHolder {
		@Bind(R.id.tv_content)
		TextView tv_content;
		@Bind(R.id.tv_jg)
		TextView tv_jg;
		@Bind(R.id.tv_gs)
		TextView tv_gs;
		@Bind(R.id.tv_sj)
		TextView tv_sj;
		@Bind(R.id.tv_sc)
		TextView tv_sc;
		@Bind(R.id.tv_xh)
		TextView tv_xh;
		
		@Bind(R.id.tv_dz)
		TextView tv_dz;
		
		@Bind(R.id.iv)
		ImageView iv;
		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

}
