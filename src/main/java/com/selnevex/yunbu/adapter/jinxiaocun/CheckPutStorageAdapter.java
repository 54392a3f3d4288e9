/*
 * Turns PutInStroage records into rows of the activity_invent_storage layout: put-in number,
 * package and quantity counts with unit, position and partition, put-in date and merchandiser.
 * Each inflated row keeps a ViewHolder of its five TextViews as its tag. setList replaces the list
 * and redraws.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.PutInStroage;
import com.selnevex.yunbu.ui.jinxiaocun.CheckPutStorage;

import java.util.List;

/**
 * Put-in storage records that one put-out product is taken from, reusing the stock row layout.
 * Row taps are handled by the list's item click listener in CheckPutStorage.
 */
public class CheckPutStorageAdapter extends BaseAdapter {
    private CheckPutStorage context;
    /**
     * Kept by reference; it must be non-null, as getCount reads its size.
     */
    private List<PutInStroage> list;

    public CheckPutStorageAdapter(CheckPutStorage context, List<PutInStroage> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<PutInStroage> list) {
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
        // Row index as id, not tied to the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_invent_storage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is assumed to be this adapter's ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        PutInStroage info = list.get(position);
        holder.productTv.setText(info.getPutInNo());
        // Packages and quantity already put out from this record, e.g. "3卷  120m".
        holder.countAndnumTV.setText(info.getAlreadyNumberPackages() + "卷  " + info.getAlreadyQuantity() + info.getUnitName());
        // Position and partition are joined by one space; by string concatenation, a null part
        // prints as "null".
        holder.PositionsAndPartitionTV.setText(info.getPositions() + " " + info.getPartition());
        holder.timeTV.setText(info.getPutInDateStr());
        // All five texts are set on every call, so a recycled row keeps nothing from its earlier
        // record.
        holder.nameTV.setText(info.getMerchandiser());
        return convertView;
    }

    /**
     * The five TextViews are found once per inflated row and reached through the tag afterwards.
     */
    public class ViewHolder {
        TextView productTv;
        TextView countAndnumTV;
        TextView PositionsAndPartitionTV;
        TextView timeTV;
        TextView nameTV;

        public ViewHolder(View view) {
            productTv = (TextView) view.findViewById(R.id.tv_product);
            countAndnumTV = (TextView) view.findViewById(R.id.tv_countAndnum);
            PositionsAndPartitionTV = (TextView) view.findViewById(R.id.tv_PositionsAndPartition);
            timeTV = (TextView) view.findViewById(R.id.tv_time);
            nameTV = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
