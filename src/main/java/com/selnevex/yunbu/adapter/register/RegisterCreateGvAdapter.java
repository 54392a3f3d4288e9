package com.selnevex.yunbu.adapter.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.register.GetGvBean;
import com.selnevex.yunbu.ui.register.UserRegisterPage3;

import java.util.List;

/**
 * Grid of the parts (roles) to pick when creating a company. UserRegisterPage3 keeps the picks
 * itself: on a tap it calls getView with the tapped cell and sets tv_gv_item's background, so
 * getView hands back the given cell and never touches that background.
 */
public class RegisterCreateGvAdapter extends BaseAdapter {
    private List<GetGvBean> list;
    private UserRegisterPage3 context;

    public RegisterCreateGvAdapter(List<GetGvBean> list, UserRegisterPage3 context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_register_gv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_gv_item.setText(list.get(position).getPartName());
        return convertView;
    }

    public class ViewHolder {
        TextView tv_gv_item;

        public ViewHolder(View view) {
            tv_gv_item = (TextView) view.findViewById(R.id.tv_gv_item);
        }
    }
}
