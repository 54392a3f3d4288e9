/*
 * Shows forwarding companies in the item_hydl layout with company name, contact and phone. A
 * letter header appears only where a row's title differs from the previous row's, so the header
 * logic depends on equal titles sitting next to each other. setList swaps the list and redraws,
 * and rows reuse a ViewHolder tag.
 */
package com.selnevex.yunbu.adapter.hydl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.hydl.HYDL;
import com.selnevex.yunbu.ui.huoyundaili.HYDLActivity;

import java.util.List;

/**
 * Freight forwarder rows, sorted by initial letter. The letter shows above the first row of each
 * letter, which is the row the side bar jumps to.
 */
public class HydlAdapter extends BaseAdapter {
    private HYDLActivity context;
    /**
     * Titles must be non-null, because getView calls equals on them.
     */
    private List<HYDL> list;

    public HydlAdapter(List<HYDL> list, HYDLActivity context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the given list itself and redraws.
     */
    public void setList(List<HYDL> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hydl, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows must come from this adapter and carry a ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        HYDL info = list.get(position);
        String letter = info.getTitle();
        // First row of a letter: the one whose previous row has another letter.
        if (position == 0 || !letter.equals(list.get(position - 1).getTitle())) {
            // For titles A, A, B, rows 0 and 2 show A and B, and row 1 hides its header.
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(letter);
        } else {
            // Both branches set visibility because a recycled row may still be showing the header
            // of the row it held before.
            holder.tv_letter.setVisibility(View.GONE);
        }
        holder.tv_gs.setText(info.getCompanyName());
        holder.tv_name.setText(info.getLinker());
        holder.tv_tel.setText(info.getTel());
        // Company, contact and phone are written on every call, so recycling leaves no stale text.
        return convertView;
    }

    /**
     * Caches the header, company, contact and phone TextViews of one row.
     */
    public class ViewHolder {
        TextView tv_letter;
        TextView tv_gs;
        TextView tv_name;
        TextView tv_tel;

        public ViewHolder(View view) {
            tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            tv_gs = (TextView) view.findViewById(R.id.tv_gs);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
        }
    }
}
