/*
 * Shows a list of FinancialInfo records in an AdapterView, one row per record, with a company
 * name, a status text and four amounts per row. The list field is the only data source: getCount,
 * getItem and getView all read it by position. setList swaps the list and notifies the widget so
 * it asks again. Each row is inflated from item_finacial once, and its ViewHolder is kept in the
 * row's tag so recycled rows skip the view lookups.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.caiwu.FinancialInfo;

import java.util.List;

public class FinancialAdapter1 extends BaseAdapter {
    Context context;
    private List<FinancialInfo> list;

    public FinancialAdapter1(Context context, List<FinancialInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list by reference, without a copy. The notify call makes the widget
     * re-read getCount and rebind the rows it shows.
     */
    public void setList(List<FinancialInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A list that was null at construction or in setList makes this throw NullPointerException.
     */
    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    /**
     * The position serves as the id, so a record's id changes whenever the list is replaced or
     * reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ViewHolder holder;
        // A null convertView means no row is free to recycle, so one is inflated and its holder
        // stored as the tag. A recycled row already carries the holder set here, and the cast
        // below depends on that.
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_finacial, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        FinancialInfo info = this.list.get(position);
        holder.tv_gs.setText(info.getCompanyName());
        // Appending "" turns whatever the getter returns into its string form; for example, 1500.5
        // is shown as "1500.5".
        holder.tv_value1.setText(info.getTotalAmount() + "");
        holder.tv_value2.setText(info.getAlreadyRecievedTotalAmount() + "");
        holder.tv_value3.setText(info.getDebitTotalAmount() + "");
        holder.tv_value4.setText(info.getUnRecievedTotalAmount() + "");
        holder.tv_status.setText(info.getOrderTypeStr());
        return itemView;

    }

    public class ViewHolder {
        @Bind(R.id.ll2)
        LinearLayout ll2;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_key1)
        TextView tv_key1;
        @Bind(R.id.tv_key2)
        TextView tv_key2;
        @Bind(R.id.tv_key3)
        TextView tv_key3;
        @Bind(R.id.tv_key4)
        TextView tv_key4;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_value1)
        TextView tv_value1;
        @Bind(R.id.tv_value2)
        TextView tv_value2;
        @Bind(R.id.tv_value3)
        TextView tv_value3;
        @Bind(R.id.tv_value4)
        TextView tv_value4;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
