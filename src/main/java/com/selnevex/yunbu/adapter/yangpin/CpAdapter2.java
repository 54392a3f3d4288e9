package com.selnevex.yunbu.adapter.yangpin;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.ChildrenList;
import com.selnevex.yunbu.ui.yangpin.SearchCpActivity;

import java.util.List;

/**
 * Category chips of the second level in SearchCpActivity. A tap records the choice in the host and
 * moves it on to the next level.
 */
public class CpAdapter2 extends BaseAdapter {

    private SearchCpActivity context;
    private List<ChildrenList> list;

    public CpAdapter2(SearchCpActivity context, List<ChildrenList> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ChildrenList> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final ChildrenList info = list.get(position);
        // Only the name chip is used here; the delete mark belongs to the chosen-path chips.
        holder.tv_mb.setVisibility(View.GONE);
        holder.tv_mb_name.setText(info.getName());
        holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        holder.tv_mb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this entry's third level and appends it as the level-2 chip.
                context.setList3(info.getChildren());
                context.mapId.put("2", info.getId());
                context.setParamList(info.getName(), info.getId(), 2);
            }
        });
        return convertView;
    }

    public class XjHolder {
        TextView tv_mb;
        TextView tv_mb_name;

        public XjHolder(View view) {
            tv_mb = (TextView) view.findViewById(R.id.tv_mb);
            tv_mb_name = (TextView) view.findViewById(R.id.tv_mb_name);
        }
    }
}
