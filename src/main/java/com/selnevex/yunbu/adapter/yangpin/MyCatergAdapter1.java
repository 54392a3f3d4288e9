package com.selnevex.yunbu.adapter.yangpin;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.ui.yangpin.CatergrayListActivity;

import java.util.List;

/**
 * First level of the category picker. The tapped row is highlighted and its children feed the
 * second level.
 */
public class MyCatergAdapter1 extends BaseAdapter {
    private List<SelectParam> list;
    private CatergrayListActivity context;
    /**
     * Index of the highlighted row, -1 for none.
     */
    private int p = -1;


    public MyCatergAdapter1(CatergrayListActivity context, List<SelectParam> list) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<SelectParam> list) {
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
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_sample_categer, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final SelectParam info = list.get(position);
        // Recycled rows keep the previous styling, so both states set background and text colour.
        if (p == position) {
            holder.tv.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
        holder.tv.setText(info.getName());
        holder.tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new first level replaces the second column's list and empties the third, so
                // the deeper choices stored under "2" and "3" are dropped as well.
                context.setList2(info.getChildren());
                p = position;
                notifyDataSetChanged();
                context.mapName.put("1", info.getName());
                context.mapId.put("1", info.getId());
                context.mapName.put("2", "");
                context.mapId.put("2", 0);
                context.mapName.put("3", "");
                context.mapId.put("3", 0);
            }
        });
        return v;
    }

    public class ViewHolder {
        TextView tv;

        public ViewHolder(View v) {
            tv = (TextView) v.findViewById(R.id.tv);
        }
    }
}
