package com.selnevex.yunbu.adapter.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.register.UserRegisterSetQYInfo;

import java.util.List;
import java.util.Map;

/**
 * Grid of industries to pick: icon ("image", a drawable id) and name ("text"). The picks live in
 * UserRegisterSetQYInfo, which on a tap calls getView with the tapped cell and swaps iv_image and
 * iv_select itself. A cell is therefore filled only when it gets a new position, so a redraw of
 * the grid keeps the picked look.
 */
public class RegisterSetInfoAdapter extends BaseAdapter {
    private List<Map<String, Object>> list;
    private UserRegisterSetQYInfo context;

    public RegisterSetInfoAdapter(List<Map<String, Object>> list, UserRegisterSetQYInfo context) {
        this.list = list;
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_register_set_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder.position != position) {
            holder.position = position;
            Map<String, Object> map = list.get(position);
            holder.iv_image.setImageResource((Integer) map.get("image"));
            holder.tv_name.setText((String) map.get("text"));
            holder.iv_select.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView iv_image;
        ImageView iv_select;
        TextView tv_name;
        /**
         * The position last filled into this cell, -1 before the first.
         */
        int position = -1;

        public ViewHolder(View view) {
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
