/*
 * Presents AddParam entries for SqSearchRzActivity as chips labelled with each field value.
 * getView reuses the holder tagged on a row and restyles the row on every bind. setList replaces
 * the list reference the adapter reads from and triggers a redraw.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchRz;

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
import com.selnevex.yunbu.ui.shangquan.SqSearchRzActivity;

import java.util.List;

public class SqRzParamAdapter extends BaseAdapter {
    private SqSearchRzActivity context;
    private List<AddParam> list;

    public SqRzParamAdapter(SqSearchRzActivity context, List<AddParam> list) {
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
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        XjHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(view);
            view.setTag(holder);
        } else {
            holder = (XjHolder) view.getTag();
        }

        final AddParam info = list.get(position);
        // The text colours are set on every bind, so recycled rows match new ones.
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb_name.setText(info.getFieldValue());
        // tv_mb is hidden only for the "全部" entry. Other rows make it visible again, because a
        // recycled view may still be GONE from that entry.
        if (info.getFieldValue().equals("全部")) {
            holder.tv_mb.setVisibility(View.GONE);
        } else {
            holder.tv_mb.setVisibility(View.VISIBLE);
        }

        holder.tv_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
