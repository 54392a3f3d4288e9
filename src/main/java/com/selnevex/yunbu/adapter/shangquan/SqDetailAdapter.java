/*
 * Lists SqDetailParam entries as key and value rows from item_sq_detail, reusing rows through an
 * XjHolder stored in the view's tag. setList swaps in a new list and refreshes all rows.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.SqDetailParam;

import java.util.List;

/**
 *  商圈详情页的adapter
 */
public class SqDetailAdapter extends BaseAdapter {
    private Context context;
    private List<SqDetailParam> list;;

    public SqDetailAdapter(Context context, List<SqDetailParam> list) {
        this.context = context;
        this.list = list;
    }
    public void setList(List<SqDetailParam> list) {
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
        XjHolder holder;
        // Only a missing convertView triggers inflation; otherwise the holder saved in the tag is
        // reused.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_detail, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (XjHolder) convertView.getTag();
        }
        SqDetailParam info = list.get(position);
        // The value text comes straight from the item. The key is the name of the object returned
        // by getId, so getId must not return null.
        holder.tv_value.setText(info.getAttrValue());
        holder.tv_key.setText(info.getId().getName());
        return convertView;
    }

    public class XjHolder {
        @Bind(R.id.tv_key)
        TextView tv_key;
        @Bind(R.id.tv_value)
        TextView tv_value;
        public XjHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
