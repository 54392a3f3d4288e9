/*
 * Lists related orders with the two-column item_sq_detail layout, with the order type text in the
 * key slot and the order number in the value slot. getView inflates a row only when none is
 * recycled, and otherwise reuses the ViewHolder kept in its tag. setList swaps the list and
 * redraws.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.dingdan.OrderRelateInfo;
import com.selnevex.yunbu.ui.dingdan.OrderDetail2;

import java.util.List;

/**
 * Orders related to the shown order: order type and order number, one per row.
 */
public class BundleOrderAdapter extends BaseAdapter {
    private OrderDetail2 context;
    /**
     * Stored by reference in both the constructor and setList; it must not be null, since getCount
     * reads its size.
     */
    private List<OrderRelateInfo> list;

    public BundleOrderAdapter(OrderDetail2 context, List<OrderRelateInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<OrderRelateInfo> list) {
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
        // The id is only the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row's tag is taken to be a ViewHolder set up by this adapter.
            holder = (ViewHolder) convertView.getTag();
        }
        OrderRelateInfo info = list.get(position);
        holder.tv_key.setText(info.getOrderTypeStr());
        holder.tv_value.setText(info.getOrderNumber());
        // Both text views are written on every call, so a recycled row carries nothing over.
        return convertView;
    }

    /**
     * Holds the key and value TextViews, found once when the row is inflated.
     */
    public class ViewHolder {
        TextView tv_key;
        TextView tv_value;

        public ViewHolder(View view) {
            tv_key = (TextView) view.findViewById(R.id.tv_key);
            tv_value = (TextView) view.findViewById(R.id.tv_value);
        }
    }
}
