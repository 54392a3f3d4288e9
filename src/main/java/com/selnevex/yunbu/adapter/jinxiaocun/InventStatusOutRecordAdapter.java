/*
 * Shows a stock item's put-out records in item_detail_record rows: type with packages, quantity
 * and unit, then a customer or supplier name and the put-out date. Rows reuse a ViewHolder tag,
 * and setList replaces the list and redraws.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.InventStatusDetail;
import com.selnevex.yunbu.ui.jinxiaocun.InventStatusDetailActivity;

import java.util.List;

/**
 * Put-out records of one stock item: type and amount, customer or supplier, date.
 */
public class InventStatusOutRecordAdapter extends BaseAdapter {
    private InventStatusDetailActivity context;
    /**
     * Kept by reference and read on each call; it must not be null.
     */
    private List<InventStatusDetail.PutOutRecord> list;

    public InventStatusOutRecordAdapter(InventStatusDetailActivity context, List<InventStatusDetail.PutOutRecord> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<InventStatusDetail.PutOutRecord> list) {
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
        // Position as id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Assumes recycled rows were inflated and tagged by this adapter.
            holder = (ViewHolder) convertView.getTag();
        }
        InventStatusDetail.PutOutRecord info = list.get(position);
        // Same form as the put-in line of the screen, e.g. "销售出库:3卷  120m".
        holder.tv_content.setText(info.getPutOutType() + ":" + info.getPutOutAlreadyNumberPackages() + "卷  "
                + info.getPutOutAlreadyQuantity() + info.getUnitName());
        // One getter fills this slot, so the row does not mark whether the name is a customer or a
        // supplier.
        holder.tv_name.setText(info.getCustomerNameOrSupplierName());
        holder.tv_time.setText(info.getPutOutDate());
        // All three texts are written every call, so nothing from a recycled row's old record
        // stays visible.
        return convertView;
    }

    /**
     * Caches the content, name and time TextViews of one inflated row.
     */
    public class ViewHolder {
        TextView tv_content;
        TextView tv_name;
        TextView tv_time;

        public ViewHolder(View view) {
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
