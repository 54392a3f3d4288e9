/*
 * Shows an order's payment entries with the item_fang_shi layout, filling the date and amount
 * slots and hiding the unit slot on each row. Rows are recycled through a ViewHolder tag, and
 * setList swaps the backing list then redraws.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.dingdan.OrderUpDtail;

import java.util.List;

/**
 * Payment rows of an order: payment date and amount.
 */
public class OrderUpAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference and read on each getCount and getView; a null list is not handled.
     */
    private List<OrderUpDtail> list;

    public OrderUpAdapter(Context context, List<OrderUpDtail> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<OrderUpDtail> list) {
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
        // Positions are used as ids, so they shift when the list changes.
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
            // Only this adapter's own tagged rows are expected back here.
            holder = (ViewHolder) convertView.getTag();
        }
        OrderUpDtail info = list.get(position);
        holder.tv_time.setText(info.getPaymentDateStr());
        // The amount goes through String.valueOf so setText receives text, not a number.
        holder.tv_money.setText(String.valueOf(info.getPaymentAmount()));
        // PaymentUnity is only a code, so the unit slot is not used here.
        holder.tv_unit.setVisibility(View.GONE);
        // Set to GONE on every call, so the slot stays hidden whether the row is new or recycled.
        return convertView;
    }

    /**
     * Finds the three TextViews once per inflated row; tv_unit is kept only to be hidden.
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
