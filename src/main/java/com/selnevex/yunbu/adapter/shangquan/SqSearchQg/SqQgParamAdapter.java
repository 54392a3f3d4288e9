/*
 * Shows AddParam entries as chips labelled with each field value, and hands removal back to the
 * owning SqSearchQgActivity. A tap on a row's tv_mb view calls deleteListParam with that row's
 * position. The adapter keeps the caller's list by reference, so setList swaps in new data and
 * redraws.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchQg;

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
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;

import java.util.List;

public class SqQgParamAdapter extends BaseAdapter {
    private SqSearchQgActivity context;
    private List<AddParam> list;

    public SqQgParamAdapter(SqSearchQgActivity context, List<AddParam> list) {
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
        // Both text colours are set on every bind, so reused rows look the same as fresh ones.
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb.setTextColor(ContextCompat.getColor(context, R.color.status_color));
        holder.tv_mb_name.setText(info.getFieldValue());
        // The entry whose value is "全部" gets no tv_mb view, so it offers no delete tap. Every
        // other row shows it again, which undoes a GONE state left from a recycled row.
        if (info.getFieldValue().equals("全部")) {
            holder.tv_mb.setVisibility(View.GONE);
        } else {
            holder.tv_mb.setVisibility(View.VISIBLE);
        }

        holder.tv_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index this row had when it was last bound.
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
