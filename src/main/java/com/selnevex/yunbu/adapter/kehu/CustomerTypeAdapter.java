package com.selnevex.yunbu.adapter.kehu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.customertype.TypeModel;
import com.selnevex.yunbu.ui.kehu.CustomerTypeActivity;

import java.util.ArrayList;

/**
 * Customer type names, one per row.
 */
public class CustomerTypeAdapter extends BaseAdapter {

    private CustomerTypeActivity mContext;
    private ArrayList<TypeModel> mList;

    public CustomerTypeAdapter(CustomerTypeActivity context) {
        mContext = context;
        mList = new ArrayList<TypeModel>();
    }

    /**
     * Keeps the list itself: the screen fills it later and calls notifyDataSetChanged. A null
     * list is ignored.
     */
    public void setmList(ArrayList<TypeModel> list) {
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The id is the position: the screen picks the type with mList.get((int) id).
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sample_categer, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mList.get(position).getTypeName());
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }
}
