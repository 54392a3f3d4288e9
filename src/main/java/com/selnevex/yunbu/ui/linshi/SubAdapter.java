package com.selnevex.yunbu.ui.linshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.register.SetQY;

import java.util.List;

/**
 * Adapter over one flat list of cities; one row can be highlighted through
 * setSelectedPosition.
 */
public class SubAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<SetQY.DataBean.ListBean.CityBean> list;
    /**
     * -1 matches no position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;
    /**
     * The province row the list was opened for; the list itself holds the cities of all
     * provinces.
     */
    public int provincePosition;

    public SubAdapter(Context context, List<SetQY.DataBean.ListBean.CityBean> list, int position) {
        this.list = list;
        provincePosition = position;
        layoutInflater = LayoutInflater.from(context);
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.sublist_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview1);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.colorlayout2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the colours, since a recycled row may still carry the highlight.
        if (selectedPosition == position) {
            viewHolder.textView.setTextColor(0xFFFF0000);
            viewHolder.layout.setBackgroundColor(0xFFCCCCCC);
        } else {
            viewHolder.textView.setTextColor(0xFF000000);
            viewHolder.layout.setBackgroundColor(0x00000000);
        }
        viewHolder.textView.setText(list.get(position).getCityName());
        return convertView;
    }

    /**
     * Only stores the index; the highlight shows once the list is redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder {
        public LinearLayout layout;
        public TextView textView;
    }
}
