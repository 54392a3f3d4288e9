/*
 * Displays KpUpInfo entries in the item_fang_shi row layout: invoice date, amount and unit. A
 * ViewHolder tag on each inflated row saves lookups on recycled rows. setList replaces the list
 * and redraws.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.caiwu.KpUpInfo;
import com.selnevex.yunbu.ui.caiwu.KpDetail;

import java.util.List;

/**
 * Invoicing-mode rows of an invoice: date, amount and unit.
 */
public class KpUpAdapter extends BaseAdapter {
    private KpDetail context;
    /**
     * Read on every getCount and getView call, so it must not be null.
     */
    private List<KpUpInfo> list;

    public KpUpAdapter(KpDetail context, List<KpUpInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws. The list must not be null.
     */
    public void setList(List<KpUpInfo> list) {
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
        // The row index serves as id, so an id names a position, not an invoice entry.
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
            // Relies on recycled rows being ones this adapter inflated and tagged.
            holder = (ViewHolder) convertView.getTag();
        }
        KpUpInfo info = list.get(position);
        holder.tv_time.setText(info.getInvoiceDateStr());
        // String.valueOf turns the amount into text, so setText gets a CharSequence whatever
        // numeric type getAmount returns.
        holder.tv_money.setText(String.valueOf(info.getAmount()));
        holder.tv_unit.setText(info.getUnit());
        return convertView;
    }

    /**
     * Looked up once per inflated row, then reused through the row's tag.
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
