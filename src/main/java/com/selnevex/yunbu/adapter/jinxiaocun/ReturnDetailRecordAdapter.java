/*
 * Lists the log entries of a return record, each ReturnRecord giving the return reason, the
 * creator's name and the time. It shares its row layout with the put-out history and puts the
 * reason where that one shows its operation content. The return detail screen can swap in a new
 * list through setList, which redraws.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.ReturnRecord;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnStorageDetailActivity;

import java.util.List;

/**
 * Log of a return record: the return reason, who made it and when.
 */
public class ReturnDetailRecordAdapter extends BaseAdapter {
    private ReturnStorageDetailActivity context;
    private List<ReturnRecord> list;

    public ReturnDetailRecordAdapter(ReturnStorageDetailActivity context, List<ReturnRecord> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<ReturnRecord> list) {
        // The reference itself is kept, so later edits to that list show on the next redraw; a
        // null list throws from getCount.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses rows through the tagged ViewHolder; each of the three texts is set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReturnRecord info = list.get(position);
        // The reason fills tv_content, the slot the shared layout keeps for a row's main text.
        holder.tv_content.setText(info.getReasonsReturn());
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
