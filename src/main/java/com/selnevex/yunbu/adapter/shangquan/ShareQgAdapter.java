/*
 * Feeds a ListView with DateBuy rows built from item_qg_buy_list, each showing a remote image,
 * content, number with a unit suffix, company, insert time and a selection indicator. Rows are
 * recycled through a ViewHolder kept in the view's tag. setList swaps in a new list and refreshes.
 * The selection mark follows each item's isSelect flag, so a caller changes the flag and refreshes
 * to update it.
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

public class ShareQgAdapter extends BaseAdapter {
    private Context context;
    private List<DateBuy> list;


    public ShareQgAdapter(Context context, List<DateBuy> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list reference rather than copying into it, then refreshes all rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qg_buy_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DateBuy info = list.get(position);
        // The image is requested when the view's tag differs from the item's URL. A row already
        // showing this URL only logs and keeps its image.
        if(holder.iv.getTag() == null || !holder.iv.getTag().equals(info.getImgUrl())){
            holder.iv.setTag(info.getImgUrl());
            // The image address is the host URL, a slash, then the item's relative path; for a
            // path img/a.jpg the request goes to HostUrl + "/img/a.jpg". The display options come
            // from DisplayImageOptionsUtils.buildDefaultOptions2.
            ImageLoader.getInstance().displayImage( com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + info.getImgUrl(), holder.iv, DisplayImageOptionsUtils.buildDefaultOptions2());
        }else{
            System.out.println("ShareAdapter--->" + holder.iv.getTag());
        }
        holder.tv_content.setText("             "+info.getContent());
        // A fixed unit suffix is appended to the number text.
        holder.tv_jg.setText(info.getNumber()+"/米");
        holder.tv_gs.setText(info.getCompnayName());
        holder.tv_sj.setText(info.getInserTime());
        // Both branches set the indicator image, so a recycled row always shows the current item's
        // selection state.
        if(info.isSelect()){
            holder.iv_select.setImageResource(R.drawable.sqselected);
        }else{
            holder.iv_select.setImageResource(R.drawable.squnselect);
        }
        return convertView;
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
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.iv_select)
        ImageView iv_select;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
