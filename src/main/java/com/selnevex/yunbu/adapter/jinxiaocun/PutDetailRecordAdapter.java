/*
 * Shows a put-out record's operation history, one row per HistoryOperationInfo with its content,
 * the creator's name and the creation time. The detail screen passes a list at construction and
 * may swap it later through setList, which also triggers the redraw. getView always reads
 * whichever list is current.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.HistoryOperationInfo;
import com.selnevex.yunbu.ui.jinxiaocun.PutStorageDetailActivity;

import java.util.List;

/**
 * Operation history of a put-out record: what was done, by whom and when.
 */
public class PutDetailRecordAdapter extends BaseAdapter {
    /**
     * Typed as the detail screen but used only to inflate rows.
     */
    private PutStorageDetailActivity context;
    private List<HistoryOperationInfo> list;

    public PutDetailRecordAdapter(PutStorageDetailActivity context, List<HistoryOperationInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<HistoryOperationInfo> list) {
        // A null list is stored as is and would make getCount throw a NullPointerException when
        // the list view next counts rows.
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
        // The position serves as the id, so ids shift after setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the row and its tagged ViewHolder when one is given. All three texts are reset
        // below, so no field keeps an older entry's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryOperationInfo info = list.get(position);
        holder.tv_content.setText(info.getContent());
        holder.tv_name.setText(info.getCreatePersonName());
        holder.tv_time.setText(info.getCreateTime());
        return convertView;
    }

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
