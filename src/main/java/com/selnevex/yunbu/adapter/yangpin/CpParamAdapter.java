/*
 * Shows the currently applied parameter filters as labelled chips in SearchCpActivity. Each chip
 * has a tv_mb control that asks the Activity to delete that filter by position. The Activity owns
 * removal, so any change to the list and the redraw come from deleteListParam or setList.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.ui.yangpin.SearchCpActivity;

import java.util.List;

public class CpParamAdapter extends BaseAdapter {

    private SearchCpActivity context;
    private List<AddParam> list;

    public CpParamAdapter(SearchCpActivity context, List<AddParam> list) {
        this.context = context;
        this.list = list;
    }


    public void setList(List<AddParam> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        XjHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(view);
            view.setTag(holder);
        } else {
            holder = (XjHolder) view.getTag();
        }
        final AddParam info = list.get(position);
        // Both views get the status colour on every bind, so recycled rows never keep another
        // colour.
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb_name.setText(info.getFieldValue());
        // The "全部" entry stands for no filter and gets no delete control. Every other value shows
        // tv_mb. getFieldValue must be non-null.
        if (info.getFieldValue().equals("全部")) {
            holder.tv_mb.setVisibility(View.GONE);
        } else {
            holder.tv_mb.setVisibility(View.VISIBLE);
        }
        holder.tv_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The Activity must redraw after
                // removing, or later taps will use stale positions.
                context.deleteListParam(position);
            }
        });

        return view;
    }


    public class XjHolder {

        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
