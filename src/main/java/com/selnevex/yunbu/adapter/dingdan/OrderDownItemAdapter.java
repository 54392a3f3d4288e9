/*
 * Displays one product's delivery entries in the item_fang_shi layout: delivery date, delivery
 * count, and a unit every row shares. The list and unit are set only in the constructor, and rows
 * are recycled through a ViewHolder tag.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.dingdan.DownDetailInfo;

import java.util.List;

/**
 * Delivery schedule rows of one order product: date and count, with the unit the product row
 * passes in.
 */
public class OrderDownItemAdapter extends BaseAdapter {
    Context context;
    private List<DownDetailInfo> list;
    /**
     * Shown unchanged on every row, whatever entry the row holds.
     */
    private String unit;

    public OrderDownItemAdapter(Context context, List<DownDetailInfo> list, String unit) {
        this.context = context;
        this.list = list;
        this.unit = unit;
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
        // Row index as id; it carries no identity of the delivery entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fang_shi, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows are assumed to carry this adapter's ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        DownDetailInfo info = list.get(position);
        holder.tv_time.setText(info.getDeliveryDateStr());
        // String.valueOf gives setText text rather than a number, whatever type the count has.
        holder.tv_money.setText(String.valueOf(info.getDeliveryCount()));
        holder.tv_unit.setText(unit);
        return convertView;
    }

    /**
     * Caches the three TextViews of a row so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView tv_time;
        TextView tv_money;
        TextView tv_unit;

        public ViewHolder(View view) {
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        }
    }
}
