/*
 * Lists the buy entries held by XjDataActivity, showing each entry's content. Tapping a row's iv
 * image removes that entry from the list, passes the shortened list back through setRecView, and
 * redraws. The removal changes the very list object the adapter was given or last set.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.ui.shangquan.XjDataActivity;

import java.util.ArrayList;

public class XjRecAdapter extends BaseAdapter {

    private XjDataActivity context;
    private ArrayList<DateBuy> list;

    public XjRecAdapter(XjDataActivity context, ArrayList<DateBuy> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Later removals act on this list object.
     */
    public void setList(ArrayList<DateBuy> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xj_data2, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final DateBuy info = list.get(position);
        holder.tv.setText(info.getContent());
        // Rebinding the listener on every draw makes a recycled row delete the entry it currently
        // shows.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) takes out the first element equal to this row's entry,
                // independent of its current index.
                list.remove(info);
                context.setRecView(list);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class XjHolder {
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.iv)
        ImageView iv;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
