package com.selnevex.yunbu.adapter.yangpin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.yangpin.ZuZhiActivity;

import java.util.ArrayList;

/**
 * Grid of the structure items of one type. Each row is {id, name}; a tap selects one item, which
 * the host reads back on confirm.
 */
public class ZuZhiAdapter extends BaseAdapter {

    private ZuZhiActivity context;
    private ArrayList<String[]> list = new ArrayList<>();
    /**
     * Position of the selected item, -1 for none.
     */
    private int selectindex = -1;

    public ZuZhiAdapter(ZuZhiActivity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so the host can refill it and call notifyDataSetChanged.
     */
    public void setList(ArrayList<String[]> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectindex(int selectindex) {
        this.selectindex = selectindex;
    }

    /**
     * Id of the selected item, 0 when nothing is selected.
     */
    public int getClothTissueItmeID() {
        if (selectindex < 0 || selectindex >= list.size()) {
            return 0;
        }
        return Integer.parseInt(list.get(selectindex)[0]);
    }

    /**
     * Name of the selected item, "" when nothing is selected.
     */
    public String getClothTissueItmeName() {
        if (selectindex < 0 || selectindex >= list.size()) {
            return "";
        }
        return list.get(selectindex)[1];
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adaptar_item_wharehouseitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String[] item = list.get(position);
        holder.txt_item.setText(item[1]);
        // The selected look comes from the view's selected state.
        holder.txt_item.setSelected(selectindex == position);
        holder.txt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectindex = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView txt_item;

        public ViewHolder(View view) {
            txt_item = (TextView) view.findViewById(R.id.txt_wharehouseitem);
        }
    }
}
