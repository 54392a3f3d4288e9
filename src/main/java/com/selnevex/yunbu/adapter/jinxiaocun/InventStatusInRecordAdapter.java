/*
 * Shows a stock item's put-in entries in item_detail_record rows: type joined to quantity and
 * unit, supplier name and put-in date. The list is set only in the constructor and read on every
 * call. Rows are recycled through a ViewHolder tag.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.InventStatusDetail;

import java.util.List;

/**
 * Put-in records of one stock item: type and quantity, supplier, date. The counterpart of
 * InventStatusOutRecordAdapter; InventStatusDetailActivity only declares a field of this type.
 */
public class InventStatusInRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, since getCount reads its size.
     */
    private List<InventStatusDetail.PutInStroage> list;

    public InventStatusInRecordAdapter(Context context, List<InventStatusDetail.PutInStroage> list) {
        this.context = context;
        this.list = list;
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
        // Ids are positions.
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
            // The recycled row's tag must be this adapter's ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        InventStatusDetail.PutInStroage info = list.get(position);
        // Type T, quantity 120 and unit "m" give "T:120m"; there is no space between quantity and
        // unit.
        holder.tv_content.setText(info.getPutInType() + ":" + info.getPutInQuantity() + info.getUnitName());
        holder.tv_name.setText(info.getSupplierName());
        holder.tv_time.setText(info.getPutInDate());
        // Each text is set every call, so recycled rows show only this entry.
        return convertView;
    }

    /**
     * Caches the three TextViews per inflated row.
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
