/*
 * Displays AddMoneyInfo records with the item_fang_shi layout, putting payment date, amount and
 * unit into three text views. Views are looked up once per inflated row through the ViewHolder
 * kept as the row's tag. setList swaps the list and redraws.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.caiwu.AddMoneyInfo;
import com.selnevex.yunbu.ui.caiwu.FinacialDetail;

import java.util.List;

/**
 * Payment-way rows of a payment record: date, amount and unit.
 */
public class FinancialUpAdapter extends BaseAdapter {
    private FinacialDetail context;
    /**
     * Held by reference, so getCount and getView see any change the caller makes to it; a null
     * list makes getCount throw.
     */
    private List<AddMoneyInfo> list;

    public FinancialUpAdapter(FinacialDetail context, List<AddMoneyInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws. The list must not be null.
     */
    public void setList(List<AddMoneyInfo> list) {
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
        // Positions double as ids, so an id does not stay with a record across setList.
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
            // Assumes any recycled row came from this adapter, so its tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        AddMoneyInfo info = list.get(position);
        holder.tv_time.setText(info.getPaymentDateStr());
        // String.valueOf keeps the int amount away from setText(int), which takes a resource id.
        holder.tv_money.setText(String.valueOf(info.getAmount()));
        // Each of the three texts is set on every call, which keeps a recycled row from showing
        // old values.
        holder.tv_unit.setText(info.getUnit());
        return convertView;
    }

    /**
     * Caches one row's three TextViews so findViewById runs once per inflation rather than on each
     * getView.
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
